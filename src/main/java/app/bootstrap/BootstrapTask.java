/*
 * Each instance runs one of several unrelated callbacks, picked by kind: compiling a Room
 * statement, building a SQLite open helper, moving between activities, running app start-up (ads,
 * remote config defaults, analytics, install referrer), inflating a view binding, looking up
 * plugin defaults, reading a process's error stream, and claiming a DataStore file. The object in
 * payload is cast to whatever type the chosen branch needs, so a kind and its payload must be
 * paired correctly or invoke fails with ClassCastException. Plugin lookups share the static
 * listener and cachedPlugins fields of PluginManager, and every access to them is done while
 * holding the PluginManager.INSTANCE monitor. Kind 12 fills those fields and registers a kind-13
 * task that empties them again, so the next lookup rebuilds them.
 */
package app.bootstrap;

import room.SharedStatement;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ProviderInfo;
import android.content.res.Resources;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.RemoteException;
import android.util.Log;
import android.view.LayoutInflater;

import androidx.datastore.core.DataStore;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.lifecycle.SavedStateHandleSupport;
import androidx.lifecycle.ViewModelStoreOwner;

import callbacks.ServiceCallback;

import appstate.AppState;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustConfig;
import com.adjust.sdk.LogLevel;
import com.android.installreferrer.api.InstallReferrerClient;
import com.meldetra.pty.mivi.FlowerStatus;
import com.meldetra.pty.mivi.MainActivity;
import com.meldetra.pty.mivi.Mvp;
import com.meldetra.pty.mivi.R;
import com.meldetra.pty.mivi.RotateGoing;
import androidx.viewbinding.ViewBinding;
import com.google.android.gms.ads.AdsRunnable;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.internal.client.ClientFlags;
import com.google.android.gms.ads.internal.client.InitializationRunnable;
import com.google.android.gms.ads.internal.client.MobileAdsSettingManager;
import com.google.android.gms.ads.internal.client.SettingManagerBinder;
import com.google.android.gms.ads.internal.util.client.AdsExecutors;
import com.google.android.gms.ads.internal.util.client.AdsLog;
import com.google.android.gms.internal.ads.AdapterCreator;
import com.google.android.gms.internal.ads.AdsFlags;
import com.google.android.gms.internal.ads.InitializationCompleteListener;
import com.google.android.gms.internal.ads.RolloutFlag;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;
import com.google.firebase.concurrent.FirebaseExecutors;

import configtasks.ConfigStep;

import core.AppHelper;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.json.JSONException;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import app.plugin.InitResult;
import app.plugin.PluginBase;
import app.plugin.PluginConfiguration;
import app.plugin.PluginList;
import app.plugin.PluginManager;
import app.plugin.PluginNotFoundException;
import receiver.Receivers;
import referrer.ReferrerListener;
import remoteconfig.ConfigContainer;
import remoteconfig.RemoteConfigClient;
import remoteconfig.RemoteConfigSettings;
import remoteconfig.SettingsStep;
import app.service.ServiceNotification;
import app.service.ProcessStream;
import app.service.ProcessReader;
import app.ui.base.BaseActivity;
import service.ProxySession;
import user.UserId;

/**
 * Small callbacks grouped in one class; {@link #kind} selects which one {@link #invoke()} runs
 * on {@link #payload}.
 */
public final class BootstrapTask extends Lambda implements Function0 {
    /**
     * Values 0 to 15 each have their own case; any other value falls to the default branch, which
     * expects a SingleProcessStore payload.
     */
    public final int kind;
    /**
     * Its type depends on kind and is checked only by the cast inside invoke, not at construction.
     */
    public final Object payload;

    /**
     * Fixes kind 13 with PluginManager.INSTANCE as payload, so invoking it clears the plugin
     * cache; kind 12 passes a task built this way to Receivers.listen.
     */
    public BootstrapTask() {
        super(0);
        this.kind = 13;
        this.payload = PluginManager.INSTANCE;
    }

    /**
     * Note the argument order: payload comes first and kind second.
     */
    public BootstrapTask(Object payload, int kind) {
        super(0);
        this.kind = kind;
        this.payload = payload;
    }

    /**
     * Locks on payload, which for a task from the no-arg constructor is PluginManager.INSTANCE,
     * the same monitor kind 12 holds while filling these fields, so a clear cannot land halfway
     * through a fill. Once both are null, the next kind-12 call registers a new listener and
     * builds a fresh PluginList.
     */
    private final Object clearCache() {
        synchronized ((PluginManager) payload) {
            PluginManager.listener = null;
            PluginManager.cachedPlugins = null;
        }
        return Unit.INSTANCE;
    }

    /**
     * Branches that only act return Unit; the rest return the object they build or look up, and
     * kind 10 may also return null or throw.
     */
    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // The query is built before the thread checks, and compiling uses the writable
                // database, so this call may open or create the database file.
                SharedStatement statement = (SharedStatement) this.payload;
                String query = statement.createQuery();
                RoomDatabase database = (RoomDatabase) statement.database;
                database.getClass();
                // Room throws here when called on the main thread unless main-thread queries were
                // allowed on the database.
                database.assertNotMainThread();
                database.assertNotSuspendingTransaction();
                return database.getOpenHelper().getWritableDatabase().compileStatement(query);
            case 1:
                sqlite.OpenHelperConfig openHelperFactory = (sqlite.OpenHelperConfig) this.payload;
                SupportSQLiteOpenHelper.Callback callback = openHelperFactory.callback;
                String name = openHelperFactory.name;
                Context context = openHelperFactory.context;
                SQLiteOpenHelper helper;
                // Without a name, or when useNoBackupDirectory is false, the name is passed through
                // unchanged; otherwise the database file is placed under the no-backup directory,
                // e.g. name "x.db" becomes that directory's absolute path plus "/x.db".
                if (name == null || !openHelperFactory.useNoBackupDirectory) {
                    helper = new sqlite.OpenHelper(context, name, new sqlite.DBRefHolder(), callback);
                } else {
                    Intrinsics.checkNotNullParameter(context, "context");
                    File noBackupFilesDir = context.getNoBackupFilesDir();
                    Intrinsics.checkNotNullExpressionValue(noBackupFilesDir, "context.noBackupFilesDir");
                    helper = new sqlite.OpenHelper(context, new File(noBackupFilesDir, name).getAbsolutePath(), new sqlite.DBRefHolder(), callback);
                }
                // The write-ahead logging flag is set on the helper before it is returned, before
                // this branch opens any database.
                helper.setWriteAheadLoggingEnabled(openHelperFactory.writeAheadLoggingEnabled);
                return helper;
            case 2:
                // Only a reward above zero reopens MainActivity with extra "hm" set to "REWARD";
                // for a reward of 0 or less the activity just finishes.
                FlowerStatus activity = (FlowerStatus) this.payload;
                int reward = activity.getReward();
                if (reward > 0) {
                    activity.startActivity(new Intent(activity, MainActivity.class).putExtra("hm", "REWARD"));
                    activity.finish();
                    return Unit.INSTANCE;
                }
                activity.finish();
                return Unit.INSTANCE;
            case 3:
                // Opens the status screen with extra "stts" set to "CONNECT" and leaves the
                // current activity running.
                Context mainActivity = (MainActivity) this.payload;
                mainActivity.startActivity(new Intent(mainActivity, FlowerStatus.class).putExtra("stts", "CONNECT"));
                return Unit.INSTANCE;
            case 4:
                // Start-up sequence: ads set-up first, then Firebase is initialized before
                // AppState.remoteConfig() is read, then remote config defaults and settings,
                // analytics, install referrer and finally the lifecycle observer.
                Mvp app = (Mvp) this.payload;
                MobileAdsSettingManager adsManager = MobileAdsSettingManager.getInstance();
                // Only the first caller starts the ads initialization.
                boolean startInit = false;
                synchronized (adsManager.c) {
                    if (!adsManager.a && !adsManager.b) {
                        adsManager.a = true;
                        startInit = true;
                    }
                }
                // A later invocation skips this block but still runs every step after it, so the
                // Firebase, remote config, analytics and referrer set-up below run again on each
                // call.
                if (startInit) {
                    // A null context is only detected after the start flag has been claimed.
                    if (app == null) {
                        throw new IllegalArgumentException("Context cannot be null.");
                    }
                    synchronized (adsManager.d) {
                        try {
                            adsManager.createSettingManager(app);
                            ((SettingManagerBinder) adsManager.f).setInitializationListener(new InitializationCompleteListener(adsManager, 1));
                            ((SettingManagerBinder) adsManager.f).setAdapterCreator(new AdapterCreator());
                            ((RequestConfiguration) adsManager.g).getClass();
                            ((RequestConfiguration) adsManager.g).getClass();
                        } catch (RemoteException e) {
                            // A RemoteException from the binder set-up is logged and the thread
                            // choice below still runs.
                            AdsLog.h("MobileAdsSettingManager initialization failed", e);
                        }
                        AdsFlags.a(app);
                        // If both values in the first flag pair are true, the work goes to an
                        // executor through InitializationRunnable. Failing that, if both values in
                        // the second pair are true, it goes to another executor through
                        // AdsRunnable. Otherwise finishInitialization runs on the calling thread.
                        if (!((Boolean) RolloutFlag.a.r()).booleanValue() || !((Boolean) ClientFlags.d.c.a(AdsFlags.ja)).booleanValue()) {
                            if (!((Boolean) RolloutFlag.b.r()).booleanValue() || !((Boolean) ClientFlags.d.c.a(AdsFlags.ja)).booleanValue()) {
                                AdsLog.b("Initializing on calling thread");
                                adsManager.finishInitialization(app);
                            } else {
                                AdsExecutors.b.execute(new AdsRunnable(adsManager, 3, app));
                            }
                        } else {
                            AdsLog.b("Initializing on bg thread");
                            AdsExecutors.a.execute(new InitializationRunnable(adsManager, 0, app));
                        }
                    }
                }
                Intrinsics.checkNotNullParameter(app, "context");
                FirebaseApp.initializeApp(app);
                RemoteConfigClient remoteConfig = AppState.remoteConfig();
                Context configContext = remoteConfig.context;
                // Filled from the defaults XML by walking parser events, where 1, 2, 3 and 4 are
                // XmlPullParser's END_DOCUMENT, START_TAG, END_TAG and TEXT.
                HashMap defaults = new HashMap();
                try {
                    Resources resources = configContext.getResources();
                    if (resources != null) {
                        XmlPullParser parser = resources.getXml(R.xml.remote_config_defaults);
                        String tagName = null;
                        String key = null;
                        String value = null;
                        int eventType = parser.getEventType();
                        while (eventType != 1) {
                            if (eventType == 2) {
                                // tagName holds the most recently opened tag, so text is filed
                                // under "key" or "value" according to the tag it sits in.
                                tagName = parser.getName();
                            } else if (eventType != 3) {
                                if (eventType == 4 && tagName != null) {
                                    switch (tagName) {
                                        case "key":
                                            key = parser.getText();
                                            break;
                                        case "value":
                                            value = parser.getText();
                                            break;
                                        default:
                                            Log.w("FirebaseRemoteConfig", "Encountered an unexpected tag while parsing the defaults XML.");
                                            break;
                                    }
                                }
                            } else {
                                // When an entry closes, a pair is stored only if both parts were
                                // seen. Key and value are reset either way so a half-filled entry
                                // cannot spill into the next one. For example, an entry holding
                                // only a key logs a warning and adds nothing, and a repeated key
                                // overwrites the earlier value in the map.
                                if (parser.getName().equals("entry")) {
                                    if (key != null && value != null) {
                                        defaults.put(key, value);
                                    } else {
                                        Log.w("FirebaseRemoteConfig", "An entry in the defaults XML has an invalid key and/or value tag.");
                                    }
                                    key = null;
                                    value = null;
                                }
                                // Every closing tag clears tagName, so text between closing and
                                // opening tags, such as whitespace after a key, is not read as a
                                // value.
                                tagName = null;
                            }
                            eventType = parser.next();
                        }
                    } else {
                        Log.e("FirebaseRemoteConfig", "Could not find the resources of the current context while trying to set defaults from an XML.");
                    }
                } catch (XmlPullParserException | IOException e) {
                    // A parse error keeps the pairs collected so far, and they are still written
                    // as defaults below.
                    Log.e("FirebaseRemoteConfig", "Encountered an error while parsing the defaults XML file.", e);
                }
                try {
                    ConfigContainer.Builder defaultsBuilder = ConfigContainer.newBuilder();
                    defaultsBuilder.configsJson = new JSONObject(defaults);
                    // The map becomes the JSON body of a ConfigContainer placed in defaultsCache;
                    // ConfigStep(1) is chained on success using the direct executor.
                    remoteConfig.defaultsCache.put(defaultsBuilder.build()).onSuccessTask(FirebaseExecutors.directExecutor(), new ConfigStep(1));
                } catch (JSONException e) {
                    Log.e("FirebaseRemoteConfig", "The provided defaults map could not be processed.", e);
                    Tasks.forResult(null);
                }
                remoteConfig = AppState.remoteConfig();
                RemoteConfigSettings settingsBuilder = new RemoteConfigSettings();
                // The interval is copied into a second settings object, which is handed to
                // SettingsStep on the remote config executor; Tasks.call schedules it and returns
                // without waiting.
                settingsBuilder.minimumFetchInterval = 3600L;
                RemoteConfigSettings settings = new RemoteConfigSettings();
                settings.minimumFetchInterval = settingsBuilder.minimumFetchInterval;
                Tasks.call(remoteConfig.executor, new SettingsStep(remoteConfig, 0, settings));
                // The user id is added as a session callback parameter before Adjust.onCreate
                // applies the config with log output suppressed.
                Adjust.addSessionCallbackParameter("customer_user_id", UserId.current());
                AdjustConfig adjustConfig = new AdjustConfig(app, "YOUR_ADJUST_APP_TOKEN", "production");
                adjustConfig.setLogLevel(LogLevel.SUPRESS);
                Adjust.onCreate(adjustConfig);
                InstallReferrerClient referrerClient = InstallReferrerClient.newBuilder(app).build();
                if (referrerClient != null) {
                    // The listener receives the client and the app; the connection result arrives
                    // through it rather than through a return value.
                    referrerClient.startConnection(new ReferrerListener(referrerClient, app, false));
                }
                // The observer is added last, on the process-wide lifecycle, reading it from
                // payload cast again as Mvp.
                ProcessLifecycleOwner.get().getLifecycle().addObserver(((Mvp) this.payload).lifecycleObserver);
                return Unit.INSTANCE;
            case 5:
                RotateGoing going = (RotateGoing) this.payload;
                // Starts a fresh instance of the same activity class with extra "go" set to
                // "STOP_TWO" and finishes the current one.
                going.startActivity(new Intent(going, RotateGoing.class).putExtra("go", "STOP_TWO"));
                going.finish();
                return Unit.INSTANCE;
            case 6:
                BaseActivity bindingActivity = (BaseActivity) this.payload;
                Function1 inflate = bindingActivity.getBindingInflater();
                LayoutInflater layoutInflater = bindingActivity.getLayoutInflater();
                Intrinsics.checkNotNullExpressionValue(layoutInflater, "getLayoutInflater(...)");
                // The activity's binding inflater function turns its LayoutInflater into a
                // binding; the binding's root becomes the content view and the binding is returned
                // so the caller can keep it.
                ViewBinding binding = (ViewBinding) inflate.invoke(layoutInflater);
                bindingActivity.setContentView(binding.getRoot());
                return binding;
            case 7:
                // Builds a new SettingsCache on every invocation around the given DataStore.
                return new sessions.SettingsCache((DataStore) this.payload);
            case 8:
                // Returns the payload list unchanged.
                return (List) this.payload;
            case 9:
                ProcessReader reader = (ProcessReader) this.payload;
                Process process = reader.process;
                // Process must be assigned before this runs; otherwise the Kotlin
                // uninitialized-property error is thrown.
                if (process == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("process");
                    throw null;
                }
                InputStream errorStream = process.getErrorStream();
                Intrinsics.checkNotNullExpressionValue(errorStream, "process.errorStream");
                // The error stream is read with the ERROR tag, so its output is kept apart from
                // standard output.
                ProcessReader.readStream(reader, errorStream, ProcessStream.ERROR);
                return Unit.INSTANCE;
            case 10:
                String pluginSpec = ((ProxySession) this.payload).profile.plugin;
                // A profile with no plugin is treated as an empty spec rather than failing.
                if (pluginSpec == null) {
                    pluginSpec = "";
                }
                PluginConfiguration config = new PluginConfiguration(pluginSpec);
                String pluginId = (String) config.selected;
                // An empty selected id means no plugin is configured, and the branch returns null
                // instead of starting one.
                if (pluginId.length() == 0) {
                    return null;
                }
                Throwable failure = null;
                try {
                    // A non-null result is returned. A null result becomes PluginNotFoundException
                    // for the id, and anything init throws, checked or not, is rethrown unchanged.
                    InitResult init = PluginManager.init(config);
                    if (init != null) {
                        return init;
                    }
                } catch (Throwable th) {
                    failure = th;
                }
                if (failure == null) {
                    failure = new PluginNotFoundException(pluginId);
                }
                throw sneakyThrow(failure);
            case 11:
                return new ServiceCallback((ServiceNotification) this.payload, 1);
            case 12:
                PluginList pluginList;
                // The listener and plugin list are created lazily under the PluginManager.INSTANCE
                // lock. The list is captured inside the lock and searched outside it, so a clear
                // that runs after the capture only affects later calls.
                synchronized (PluginManager.INSTANCE) {
                    if (PluginManager.listener == null) {
                        PluginManager.listener = Receivers.listen(AppHelper.getApp(), new BootstrapTask());
                    }
                    if (PluginManager.cachedPlugins == null) {
                        PluginManager.cachedPlugins = new PluginList();
                    }
                    pluginList = PluginManager.cachedPlugins;
                    Intrinsics.checkNotNull(pluginList);
                }
                // Payload is the plugin id; an id that is not in pluginsById yields null rather
                // than an error.
                PluginBase plugin = (PluginBase) pluginList.pluginsById.get((String) this.payload);
                if (plugin != null) {
                    return plugin.getDefaultConfig();
                }
                return null;
            case 13:
                return clearCache();
            case 14:
                ProviderInfo providerInfo = (ProviderInfo) this.payload;
                Intrinsics.checkNotNullExpressionValue(providerInfo, "provider");
                // Reads the default-config string stored under this metadata key on the plugin's
                // provider entry.
                return PluginManager.loadString(providerInfo, "com.github.shadowsocks.plugin.default_config");
            case 15:
                // Gets the SavedStateHandles view model from the given ViewModelStoreOwner.
                return SavedStateHandleSupport.getSavedStateHandlesVM((ViewModelStoreOwner) this.payload);
            default:
                // The file is produced outside the lock, then its absolute path is checked and
                // registered within a single lock, so two stores racing for the same path cannot
                // both pass.
                File file = (File) ((datastore.SingleProcessStore) this.payload).produceFile.invoke();
                String absolutePath = file.getAbsolutePath();
                synchronized (datastore.SingleProcessStore.activeFilesLock) {
                    Set activePaths = datastore.SingleProcessStore.activeFiles;
                    // A second store on a path already in the shared set fails with
                    // IllegalStateException, and the new path is never added.
                    if (activePaths.contains(absolutePath)) {
                        throw new IllegalStateException("There are multiple DataStores active for the same file: " + file + ". You should either maintain your DataStore as a singleton or confirm that there is no two DataStore's active on the same file (by confirming that the scope is cancelled).");
                    }
                    Intrinsics.checkNotNullExpressionValue(absolutePath, "it");
                    activePaths.add(absolutePath);
                }
                return file;
        }
    }

    /** Rethrows any throwable without declaring it. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so any throwable, checked ones included, leaves
        // undeclared. The method never returns normally, and its RuntimeException return type lets
        // callers write "throw sneakyThrow(...)".
        throw (T) thrown;
    }
}
