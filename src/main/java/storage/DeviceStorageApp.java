package storage;

import android.app.Application;
import android.content.Context;

/**
 * An Application wrapper over the device-protected storage of the given context, so files and
 * preferences opened through it stay readable before the user unlocks the device.
 */
public final class DeviceStorageApp extends Application {
    public DeviceStorageApp(Context context) {
        // Device-protected storage is readable before the first unlock, but it is separate from
        // the default credential storage.
        attachBaseContext(context.createDeviceProtectedStorageContext());
    }

    @Override
    public Context getApplicationContext() {
        // Returns itself, so callers asking for the application context stay on device-protected
        // storage.
        return this;
    }
}
