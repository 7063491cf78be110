// Stand-in for androidx.work.multiprocess.IWorkManagerImpl (work-multiprocess, not served).
package remote;

import android.os.IInterface;

public interface RemoteWorkService extends IInterface {
}
