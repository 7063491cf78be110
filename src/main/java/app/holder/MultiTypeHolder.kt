/*
 * Wraps one untyped payload whose meaning depends on an integer kind fixed at construction. Over
 * that payload it implements many unrelated interfaces: Gson-style instance construction, Room
 * migration indexing, ContentInfo wrapping and building, WebView message listening and
 * provider-factory delegation, Firebase sessions settings read from manifest metadata,
 * CoordinatorLayout insets dispatch, a one-way telemetry binder call, Task-to-coroutine bridging
 * and a flow body runner. Most methods cast payload to the one type they expect, so a method may
 * only be called on a holder built for the matching use; any other holder throws
 * ClassCastException. Only the constructors set kind, while payload stays mutable and may be
 * assigned after construction, as onPostMessage does for port holders.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.holder

import events.EventTransformer

import sessions.SessionEvent

import settings.SettingsProvider

import com.google.gson.internal.UnsafeAllocator
import com.google.gson.internal.ObjectConstructor

import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.internal.client.ClientFlags
import com.google.android.gms.ads.internal.util.client.AdsExecutors
import com.google.android.gms.common.api.internal.RemoteCall

import androidx.core.view.ContentInfoCompat
import viewcompat.ContentItemBuilder
import viewcompat.ContentItemSource
import viewcompat.InsetsControllerHolder
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat

import okhttp3.internal.connection.RealConnectionPool

import okhttp3.internal.concurrent.TaskRunner

import androidx.core.os.HandlerCompat



import adload.LoadResult
import adload.LoadRunnable
import adload.ReplyPeerFactory


import adcallback.LoadCallback

import boundary.BoundaryCasts

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.Flow

import kotlinx.coroutines.flow.internal.SafeCollector

import webmessage.WebMessageData

import webview.FeatureFlags
import webview.ProviderFactory
import webview.ReplyProxyPeer

import omsessions.SessionRegistry

import com.google.gson.internal.reflect.ReflectionHelper

import com.google.android.gms.common.internal.BaseGmsClient
import com.google.android.gms.common.internal.TelemetryData
import com.google.android.gms.internal.ads.AdsFlag
import com.google.android.gms.internal.ads.AdsFlags
import com.google.android.gms.internal.ads.FutureCallback
import com.google.android.gms.internal.ads.HashManagerUtil
import com.google.android.gms.internal.ads.JavaScriptSessionService
import com.google.android.gms.internal.ads.LoadFailure
import com.google.android.gms.internal.ads.LoadSuccess
import com.google.android.gms.internal.ads.OmidAdSession
import com.google.android.gms.internal.ads.RequestParamsLoader
import com.google.android.gms.internal.ads.RolloutFlag
import com.google.android.gms.internal.ads.SettableResult
import com.google.android.gms.internal.ads.SettableResultBase

import telemetry.TelemetryClient
import telemetry.TelemetryService

import binder.BinderProxy

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Task

import kotlinx.coroutines.CancellableContinuation

import androidx.room.migration.Migration

import com.google.android.datatransport.Encoding
import com.google.android.datatransport.Event
import com.google.android.datatransport.TransportFactory

import com.google.firebase.inject.Provider

import viewtasks.ViewRunnable

import java.util.concurrent.ThreadFactory

import android.content.ClipData
import android.content.Context
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.IBinder
import android.os.Looper
import android.os.Parcel
import android.util.Log
import android.view.ContentInfo
import android.view.View
import android.view.WindowInsetsController
import android.webkit.WebView

import androidx.coordinatorlayout.widget.CoordinatorLayout


import java.util.HashMap
import java.util.HashSet
import java.util.LinkedHashMap
import java.util.LinkedHashSet
import java.util.TreeMap
import java.util.concurrent.SynchronousQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

import org.chromium.support_lib_boundary.IsomorphicObjectBoundaryInterface
import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface
import org.chromium.support_lib_boundary.StaticsBoundaryInterface
import org.chromium.support_lib_boundary.WebMessageBoundaryInterface
import org.chromium.support_lib_boundary.WebMessageListenerBoundaryInterface
import org.chromium.support_lib_boundary.WebMessagePayloadBoundaryInterface
import org.chromium.support_lib_boundary.WebMessagePortBoundaryInterface
import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface
import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface
import org.json.JSONException
import org.json.JSONObject

import java.lang.reflect.Constructor
import java.lang.reflect.InvocationHandler
import java.lang.reflect.InvocationTargetException

import kotlin.coroutines.coroutineContext
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * 多类型Holder类
 *
 */
open class MultiTypeHolder : OnApplyWindowInsetsListener, FutureCallback, Flow<Any?>, SettingsProvider, ObjectConstructor<Any?>,
    WebMessageListenerBoundaryInterface, ProviderFactory, OnCompleteListener<Any?>, ContentItemBuilder,
    ContentItemSource, RemoteCall<Any, TaskCompletionSource<Any?>> {

    // 构造时选定的用途，决定 payload 的实际类型
    @JvmField
    val kind: Int

    /**
     * Typed only by kind: kind 2 holds the LinkedHashMap that addMigrations fills, kind 11 a
     * metadata Bundle, kind 22 a ContentInfo, kind 21 a ContentInfo.Builder; it stays null after
     * the (kind, Boolean) constructor until the caller assigns it.
     */
    @JvmField
    var payload: Any? = null

    /**
     * Stores the supplied value as is, so the caller must pass whatever type the methods used for
     * this kind will cast to.
     */
    constructor(value: Any?, kind: Int) {
        this.kind = kind
        payload = value
    }

    /**
     * Leaves payload null so the caller can assign it afterwards; the single-Int constructor would
     * instead allocate a default collection.
     */
    constructor(kind: Int, unused: Boolean) {
        this.kind = kind
    }

    constructor(kind: Int) {
        this.kind = kind
        // Picks a fresh payload per kind; any kind not listed, for example 7, gets a HashSet, so
        // kinds that need another payload type must use a different constructor.
        when (kind) {
            2 -> {
                payload = LinkedHashMap<Any?, Any?>()
            }
            29 -> {
                payload = LinkedHashSet<Any?>()
            }
            20 -> {
                // Pool keeping at most 5 idle connections, each closed after 5 minutes idle, with
                // cleanup scheduled on the shared TaskRunner.
                payload = RealConnectionPool(TaskRunner.INSTANCE, 5, 5L, TimeUnit.MINUTES)
            }
            25 -> {
                // Handler on the main looper whose messages are asynchronous, so synchronization
                // barriers in the main queue do not hold them back.
                payload = HandlerCompat.createAsync(Looper.getMainLooper())
            }
            else -> {
                payload = HashSet<Any?>()
            }
        }
    }

    constructor(threadFactory: ThreadFactory) {
        kind = 28
        // Zero core threads, an unbounded maximum and a SynchronousQueue: each task goes straight
        // to an idle thread or a new one, and idle threads end after 60 seconds.
        payload = ThreadPoolExecutor(0, Int.MAX_VALUE, 60L, TimeUnit.SECONDS, SynchronousQueue(), threadFactory)
    }

    constructor(data: ClipData, source: Int) {
        kind = 21
        // ContentInfo.Builder exists only from API 31, so this constructor must only run on API 31
        // or later.
        payload = ContentInfo.Builder(data, source)
    }

    constructor(context: Context) {
        kind = 11
        // Without GET_META_DATA metaData is always null. A missing bundle falls back to
        // Bundle.EMPTY so the settings getters return null instead of throwing.
        val metaData = context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA).metaData
        payload = metaData ?: Bundle.EMPTY
    }

    constructor(info: ContentInfo) {
        kind = 22
        payload = info
    }

    constructor(view: View) {
        kind = 24
        val holder: MultiTypeHolder
        // From API 30 the inner kind 23 holder is an InsetsControllerHolder with the view set on
        // it; below that, a plain kind 23 holder keeps the view as its payload.
        if (Build.VERSION.SDK_INT >= 30) {
            val controllerHolder = InsetsControllerHolder(view, 23)
            holder = controllerHolder
            controllerHolder.view = view
        } else {
            holder = MultiTypeHolder(view, 23)
        }
        payload = holder
    }

    constructor(controller: WindowInsetsController) {
        kind = 24
        // Starts with a null view and stores the given controller instead, keeping kind 24 so
        // callers see the same outer shape as with the View constructor.
        val controllerHolder = InsetsControllerHolder(null, 23)
        controllerHolder.controller = controller
        payload = controllerHolder
    }

    companion object {
        /**
         * Volatile so a value written on one thread is seen by readers on other threads without
         * locking.
         */
        @Volatile
        @JvmField
        var instance: MultiTypeHolder? = null

        /**
         * 加载广告
         * @param context
         * @param request
         * @param callback
         */
        @JvmStatic
        fun dispatchAdRequest(context: Context, request: AdRequest, callback: LoadCallback) {
            AdsFlags.a(context)
            // Only when both flag reads are true is the load handed to the executor as a
            // LoadRunnable and the method returns early; in every other case, including a false
            // first flag, RequestParamsLoader receives the callback.
            if (RolloutFlag.j.r() as Boolean) {
                val flag: AdsFlag = AdsFlags.ka
                if (ClientFlags.d.c.a(flag) as Boolean) {
                    AdsExecutors.b.execute(LoadRunnable(context, request, callback, 3))
                    return
                }
            }
            RequestParamsLoader(context, request.a).a(callback)
        }
    }

    /**
     * 创建类的实例
     */
    override fun construct(): Any? {
        // Kind 12 holds a Class and allocates it through UnsafeAllocator without running any
        // constructor, so its fields keep default values; every other kind must hold a no-argument
        // Constructor, which is invoked. Every failure is rethrown as RuntimeException.
        return when (kind) {
            12 -> {
                val type = payload as Class<*>
                try {
                    UnsafeAllocator.INSTANCE.newInstance(type)
                } catch (e: Exception) {
                    throw RuntimeException("Unable to create instance of $type. Registering an InstanceCreator or a TypeAdapter for this type, or adding a no-args constructor may fix this problem.", e)
                }
            }
            else -> {
                val constructor = payload as Constructor<*>
                try {
                    constructor.newInstance()
                } catch (e: InstantiationException) {
                    throw RuntimeException("Failed to invoke constructor '${ReflectionHelper.constructorToString(constructor)}' with no args", e)
                } catch (e: InvocationTargetException) {
                    // The cause, meaning the exception thrown inside the constructor itself, is
                    // attached rather than the reflective wrapper.
                    throw RuntimeException("Failed to invoke constructor '${ReflectionHelper.constructorToString(constructor)}' with no args", e.cause)
                } catch (e: IllegalAccessException) {
                    throw RuntimeException("Unexpected IllegalAccessException occurred (Gson 2.10.1). " +
                            "Certain ReflectionAccessFilter features require Java >= 9 to work correctly. " +
                            "If you are not using ReflectionAccessFilter, report this to the Gson maintainers.", e)
                }
            }
        }
    }

    /**
     * 添加迁移策略
     */
    fun addMigrations(vararg migrations: Migration) {
        // Builds a two-level index in the kind 2 LinkedHashMap: start version maps to a TreeMap
        // from end version to migration. Example: 1→2 and 1→3 share the map under key 1, with
        // entries 2 and 3 in ascending order; adding another 1→2 replaces the first and logs a
        // warning. Start keys keep insertion order, while end keys are sorted.
        for (migration in migrations) {
            val startVersion = migration.startVersion
            val migrationsByStart = payload as LinkedHashMap<Any?, Any?>
            var existing = migrationsByStart[startVersion]
            if (existing == null) {
                existing = TreeMap<Any?, Any?>()
                migrationsByStart[startVersion] = existing
            }
            val byEnd = existing as TreeMap<Any?, Any?>
            val endVersion = migration.endVersion
            if (byEnd.containsKey(endVersion)) {
                Log.w("ROOM", "Overriding migration ${byEnd[endVersion]} with $migration")
            }
            byEnd[endVersion] = migration
        }
    }

    override fun toString(): String {
        return when (kind) {
            // Only kind 22 prints the wrapped ContentInfo; every other kind uses the default
            // identity string.
            22 -> "ContentInfoCompat{${payload as ContentInfo}}"
            else -> super.toString()
        }
    }

    /**
     * These four accessors read the kind 22 ContentInfo directly and keep no copy of it.
     */
    override fun getContentInfo(): ContentInfo = payload as ContentInfo
    override fun getSource(): Int = (payload as ContentInfo).source
    override fun getClip(): ClipData? = (payload as ContentInfo).clip
    override fun getFlags(): Int = (payload as ContentInfo).flags

    override fun onPostMessage(view: WebView, message: InvocationHandler, sourceOrigin: Uri, isMainFrame: Boolean, replyProxy: InvocationHandler) {
        val messageBoundary = BoundaryCasts.castTo(WebMessageBoundaryInterface::class.java, message) as WebMessageBoundaryInterface
        val ports = messageBoundary.getPorts()
        // Each port is wrapped in its own kind 15 holder whose payload is that port's boundary
        // interface, giving one array slot per port.
        val portHolders = Array<MultiTypeHolder?>(ports.size) { null }
        for (i in ports.indices) {
            val port = ports[i]
            val holder = MultiTypeHolder(15, false)
            holder.payload = BoundaryCasts.castTo(WebMessagePortBoundaryInterface::class.java, port) as WebMessagePortBoundaryInterface
            portHolders[i] = holder
        }
        // With array buffer support, the payload type picks the accessor: 0 for string, 1 for
        // array buffer, and any other type gives null, so the let below skips the message. Without
        // that support the data is read as a string.
        val webMessage = if (FeatureFlags.arrayBufferMessages.isSupported()) {
            val messagePayload = BoundaryCasts.castTo(WebMessagePayloadBoundaryInterface::class.java, messageBoundary.getMessagePayload()) as WebMessagePayloadBoundaryInterface
            when (messagePayload.getType()) {
                0 -> WebMessageData(messagePayload.getAsString())
                1 -> WebMessageData(messagePayload.getAsArrayBuffer())
                else -> null
            }
        } else {
            WebMessageData(messageBoundary.getData())
        }
        webMessage?.let { messageData ->
            val replyBoundary: IsomorphicObjectBoundaryInterface = BoundaryCasts.castTo(JsReplyProxyBoundaryInterface::class.java, replyProxy) as JsReplyProxyBoundaryInterface
            val replyPeer = replyBoundary.getOrCreatePeer(ReplyPeerFactory(replyBoundary, 1)) as ReplyProxyPeer
            val service = payload as JavaScriptSessionService
            val type = messageData.type
            // Only string messages go on; an array buffer message, type 1, throws
            // IllegalStateException before any JSON is parsed.
            if (type != 0) {
                val expected = if (type != 0) (if (type != 1) "Unknown" else "ArrayBuffer") else "String"
                throw IllegalStateException("Wrong data accessor type detected. $expected expected, but got String")
            }
            try {
                // Expects JSON such as {"method":"startSession","data":{"adSessionId":"s1"}}; a
                // missing method, data or adSessionId throws JSONException, which is caught below.
                val json = JSONObject(messageData.text)
                val method = json.getString("method")
                val sessionId = json.getJSONObject("data").getString("adSessionId")
                val isStart = method == "startSession"
                val registry = service.b as SessionRegistry
                try {
                    if (isStart) {
                        SessionRegistry.startSession(registry, sessionId)
                    } else {
                        // Any method other than startSession and finishSession returns here
                        // without touching the registry.
                        if (method != "finishSession") return
                        // A finish for an unknown id does nothing; a known session has its method
                        // called and is removed from the map, so a second finish for the same id
                        // is a no-op.
                        val session = (registry.sessions as HashMap<Any?, Any?>)[sessionId] as OmidAdSession?
                        if (session != null) {
                            session.a()
                            (registry.sessions as HashMap<Any?, Any?>).remove(sessionId)
                        }
                    }
                } catch (e: JSONException) {
                    HashManagerUtil.r("Error parsing JS message in JavaScriptSessionService.", e)
                }
            } catch (e: JSONException) {
                HashManagerUtil.r("Error parsing JS message in JavaScriptSessionService.", e)
            }
        }
    }

    override fun getStatics(): StaticsBoundaryInterface {
        // Delegates to the wrapped provider factory and casts its statics object to the statics
        // boundary interface.
        return BoundaryCasts.castTo(StaticsBoundaryInterface::class.java, (payload as WebViewProviderFactoryBoundaryInterface).getStatics()) as StaticsBoundaryInterface
    }

    override fun getSupportedFeatures(): Array<String> {
        // A fixed list that does not depend on the payload, unlike getProviderFeatures, which asks
        // the wrapped factory.
        return arrayOf("WEB_MESSAGE_LISTENER", "WEB_MESSAGE_ARRAY_BUFFER")
    }

    override fun getProviderFeatures(): Array<String> {
        return (payload as WebViewProviderFactoryBoundaryInterface).getSupportedFeatures()
    }

    override fun createWebView(view: WebView): WebViewProviderBoundaryInterface {
        // The wrapped factory creates the provider for this WebView, and the result is cast to the
        // provider boundary interface.
        return BoundaryCasts.castTo(WebViewProviderBoundaryInterface::class.java, (payload as WebViewProviderFactoryBoundaryInterface).createWebView(view)) as WebViewProviderBoundaryInterface
    }

    override fun getSessionsEnabled(): Boolean? {
        // Reads the kind 11 manifest metadata; null means the key is absent, while a present key
        // is returned through Bundle.getBoolean.
        val metadata = payload as Bundle
        return if (metadata.containsKey("firebase_sessions_enabled")) metadata.getBoolean("firebase_sessions_enabled") else null
    }

    override fun getSamplingRate(): Double? {
        val metadata = payload as Bundle
        return if (metadata.containsKey("firebase_sessions_sampling_rate")) metadata.getDouble("firebase_sessions_sampling_rate") else null
    }

    override fun getSessionRestartTimeout(): Duration? {
        val metadata = payload as Bundle
        return if (metadata.containsKey("firebase_sessions_sessions_restart_timeout")) {
            // The metadata value is taken as whole seconds: 1800 becomes a 30-minute Duration.
            metadata.getInt("firebase_sessions_sessions_restart_timeout").toDuration(DurationUnit.SECONDS)
        } else null
    }

    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        // The payload must be the CoordinatorLayout whose insets this listener handles.
        val layout = payload as CoordinatorLayout
        // Insets equal to the last ones are returned unchanged, without touching fields or
        // requesting layout.
        return if (layout.lastWindowInsets != insets) {
            // Writes private CoordinatorLayout fields by reflection: the new insets are stored as
            // the last ones, and the status bar background is drawn only when the top inset is
            // positive, for example 0 turns it off.
            CoordinatorLayout::class.java.getDeclaredField("mLastInsets").apply { isAccessible = true }.set(layout, insets)
            val top = insets.systemWindowInsetTop
            CoordinatorLayout::class.java.getDeclaredField("mDrawStatusBarBackground").apply { isAccessible = true }.setBoolean(layout, top > 0)
            // The layout skips drawing only when it has neither a status bar background to draw
            // nor a background drawable.
            layout.setWillNotDraw(!CoordinatorLayout::class.java.getDeclaredField("mDrawStatusBarBackground").apply { isAccessible = true }.getBoolean(layout) && layout.background == null)
            var state: WindowInsetsCompat = insets
            // Already consumed insets skip the child dispatch but still cause requestLayout and
            // are returned as they are.
            if (!state.isConsumed()) {
                for (i in 0 until layout.childCount) {
                    val child = layout.getChildAt(i)
                    // Only children with fitsSystemWindows and a non-null behavior take part in
                    // the dispatch.
                    if (child.fitsSystemWindows) {
                        val params = child.layoutParams as CoordinatorLayout.LayoutParams
                        // Each behavior gets the insets the one before it left; once they are
                        // consumed, the rest of the children are skipped.
                        if (params.behavior != null && params.behavior!!.onApplyWindowInsets(layout, child, state).also { state = it }.isConsumed()) {
                            break
                        }
                    }
                }
            }
            layout.requestLayout()
            state
        } else insets
    }

    override fun accept(client: Any, taskSource: TaskCompletionSource<Any?>) {
        // Sends the TelemetryData payload over the telemetry binder as transaction code 1: the
        // interface token, then a presence int of 0 or 1, then the data itself when present.
        val apiClient: BaseGmsClient<*> = client as TelemetryClient
        val service: BinderProxy = apiClient.getService() as TelemetryService
        val parcel = Parcel.obtain()
        parcel.writeInterfaceToken(service.descriptor)
        val data = payload as TelemetryData?
        if (data == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            data.writeToParcel(parcel, 0)
        }
        try {
            // FLAG_ONEWAY: no reply parcel is passed and the call does not wait for the remote
            // side. The result is set right after the transact call returns.
            service.remote.transact(1, parcel, null, IBinder.FLAG_ONEWAY)
        } finally {
            // Recycled in finally so the pooled Parcel is released even when transact throws; in
            // that case setResult is not reached and the exception propagates to the caller.
            parcel.recycle()
        }
        taskSource.setResult(null)
    }

    fun requestViewFocus() {
        // A null payload returns at once with nothing requested.
        val target = payload as View?
        if (target == null) return
        // An edit-mode or text-editor target takes focus itself; otherwise the window's currently
        // focused view is used, falling back to the content root when nothing has focus.
        var view: View? = if (target.isInEditMode || target.onCheckIsTextEditor()) {
            target.requestFocus()
            target
        } else {
            target.rootView.findFocus()
        }
        if (view == null) view = target.rootView.findViewById(android.R.id.content)
        // The post happens only when the chosen view's window has focus; the posted ViewRunnable
        // is built with code 8.
        if (view != null && view.hasWindowFocus()) {
            view.post(ViewRunnable(view, 8))
        }
    }

    fun logSessionEvent(event: SessionEvent) {
        // The payload is a Provider, so the TransportFactory is fetched on every call. Events are
        // declared as JSON encoded, transformed by an EventTransformer bound to this holder,
        // scheduled on the FIREBASE_APPQUALITY_SESSION transport, and their completion goes to a
        // ScheduleCallback.
        val factory = (payload as Provider<*>).get() as TransportFactory
        val encoding = Encoding.of("json")
        val transformer = EventTransformer(this, 5)
        factory.getTransport("FIREBASE_APPQUALITY_SESSION", SessionEvent::class.java, encoding, transformer).schedule(Event.ofData(event), ScheduleCallback(27))
    }

    suspend fun emptyResult() {
    }

    override suspend fun collect(collector: FlowCollector<Any?>) {
        // Runs the stored suspend block against the collector wrapped in a SafeCollector bound to
        // the caller's coroutine context; the finally block releases it whether the block returns,
        // throws or is cancelled.
        val safeCollector = SafeCollector(collector, coroutineContext)
        try {
            (payload as suspend (SafeCollector<Any?>) -> Unit).invoke(safeCollector)
        } finally {
            safeCollector.releaseIntercepted()
        }
    }

    override fun onComplete(task: Task<Any?>) {
        // Maps a finished Task onto the waiting continuation: an exception resumes it with
        // failure, a cancelled task cancels it, and otherwise the result resumes it. The exception
        // is checked first, so a failed task is never reported as cancelled.
        val exception = task.getException()
        if (exception == null) {
            if (task.isCanceled) {
                (payload as CancellableContinuation<Any?>).cancel(null)
            } else {
                (payload as CancellableContinuation<Any?>).resumeWith(Result.success(task.getResult()))
            }
        } else {
            (payload as CancellableContinuation<Any?>).resumeWith(Result.failure(exception))
        }
    }

    /**
     * These setters change the kind 21 ContentInfo.Builder in place and ignore the builder the
     * platform call returns.
     */
    override fun setFlags(flags: Int) {
        (payload as ContentInfo.Builder).setFlags(flags)
    }

    /**
     * The built ContentInfo is wrapped in a new ContentInfoCompat.
     */
    override fun build(): ContentInfoCompat {
        // Each call builds a new ContentInfo from the builder's current state and wraps it in a
        // new ContentInfoCompat.
        return ContentInfoCompat.toContentInfoCompat((payload as ContentInfo.Builder).build())
    }

    override fun setLinkUri(uri: Uri) {
        (payload as ContentInfo.Builder).setLinkUri(uri)
    }

    override fun setExtras(bundle: Bundle) {
        (payload as ContentInfo.Builder).setExtras(bundle)
    }

    override fun y(e: Throwable) {
        // Wraps the throwable's message, which may be null, in a LoadFailure and passes it to v1
        // while holding the result's monitor.
        val target: SettableResultBase = payload as SettableResult
        val message = e.message
        synchronized(target) {
            target.v1(LoadFailure(message, 9))
        }
    }

    override fun i(result: Any?) {
        val target: SettableResultBase = payload as SettableResult
        // The result is cast to LoadResult before the lock is taken, so any other type throws
        // ClassCastException and nothing is set.
        val loaded = result as LoadResult
        synchronized(target) {
            target.v1(LoadSuccess(loaded, 23))
        }
    }
}
