package referrer;

import android.content.Context;
import android.os.RemoteException;
import android.util.Log;

import app.storage.Storage;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;

/**
 * Reads the install referrer once the referrer service is connected, keeps it in the settings (it
 * goes with the revenue reports) and closes the connection. A lost connection is retried once.
 */
public final class ReferrerListener implements InstallReferrerStateListener {
    public final InstallReferrerClient client;
    public final Context context;
    public final boolean retried;

    public ReferrerListener(InstallReferrerClient client, Context context, boolean retried) {
        this.client = client;
        this.context = context;
        this.retried = retried;
    }

    @Override
    public void onInstallReferrerSetupFinished(int responseCode) {
        // Any other response code is logged and nothing is stored. The connection is still ended
        // below.
        if (responseCode == InstallReferrerClient.InstallReferrerResponse.OK) {
            try {
                String referrer = client.getInstallReferrer().getInstallReferrer();
                // A null referrer leaves any earlier stored value in place.
                if (referrer != null) {
                    Storage.setInstallReferrer(referrer);
                }
            } catch (RemoteException e) {
                // A failed read is logged only. It is not retried.
                Log.w("Referrer", "install referrer not read", e);
            }
        } else {
            Log.i("Referrer", "install referrer service answered " + responseCode);
        }
        // Reached on every path, including error codes and a failed read, so the connection is
        // always released.
        client.endConnection();
    }

    @Override
    public void onInstallReferrerServiceDisconnected() {
        // The replacement listener carries retried = true, so a second disconnect gives up: at
        // most two connection attempts.
        if (!this.retried) {
            client.startConnection(new ReferrerListener(client, context, true));
        }
    }
}
