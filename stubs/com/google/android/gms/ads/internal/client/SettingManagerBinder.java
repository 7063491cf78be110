// Stand-in for the Google Mobile Ads settings manager binder (not served): keeps the initialization
// listener and the adapter creator handed to it.
package com.google.android.gms.ads.internal.client;

import android.content.Context;
import android.os.RemoteException;

public final class SettingManagerBinder {
    public final Context context;
    public Object listener;
    public Object adapterCreator;

    public SettingManagerBinder(Context context) {
        this.context = context;
    }

    public void setInitializationListener(Object initListener) throws RemoteException {
        this.listener = initListener;
    }

    public void setAdapterCreator(Object creator) throws RemoteException {
        this.adapterCreator = creator;
    }
}
