/*
 * Wraps one object in `target` and picks its behaviour from `kind` or from which method is called.
 * Each constructor sets a kind and builds or stores a target: a barcode writer, a consent map, a
 * Facebook app events logger, a ViewModelProvider, emoji helpers or input content info. Each
 * interface method casts `target` to the type it needs, so a call on a handler holding another
 * type fails with ClassCastException. Consent maps round-trip through a string that starts with
 * '1'. The session methods share a SessionManager's prefs: updateSession and
 * checkForegroundSession set the new-session flag, and startSession consumes it.
 */
package app.handler;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import service.ServiceBase;

import androidx.work.Data;

import androidx.core.util.Preconditions;

import android.app.ActivityManager;
import android.content.ClipDescription;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.BadParcelableException;
import android.os.Build;
import android.os.Bundle;
import android.os.NetworkOnMainThreadException;
import android.os.RemoteException;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.widget.EditText;
import android.widget.TextView;
import android.view.inputmethod.InputContentInfo;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStore;

import androidx.emoji2.viewsintegration.EmojiEditTextHelper;
import androidx.core.view.inputmethod.InputContentInfoCompat;
import com.google.android.gms.internal.ads.ValuePairEmitter;
import com.google.android.gms.internal.measurement.EventListenerWrapper;
import com.google.android.gms.internal.measurement.MeasurementClient;
import com.google.android.gms.internal.measurement.RegisterListenerTask;

import crash.AnalyticsConnector;
import crash.BreadcrumbEvent;
import crash.CrashHandlerCore;
import crash.CrashWriteTask;
import crash.SessionInfo;
import crash.TaskAwaiter;

import measurement.ClientEventSink;
import measurement.ConsentCodes;
import measurement.ConsentSource;
import measurement.ConsentStatus;
import measurement.ConsentType;
import measurement.EventRecorder;
import measurement.LevelSwitchMap;
import measurement.LogStreams;
import measurement.LoggingService;
import measurement.MeasurementComponent;
import measurement.SessionManager;
import measurement.SessionPrefs;

import com.facebook.FacebookSdk;

import androidx.room.util.CursorUtil;
import com.facebook.appevents.AppEventsLoggerImpl;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeoutException;

import androidx.fragment.app.Fragment;

import org.json.JSONException;
import org.json.JSONObject;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.ClassReference;
import kotlin.jvm.internal.Intrinsics;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import analytics.EventLogger;
import analytics.EventReceiver;

import breadcrumbs.BreadcrumbSource;

import androidx.concurrent.futures.CallbackToFutureAdapter.Completer;
import androidx.concurrent.futures.CallbackToFutureAdapter.Resolver;

import com.google.zxing.Writer;

import androidx.arch.core.util.Function;

import com.google.zxing.oned.EAN13Writer;

import com.google.zxing.common.BitMatrix;

import com.google.zxing.BarcodeFormat;

import com.google.firebase.analytics.connector.AnalyticsConnectorImpl;

import androidx.collection.ArrayMap;

import helpers.Utilities;
import androidx.room.util.StringUtil;

import com.google.android.gms.common.api.ApiException;

import com.google.android.gms.appset.AppSetIdClient;

import com.google.android.gms.tasks.Tasks;

import androidx.activity.result.ActivityResultRegistryOwner;

import androidx.lifecycle.ViewModelProvider;

import androidx.lifecycle.viewmodel.CreationExtras;

import com.google.android.gms.measurement.api.AppMeasurementSdk.OnEventListener;

import logging.LogChannel;

import settings.SettingsProvider;

import androidx.emoji2.viewsintegration.EmojiTextViewHelper;

public final class MultiTypeHandler implements Continuation, EventReceiver, BreadcrumbSource, EventLogger, Resolver, Writer, ClientEventSink, Function {

    /**
     * Read by the constructor, then() and toString() to choose a branch. It is public and can
     * change after construction, so it must stay consistent with what `target` holds.
     */
    public int kind;

    /**
     * Holds the object every method casts to its own expected type. Some kinds leave it null until
     * a setter such as setEventReceiver fills it.
     */
    public Object target;

    /**
     * Only kinds 12 and 18 build a target here: kind 12 gets the EAN-13 writer that encode
     * delegates to, and kind 18 gets an empty consent map. Every other kind leaves `target` null.
     */
    public MultiTypeHandler(int kind) {
        this.kind = kind;
        switch (kind) {
            case 12:
                target = new EAN13Writer();
                return;
            case 18:
                target = new EnumMap<>(ConsentType.class);
                return;
            default:
                return;
        }
    }

    public MultiTypeHandler(MeasurementComponent component) {
        kind = 20;
        // Throws before `target` is assigned, so a null component never becomes the target.
        com.google.android.gms.common.internal.Preconditions.checkNotNull(component);
        target = component;
    }

    /**
     * Both Context constructors use kind 27 for the logger that forwardEvent casts to. This one
     * passes no application id.
     */
    public MultiTypeHandler(Context context) {
        this.kind = 27;
        AppEventsLoggerImpl logger = new AppEventsLoggerImpl(context, null, null);
        this.target = logger;
    }

    public MultiTypeHandler(Context context, String applicationId) {
        this.kind = 27;
        AppEventsLoggerImpl logger = new AppEventsLoggerImpl(context, applicationId, null);
        this.target = logger;
    }

    public MultiTypeHandler(ViewModelStore store, ViewModelProvider.Factory factory) {
        this.kind = 7;
        // A null store throws here, before the provider is built. The provider gets empty creation
        // extras, so factories see no extra arguments.
        Intrinsics.checkNotNullParameter(store, "store");
        this.target = new ViewModelProvider(store, factory, CreationExtras.Empty.INSTANCE);
    }

    /**
     * The caller must pass a kind that matches the type of `target`. For example, then() with kind
     * 14 casts it to Callable.
     */
    public MultiTypeHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    public MultiTypeHandler(EnumMap enumMap) {
        kind = 18;
        // The argument is copied into a fresh map, so setConsent on this handler never changes the
        // caller's map.
        EnumMap copy = new EnumMap(ConsentType.class);
        this.target = copy;
        copy.putAll(enumMap);
    }

    public MultiTypeHandler(EditText editText) {
        kind = 25;
        // A null view throws with the given message before any helper is created. The same holds
        // for the TextView constructor below.
        Preconditions.checkNotNull(editText, "editText cannot be null");
        this.target = new EmojiEditTextHelper(editText);
    }

    public MultiTypeHandler(TextView textView) {
        kind = 26;
        Preconditions.checkNotNull(textView, "textView cannot be null");
        this.target = new EmojiTextViewHelper(textView);
    }

    public MultiTypeHandler(Uri contentUri, ClipDescription description, Uri linkUri) {
        kind = 0;
        // API 25 and above use the platform type. Older versions use the compat holder.
        this.target = Build.VERSION.SDK_INT >= 25 ? new InputContentInfo(contentUri, description, linkUri) : new InputContentInfoCompat(contentUri, description, linkUri);
    }

    /**
     * Null or empty input, and any string longer than one character, gives UNINITIALIZED. For
     * example, "" and "ab" both do. A single character is looked up through ConsentCodes. The
     * result is a kind 19 handler whose target is the status.
     */
    public static MultiTypeHandler fromStatusString(String code) {
        ConsentStatus status;
        if (TextUtils.isEmpty(code) || code.length() > 1) {
            status = ConsentStatus.UNINITIALIZED;
        } else {
            status = ConsentCodes.statusOf(code.charAt(0));
        }
        return new MultiTypeHandler(status, 19);
    }

    // The string starts with '1', followed by one source code character per consent type.
    public static MultiTypeHandler fromConsentString(String consents) {
        // Each ConsentType, in declaration order, reads the character after the previous one. A
        // character that matches no ConsentSource code becomes UNSET. Characters after the last
        // type are ignored. With two types, "1XY" maps the first type from 'X' and the second from
        // 'Y'.
        EnumMap enumMap = new EnumMap(ConsentType.class);
        // A string that is too short (it needs '1' plus one character per type), or that does not
        // start with '1', gives an empty map instead of throwing.
        if (consents.length() < ConsentType.values().length + 1 || consents.charAt(0) != '1') {
            return new MultiTypeHandler(18);
        }
        // Position 0 holds the leading '1' checked above, so reading starts at 1.
        int position = 1;
        for (ConsentType type : ConsentType.values()) {
            char code = consents.charAt(position);
            ConsentSource source = ConsentSource.UNSET;
            for (ConsentSource candidate : ConsentSource.values()) {
                if (candidate.code == code) {
                    source = candidate;
                    break;
                }
            }
            enumMap.put(type, source);
            position++;
        }
        return new MultiTypeHandler(enumMap);
    }

    /**
     * Output is {"name":name,"parameters":{...}} with bundle values put as they are. Putting a null
     * value leaves that key out.
     */
    public static String toEventJson(String name, Bundle bundle) throws JSONException {
        JSONObject event = new JSONObject();
        JSONObject parameters = new JSONObject();
        // Each bundle key becomes one entry of the parameters object. A nested Bundle value is
        // passed to JSONObject as it is.
        for (String key : bundle.keySet()) {
            parameters.put(key, bundle.get(key));
        }
        event.put("name", name);
        event.put("parameters", parameters);
        return event.toString();
    }

    @Override
    public void logClientError(String origin, String name, Bundle bundle) {
        // Only an empty or null origin is accepted. It records an "_err" event under origin "auto"
        // with the bundle and the current wall-clock time. Any other origin throws.
        EventRecorder recorder = (EventRecorder) this.target;
        if (TextUtils.isEmpty(origin)) {
            recorder.logEventInternal("auto", "_err", bundle, true, true, System.currentTimeMillis());
            return;
        }
        throw new IllegalStateException("Unexpected call on client side");
    }

    @Override
    public Object apply(Object input) {
        // The input is ignored. The registry comes from the fragment's host when the host owns
        // one, otherwise from the activity. requireActivity throws if the fragment is not
        // attached.
        Fragment fragment = (Fragment) this.target;
        Object host = fragment.getHost();
        return host instanceof ActivityResultRegistryOwner ? ((ActivityResultRegistryOwner) host).getActivityResultRegistry() : fragment.requireActivity().getActivityResultRegistry();
    }

    @Override
    public void setEventReceiver(AnalyticsConnector analyticsConnector) {
        // Replaces whatever target was held. From this point recordBreadcrumb sends breadcrumbs
        // through this connector. The debug message is written only when debug logging is enabled
        // for the Crashlytics tag.
        this.target = analyticsConnector;
        if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
            Log.d("FirebaseCrashlytics", "Registered Firebase Analytics event receiver for breadcrumbs", null);
        }
    }

    @Override
    public void logAppEvent(Bundle bundle) {
        ((AnalyticsConnectorImpl) ((com.google.firebase.analytics.connector.AnalyticsConnector) this.target)).logEvent("clx", "_ae", bundle);
    }

    /**
     * Fills each key's list with the Data decoded from its rows. The map's values must be non-null
     * ArrayLists that the caller keeps, because results are added into them and nothing is
     * returned. An empty map returns at once without a query.
     */
    public void loadWorkProgress(ArrayMap map) {
        Set keySet = map.keySet();
        int index = 1;
        if (keySet.isEmpty()) {
            return;
        }
        // Query in batches of 999 to stay within the SQL variable limit.
        if (map.size() > 999) {
            // Each batch holds the same list objects as the full map, so recursive calls fill the
            // caller's lists. For example, 2,500 keys run as batches of 999, 999 and 502.
            ArrayMap batch = new ArrayMap(999);
            int count = map.size();
            int position = 0;
            int batchSize = 0;
            while (position < count) {
                batch.put((String) map.keyAt(position), (ArrayList) map.valueAt(position));
                position++;
                if (++batchSize == 999) {
                    loadWorkProgress(batch);
                    batch = new ArrayMap(999);
                    batchSize = 0;
                }
            }
            // Keys left over after the last full batch are queried here. Without this step, a
            // count that is not a multiple of 999 would leave them unfilled.
            if (batchSize > 0) {
                loadWorkProgress(batch);
                return;
            }
            return;
        }
        // The progress blob is selected first, so it is read from column 0 below.
        StringBuilder query = StringUtil.newStringBuilder().append("SELECT `progress`,`work_spec_id` FROM `WorkProgress` WHERE `work_spec_id` IN (");
        int size = map.size();
        StringUtil.appendPlaceholders(query, size);
        query.append(')');
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(query.toString(), size);
        Iterator iterator = keySet.iterator();
        // Bind indices are 1-based, which is why index starts at 1.
        while (true) {
            if (!iterator.hasNext()) {
                break;
            }
            String id = (String) iterator.next();
            if (id == null) {
                statement.bindNull(index);
            } else {
                statement.bindString(index, id);
            }
            index++;
        }
        // The database must be the target. The query runs without a cancellation signal.
        Cursor cursor = DBUtil.query((RoomDatabase) this.target, statement, false);
        try {
            int idColumn = CursorUtil.getColumnIndex(cursor, "work_spec_id");
            // If the id column is missing, nothing is added. The finally block still closes the
            // cursor.
            if (idColumn == -1) {
                return;
            }
            while (cursor.moveToNext()) {
                if (!cursor.isNull(idColumn)) {
                    // Rows with a null id, or an id not in this map, are skipped.
                    ArrayList values = (ArrayList) map.getOrDefault(cursor.getString(idColumn), null);
                    if (values != null) {
                        values.add(Data.fromByteArray(cursor.getBlob(0)));
                    }
                }
            }
        } finally {
            cursor.close();
        }
    }

    /**
     * Follows the same batching, binding and filling scheme as loadWorkProgress, but adds each tag
     * string from column 0 to the key's list.
     */
    public void loadWorkTags(ArrayMap map) {
        Set keySet = map.keySet();
        int index = 1;
        if (keySet.isEmpty()) {
            return;
        }
        // Query in batches of 999 to stay within the SQL variable limit.
        if (map.size() > 999) {
            ArrayMap batch = new ArrayMap(999);
            int count = map.size();
            int position = 0;
            int batchSize = 0;
            while (position < count) {
                batch.put((String) map.keyAt(position), (ArrayList) map.valueAt(position));
                position++;
                if (++batchSize == 999) {
                    loadWorkTags(batch);
                    batch = new ArrayMap(999);
                    batchSize = 0;
                }
            }
            if (batchSize > 0) {
                loadWorkTags(batch);
                return;
            }
            return;
        }
        // The tag is selected first, so it is column 0 when the rows are read.
        StringBuilder query = StringUtil.newStringBuilder().append("SELECT `tag`,`work_spec_id` FROM `WorkTag` WHERE `work_spec_id` IN (");
        int size = map.size();
        StringUtil.appendPlaceholders(query, size);
        query.append(')');
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(query.toString(), size);
        Iterator iterator = keySet.iterator();
        while (true) {
            if (!iterator.hasNext()) {
                break;
            }
            String id = (String) iterator.next();
            if (id == null) {
                statement.bindNull(index);
            } else {
                statement.bindString(index, id);
            }
            index++;
        }
        Cursor cursor = DBUtil.query((RoomDatabase) this.target, statement, false);
        try {
            int idColumn = CursorUtil.getColumnIndex(cursor, "work_spec_id");
            if (idColumn == -1) {
                return;
            }
            while (cursor.moveToNext()) {
                if (!cursor.isNull(idColumn)) {
                    ArrayList values = (ArrayList) map.getOrDefault(cursor.getString(idColumn), null);
                    if (values != null) {
                        values.add(cursor.getString(0));
                    }
                }
            }
        } finally {
            cursor.close();
        }
    }

    @Override
    public Object attachCompleter(Completer completer) {
        // Hands the completer to the Function1 target and returns whatever it returns as the
        // resolver's result.
        return ((Function1) this.target).invoke(completer);
    }

    @Override
    public Object then(Task task) throws Exception {
        // Kind 4 handles app set ID failures, kind 14 runs a Callable, and every other kind
        // returns a snapshot of a Collection target. Only kind 4 reads the incoming task.
        switch (kind) {
            case 4:
                ValuePairEmitter source = (ValuePairEmitter) this.target;
                // Successful tasks, cancelled tasks and failures that are not ApiException are
                // passed on unchanged.
                if (task.isSuccessful()) {
                    return task;
                }
                if (task.isCanceled()) {
                    return task;
                }
                Exception error = task.getException();
                if (!(error instanceof ApiException)) {
                    return task;
                }
                int statusCode = ((ApiException) error).getStatusCode();
                // Status codes 43001, 43002, 43003 and 17 get a new getAppSetIdInfo task instead
                // of the failure. Codes 43000 and 15 become failed tasks that carry the messages
                // below. Any other code is passed on unchanged.
                if (statusCode != 43001 && statusCode != 43002 && statusCode != 43003 && statusCode != 17) {
                    Exception exception = statusCode == 43000 ? new Exception("Failed to get app set ID due to an internal error. Please try again later.") : statusCode == 15 ? new Exception("The operation to get app set ID timed out. Please try again later.") : null;
                    if (exception != null) {
                        return Tasks.forException(exception);
                    }
                    return task;
                }
                return ((AppSetIdClient) source.c).getAppSetIdInfo();
            case 14:
                // Any exception from the Callable propagates out of then().
                return ((Callable) this.target).call();
            default:
                Collection collection = (Collection) this.target;
                // The items are copied into a new list when then() runs, so later changes to the
                // collection do not reach the result. The result task is already complete.
                ArrayList snapshot = new ArrayList();
                snapshot.addAll(collection);
                return Tasks.forResult(snapshot);
        }
    }

    @Override
    public void recordBreadcrumb(String name, Bundle bundle) {
        AnalyticsConnector analyticsConnector = (AnalyticsConnector) this.target;
        // With no receiver registered, the breadcrumb is dropped without logging.
        if (analyticsConnector != null) {
            try {
                // The JSON gets the "$A$:" prefix. Serialization errors are caught below and only
                // logged.
                String eventJson = "$A$:" + toEventJson(name, bundle);
                SessionInfo sessionInfo = analyticsConnector.core;
                long currentTimeMillis = System.currentTimeMillis();
                long startTime = sessionInfo.startTime;
                CrashHandlerCore crashHandlerCore = sessionInfo.controller;
                // The timestamp is relative to the session start. A start of 1,000 and a current
                // time of 4,500 give 3,500 ms.
                BreadcrumbEvent event = new BreadcrumbEvent(crashHandlerCore, currentTimeMillis - startTime, eventJson);
                // The event is only submitted to the worker. Writing happens later on that worker,
                // not before this method returns.
                crashHandlerCore.worker.submit(event);
            } catch (JSONException unused) {
                Log.w("FirebaseCrashlytics", "Unable to serialize Firebase Analytics event to breadcrumb.", null);
            }
        }
    }

    /**
     * Builds the provider key from the class's qualified name, so the same class always maps to
     * the same stored instance.
     */
    public ViewModel getViewModel(Class cls) {
        ClassReference ref = (ClassReference) Reflection.getOrCreateKotlinClass(cls);
        Class javaClass = ref.getJClass();
        String canonicalName = null;
        // Anonymous and local classes keep a null name, which leads to the exception at the end.
        if (!javaClass.isAnonymousClass() && !javaClass.isLocalClass()) {
            if (javaClass.isArray()) {
                Class componentType = javaClass.getComponentType();
                // A primitive component type gives its qualified name with "Array" appended. Any
                // other array, or a lookup that returns null, uses "kotlin.Array".
                if (componentType.isPrimitive()) {
                    String primitiveName = ClassReference.Companion.getClassQualifiedName(componentType);
                    if (primitiveName != null) {
                        canonicalName = primitiveName.concat("Array");
                    }
                }
                if (canonicalName == null) {
                    canonicalName = "kotlin.Array";
                }
            } else {
                // When no qualified name is known, the Java canonical name is used, which can also
                // be null.
                canonicalName = ClassReference.Companion.getClassQualifiedName(javaClass);
                if (canonicalName == null) {
                    canonicalName = javaClass.getCanonicalName();
                }
            }
        }
        if (canonicalName != null) {
            return ((ViewModelProvider) this.target).get("androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(canonicalName), javaClass);
        }
        throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
    }

    @Override
    public BitMatrix encode(String contents, BarcodeFormat format, int width, int height) {
        // Uses no hints.
        return encode(contents, format, width, height, null);
    }

    @Override
    public BitMatrix encode(String contents, BarcodeFormat format, int width, int height, Map hints) {
        // Any other format throws before the writer is used.
        if (format != BarcodeFormat.UPC_A) {
            throw new IllegalArgumentException("Can only encode UPC-A, but got ".concat(String.valueOf(format)));
        }
        // A UPC-A code is encoded as EAN-13 with a leading zero.
        String padded = "0".concat(String.valueOf(contents));
        // For example, "12345678901" becomes "012345678901" and is encoded as EAN-13. A null
        // `contents` becomes the text "null" after padding.
        return ((EAN13Writer) this.target).encode(padded, BarcodeFormat.EAN_13, width, height, hints);
    }

    public void forwardEvent(String eventName, Bundle bundle) {
        // When automatic app event logging is off, the event is dropped.
        if (FacebookSdk.getAutoLogAppEventsEnabled()) {
            ((AppEventsLoggerImpl) this.target).logEvent(eventName, bundle);
        }
    }

    public void handleUncaughtException(SettingsProvider settings, Thread thread, Throwable ex) {
        CrashHandlerCore crashHandlerCore = (CrashHandlerCore) this.target;
        // Locking on the handler core makes uncaught exceptions from several threads get handled
        // one at a time.
        synchronized (crashHandlerCore) {
            String message = "Handling uncaught exception \"" + ex + "\" from thread " + thread.getName();
            if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
                Log.d("FirebaseCrashlytics", message, null);
            }
            long currentTimeMillis = System.currentTimeMillis();
            Task task = crashHandlerCore.worker.submitTask(new CrashWriteTask(crashHandlerCore, currentTimeMillis, ex, thread, settings));
            try {
                // Blocks the crashing thread until the write task ends. A timeout or any other
                // failure is logged and not rethrown, so the method always returns normally.
                TaskAwaiter.await(task);
            } catch (TimeoutException e) {
                Log.e("FirebaseCrashlytics", "Cannot send reports. Timed out while fetching settings.", null);
            } catch (Exception e) {
                Log.e("FirebaseCrashlytics", "Error handling uncaught exception", e);
            }
        }
    }

    public void registerEventListener(OnEventListener listener) {
        MeasurementClient client = (MeasurementClient) this.target;
        EventListenerWrapper wrapper;
        // Listeners are compared by equals against the first element of each stored pair. A
        // listener that is already registered only triggers a warning.
        synchronized (client.listeners) {
            for (int i = 0; i < client.listeners.size(); i++) {
                if (listener.equals(((Pair) client.listeners.get(i)).first)) {
                    Log.w(client.tag, "OnEventListener already registered.");
                    return;
                }
            }
            wrapper = new EventListenerWrapper(listener);
            // The pair is stored under the lock before the remote call, so a second call with the
            // same listener is caught as a duplicate even if registration later fails.
            client.listeners.add(new Pair(listener, wrapper));
        }
        // With no service, or after one of the listed failures, registration falls through to the
        // task run by client.execute.
        if (client.service != null) {
            try {
                client.service.registerOnMeasurementEventListener(wrapper);
                return;
            } catch (RemoteException | BadParcelableException | IllegalArgumentException | IllegalStateException | NetworkOnMainThreadException | NullPointerException | SecurityException | UnsupportedOperationException e) {
                Log.w(client.tag, "Failed to register event listener on calling thread. Trying again on the dynamite thread.");
            }
        }
        client.execute(new RegisterListenerTask(client, wrapper, 2));
    }

    public void checkForegroundSession() {
        SessionManager manager = (SessionManager) this.target;
        // Must run on the worker thread. The check runs before any prefs are read.
        manager.checkOnWorkerThread();
        SessionPrefs sessionPrefs = manager.prefs();
        if (sessionPrefs.isSessionExpired(System.currentTimeMillis())) {
            // The flag is set before the foreground check, so an expired session is always marked.
            // It is started at once only when the app is in the foreground.
            manager.prefs().newSessionFlag.set(true);
            ActivityManager.RunningAppProcessInfo runningAppProcessInfo = new ActivityManager.RunningAppProcessInfo();
            ActivityManager.getMyMemoryState(runningAppProcessInfo);
            // Otherwise the new-session flag stays set, so the next updateSession starts the
            // session.
            if (runningAppProcessInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                manager.logger().verbose.log("Detected application was in foreground");
                startSession(System.currentTimeMillis());
            }
        }
    }

    public void logMessage(int logLevel, String message, List args, boolean service, boolean monitored) {
        // The level comes from LevelSwitchMap. For levels 2 and 3, service picks the service
        // stream, then monitored picks the monitored or the not-monitored stream.
        int level = LevelSwitchMap.mapping[Utilities.ordinal(logLevel)];
        // The target must be a LoggingService, which gives the log streams used below.
        ServiceBase source = (LoggingService) this.target;
        LogChannel channel;
        // Level 1 goes to debug, 4 to verbose, and any level other than 1 to 4 to info.
        switch (level) {
            case 1:
                channel = source.logger().debug;
                break;
            case 2:
                {
                    LogStreams streams = source.logger();
                    if (service) {
                        channel = streams.serviceError;
                        break;
                    } else if (!monitored) {
                        channel = streams.errorNotMonitored;
                        break;
                    } else {
                        channel = streams.error;
                        break;
                    }
                }
            case 3:
                {
                    LogStreams streams = source.logger();
                    if (service) {
                        channel = streams.serviceWarning;
                        break;
                    } else if (!monitored) {
                        channel = streams.warningNotMonitored;
                        break;
                    } else {
                        channel = streams.warning;
                        break;
                    }
                }
            case 4:
                channel = source.logger().verbose;
                break;
            default:
                channel = source.logger().info;
                break;
        }
        // One, two or three arguments use the matching log call. Zero or more than three arguments
        // log only the message, and any arguments are dropped.
        int size = args.size();
        if (size != 1) {
            if (size != 2) {
                if (size != 3) {
                    channel.log(message);
                    return;
                } else {
                    channel.logWithThreeArgs(message, args.get(0), args.get(1), args.get(2));
                    return;
                }
            }
            // Unlike the three-argument call, this call takes the arguments before the message.
            channel.logWithArgs(args.get(0), args.get(1), message);
            return;
        }
        channel.logWithArg(args.get(0), message);
    }

    /**
     * Maps -30 to TCF, -20 and 0 to API, -10 to MANIFEST and 30 to INITIALIZATION. Any other code
     * stores UNSET. The target must be the consent map of kind 18.
     */
    public void setConsentFromCode(ConsentType type, int code) {
        ConsentSource source;
        if (code != -30) {
            if (code != -20) {
                if (code != -10) {
                    if (code != 0) {
                        source = code != 30 ? ConsentSource.UNSET : ConsentSource.INITIALIZATION;
                    } else {
                        source = ConsentSource.API;
                    }
                } else {
                    source = ConsentSource.MANIFEST;
                }
            } else {
                source = ConsentSource.API;
            }
        } else {
            source = ConsentSource.TCF;
        }
        ((EnumMap) this.target).put(type, source);
    }

    /**
     * Overwrites any source already stored for the type.
     */
    public void setConsent(ConsentType type, ConsentSource source) {
        ((EnumMap) this.target).put(type, source);
    }

    public void updateSession(boolean z, long timeMillis) {
        // Must run on the worker thread after initialization, as the two checks enforce.
        SessionManager manager = (SessionManager) this.target;
        manager.checkOnWorkerThread();
        manager.checkInitialized();
        // Expiry is tested before lastActivity is overwritten below. Reversing the order would
        // make the session look active and never expire.
        if (manager.prefs().isSessionExpired(timeMillis)) {
            manager.prefs().newSessionFlag.set(true);
            ((MeasurementComponent) manager.service).eventManager().resetSession();
        }
        manager.prefs().lastActivity.set(timeMillis);
        // The flag may also be left set by checkForegroundSession, and that case also starts the
        // session here.
        if (manager.prefs().newSessionFlag.get()) {
            startSession(timeMillis);
        }
    }

    @Override
    public String toString() {
        switch (kind) {
            case 18:
                // Writes the format that fromConsentString reads: '1' followed by each type's
                // source code in declaration order. Types with no entry are written as UNSET, so
                // the string always has one character per type.
                StringBuilder sb = new StringBuilder("1");
                for (ConsentType type : ConsentType.values()) {
                    ConsentSource source = (ConsentSource) ((EnumMap) this.target).get(type);
                    if (source == null) {
                        source = ConsentSource.UNSET;
                    }
                    sb.append(source.code);
                }
                return sb.toString();
            default:
                // Every kind except 18 uses the default Object text.
                return super.toString();
        }
    }


    public void startSession(long timeMillis) {
        SessionManager manager = (SessionManager) this.target;
        // Must run on the worker thread. When the service is disabled, nothing is changed, and any
        // pending new-session flag stays set.
        manager.checkOnWorkerThread();
        MeasurementComponent service = (MeasurementComponent) manager.service;
        if (!service.isEnabled()) {
            return;
        }
        manager.prefs().lastActivity.set(timeMillis);
        long elapsedRealtime = SystemClock.elapsedRealtime();
        manager.logger().verbose.logWithArg(Long.valueOf(elapsedRealtime), "Session started, time");
        // The id is the start time in whole seconds. For example, 123,456,789 ms gives 123,456.
        long sessionId = timeMillis / 1000;
        Long sessionIdValue = Long.valueOf(sessionId);
        manager.events().setUserProperty(timeMillis, sessionIdValue, "auto", "_sid");
        manager.prefs().sessionId.set(sessionId);
        // Clearing the flag stops updateSession from starting the session again until it expires.
        manager.prefs().newSessionFlag.set(false);
        Bundle sessionParams = new Bundle();
        sessionParams.putLong("_sid", sessionId);
        manager.events().logEvent(timeMillis, sessionParams, "auto", "_s");
        String referrer = manager.prefs().pendingReferrer.get();
        // A null or empty pending referrer means only the "_s" event is logged.
        if (TextUtils.isEmpty(referrer)) {
            return;
        }
        Bundle referrerParams = new Bundle();
        referrerParams.putString("_ffr", referrer);
        manager.events().logEvent(timeMillis, referrerParams, "auto", "_ssr");
    }
}
