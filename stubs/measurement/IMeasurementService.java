// Stand-in for the remote Google Analytics (play-services-measurement) service, IMeasurementService (renamed
// internal).
package measurement;

import android.os.Bundle;
import android.os.RemoteException;

import java.util.List;

public interface IMeasurementService {
    List getTriggerUris(Bundle params, AppInfo app) throws RemoteException;

    byte[] bundleEvent(EventRecord event, String appId) throws RemoteException;

    List<Bundle> getConditionalUserProperties(String origin, String name, AppInfo app) throws RemoteException;
}
