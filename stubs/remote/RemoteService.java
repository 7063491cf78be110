// Stand-in for androidx.work.multiprocess.IListenableWorkerImpl (work-multiprocess, not served).
package remote;

import android.os.IInterface;

public interface RemoteService extends IInterface {
}
