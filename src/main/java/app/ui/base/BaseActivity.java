package app.ui.base;

import app.bootstrap.BootstrapTask;
import app.holder.InsetsCallback;
import app.screens.ImageCardFragment;

import compat.CompatActivity;

import contexts.CoroutineContextUtils;

import continuation.CoroutineContext;

import core.Lazy;

import coroutines.CoroutineBuilders;
import coroutines.CoroutineJob;

import edge.BarStyle;
import edge.BarStyleDefaults;
import edge.EdgeToEdgeApi26;
import edge.EdgeToEdgeApi28;
import edge.EdgeToEdgeApi29;
import edge.EdgeToEdgeApi30;
import edge.EdgeToEdgeBase;
import edge.EdgeToEdgeDefaults;

import edgeimpl.EdgeSetup;

import functions.Function1;
import functions.Function2;

import maindispatch.MainDispatcherHolder;

import platform.PackageManagerFlags;

import runtime.Intrinsics;

import util.CommonUtils;

import viewbinding.ViewBinding;

import viewcompat.InsetsHelper;
import viewcompat.ViewPropertyStore;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import androidx.lifecycle.o_2;
import androidx.lifecycle.p_2;
import androidx.lifecycle.q_2;
import androidx.lifecycle.x_2;

import java.util.WeakHashMap;
import java.util.concurrent.atomic.AtomicReference;

/**
 * The binding and view model are built on the first getter call, not at construction.
 */
public abstract class BaseActivity extends CompatActivity {
    public final Lazy binding$delegate = CommonUtils.lazy(new BootstrapTask(this, 6));
    public final Lazy viewModel$delegate = CommonUtils.lazy(ProviderFactory.INSTANCE);

    public final ImageCardFragment getViewModel() {
        return (ImageCardFragment) this.viewModel$delegate.getValue();
    }

    public final ViewBinding getBinding() {
        return (ViewBinding) this.binding$delegate.getValue();
    }

    public abstract Function1 getDarkThemeCheck();

    public final boolean isResumed() {
        return lifecycleRegistry.d.a(o_2.RESUMED);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        EdgeSetup edgeSetup;
        // The status bar uses 0 for both scrims. The navigation bar uses the default light and
        // dark scrims.
        BarStyle statusBarStyle = new BarStyle(0, 0, BarStyleDefaults.darkModeCheck);
        int lightScrim = EdgeToEdgeDefaults.lightScrim;
        int darkScrim = EdgeToEdgeDefaults.darkScrim;
        Function1 darkModeCheck = BarStyleDefaults.darkModeCheck;
        BarStyle navigationBarStyle = new BarStyle(lightScrim, darkScrim, darkModeCheck);
        View decorView = getWindow().getDecorView();
        Intrinsics.checkNotNullExpressionValue(decorView, "window.decorView");
        Resources resources = decorView.getResources();
        Intrinsics.checkNotNullExpressionValue(resources, "view.resources");
        // darkModeCheck is evaluated once per bar against the decor view's resources.
        boolean booleanValue = ((Boolean) darkModeCheck.invoke(resources)).booleanValue();
        Resources resources2 = decorView.getResources();
        Intrinsics.checkNotNullExpressionValue(resources2, "view.resources");
        boolean booleanValue2 = ((Boolean) darkModeCheck.invoke(resources2)).booleanValue();
        int sdkInt = Build.VERSION.SDK_INT;
        // Picks the newest edge-to-edge setup the running SDK supports. Below API 26 the base
        // version applies.
        if (sdkInt >= 30) {
            edgeSetup = new EdgeToEdgeApi30();
        } else if (sdkInt >= 29) {
            edgeSetup = new EdgeToEdgeApi29();
        } else if (sdkInt >= 28) {
            edgeSetup = new EdgeToEdgeApi28();
        } else if (sdkInt >= 26) {
            edgeSetup = new EdgeToEdgeApi26();
        } else {
            edgeSetup = new EdgeToEdgeBase();
        }
        Window window = getWindow();
        Intrinsics.checkNotNullExpressionValue(window, "window");
        edgeSetup.setUp(statusBarStyle, navigationBarStyle, window, decorView, booleanValue, booleanValue2);
        edgeSetup.adjustCutoutMode(getWindow());
        // This is the first binding access here, so the binding is created now, and insets go to
        // its root.
        View root = getBinding().getRoot();
        InsetsCallback insetsCallback = new InsetsCallback(10);
        WeakHashMap weakHashMap = ViewPropertyStore.animatorMap;
        InsetsHelper.setInsetsListener(root, insetsCallback);
        // Below API 33 back goes through the lifecycle-bound dispatcher. From 33 a platform
        // callback is registered instead. Both end in handleBack.
        if (Build.VERSION.SDK_INT < 33) {
            getBackDispatcher().addCallback(this, new BackPressHandler(this));
        } else {
            PackageManagerFlags.registerBackCallback(getOnBackInvokedDispatcher(), new BackCallback(this, 0));
        }
        // Runs last, after the window, insets and back handling are set up.
        setupViews();
    }

    @Override
    public void onNewIntent(Intent intent) {
        Intrinsics.checkNotNullParameter(intent, "intent");
        super.onNewIntent(intent);
        // Replaces the stored intent so later getIntent calls return the newest one.
        setIntent(intent);
    }

    public abstract void setupViews();

    public final void launchAction(int value) {
        runWithLifecycle(new ActionTask(this, value, null));
    }

    public final void runWithLifecycle(Function2 block) {
        x_2 lifecycle = this.lifecycleRegistry;
        Intrinsics.checkNotNullParameter(lifecycle, "<this>");
        q_2 scope;
        // Reuse the lifecycle's cached coroutine scope, creating and registering it on first use
        outer:
        while (true) {
            AtomicReference scopeRef = lifecycle.a;
            scope = (q_2) scopeRef.get();
            if (scope != null) {
                break;
            }
            // A supervisor job stops one failed child from cancelling the shared scope. Work runs
            // on the immediate main dispatcher.
            CoroutineJob job = CoroutineBuilders.supervisorJob();
            CoroutineContext context = CoroutineContextUtils.combine(job, MainDispatcherHolder.dispatcher.immediate);
            scope = new q_2(lifecycle, context);
            do {
                // Only the thread whose compareAndSet wins launches the start job. If another
                // thread stored a scope first, the outer loop rereads and uses it.
                if (scopeRef.compareAndSet(null, scope)) {
                    CoroutineBuilders.launch(scope, MainDispatcherHolder.dispatcher.immediate, new p_2(scope, null), 2);
                    break outer;
                }
            } while (scopeRef.get() == null);
        }
        // Every call launches a new job in the one shared scope.
        CoroutineBuilders.launch(scope, null, new LifecycleTask(this, block, null), 3);
    }
}
