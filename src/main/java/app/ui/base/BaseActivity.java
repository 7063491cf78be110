/*
 * Base for screens built from a ViewBinding. onCreate applies edge-to-edge system bar styling for
 * the running API level, attaches an insets listener to the binding root and registers back
 * handling that ends in handleBack. It then calls the subclass's setupViews. Subclasses supply
 * getBindingInflater and setupViews. runWithLifecycle launches a block in the lifecycle's
 * main-thread coroutine scope, and launchAction uses it to start RewardAdCoroutine with a given
 * value.
 */
package app.ui.base;

import app.bootstrap.BootstrapTask;
import app.holder.InsetsCallback;
import app.screens.LoadingDialogFragment;

import androidx.appcompat.app.AppCompatActivity;

import kotlin.coroutines.CoroutineContext;

import kotlin.Lazy;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CompletableJob;

import androidx.activity.SystemBarStyle;
import edge.BarStyleDefaults;
import edge.EdgeToEdgeApi26;
import edge.EdgeToEdgeApi28;
import edge.EdgeToEdgeApi29;
import edge.EdgeToEdgeApi30;
import edge.EdgeToEdgeBase;
import androidx.activity.EdgeToEdge;

import edgeimpl.EdgeSetup;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.Dispatchers;

import android.window.OnBackInvokedDispatcher;

import kotlin.jvm.internal.Intrinsics;

import kotlin.LazyKt;

import androidx.viewbinding.ViewBinding;

import androidx.core.view.ViewCompat;
import kotlinx.coroutines.SupervisorKt;

import android.content.Intent;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleCoroutineScopeImpl;

import java.util.concurrent.atomic.AtomicReference;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

/**
 * The binding and loading dialog are built on the first getter call, not at construction.
 */
public abstract class BaseActivity<V extends ViewBinding> extends AppCompatActivity {
    /**
     * First read in onCreate, after the window and edge-to-edge setup, when the insets listener is
     * attached to its root.
     */
    public final Lazy lazyBinding = LazyKt.lazy(new BootstrapTask(this, 6));
    public final Lazy lazyLoadingDialog = LazyKt.lazy(LoadingDialogFactory.INSTANCE);

    public final LoadingDialogFragment getLoadingDialog() {
        return (LoadingDialogFragment) this.lazyLoadingDialog.getValue();
    }

    public final V getBinding() {
        return (V) this.lazyBinding.getValue();
    }

    public abstract Function1<LayoutInflater, V> getBindingInflater();

    /**
     * True only in the RESUMED state; STARTED or any earlier state gives false.
     */
    public final boolean isInForeground() {
        return getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED);
    }

    /**
     * Back press on every API level ends here; the default closes the screen.
     */
    public void handleBack() {
        finish();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        EdgeSetup edgeSetup;
        // The status bar gets scrims of 0, which are fully transparent. The navigation bar gets
        // the library's default light and dark scrims.
        SystemBarStyle statusBarStyle = SystemBarStyle.auto(0, 0, BarStyleDefaults.darkModeCheck);
        int lightScrim = EdgeToEdge.getDefaultLightScrim();
        int darkScrim = EdgeToEdge.getDefaultDarkScrim();
        Function1 darkModeCheck = BarStyleDefaults.darkModeCheck;
        SystemBarStyle navigationBarStyle = SystemBarStyle.auto(lightScrim, darkScrim, darkModeCheck);
        View decorView = getWindow().getDecorView();
        Intrinsics.checkNotNullExpressionValue(decorView, "window.decorView");
        Resources resources = decorView.getResources();
        Intrinsics.checkNotNullExpressionValue(resources, "view.resources");
        // Each bar's dark flag is the result of darkModeCheck on the decor view's resources, and
        // both flags go to setUp along with the styles.
        boolean statusBarIsDark = ((Boolean) darkModeCheck.invoke(resources)).booleanValue();
        Resources resources2 = decorView.getResources();
        Intrinsics.checkNotNullExpressionValue(resources2, "view.resources");
        boolean navigationBarIsDark = ((Boolean) darkModeCheck.invoke(resources2)).booleanValue();
        // Picks the newest setup class the device supports. For example, API 29 fails the R (30)
        // check and takes EdgeToEdgeApi29, while anything below 26 falls through to
        // EdgeToEdgeBase.
        int sdkInt = Build.VERSION.SDK_INT;
        if (sdkInt >= Build.VERSION_CODES.R) {
            edgeSetup = new EdgeToEdgeApi30();
        } else if (sdkInt >= Build.VERSION_CODES.Q) {
            edgeSetup = new EdgeToEdgeApi29();
        } else if (sdkInt >= Build.VERSION_CODES.P) {
            edgeSetup = new EdgeToEdgeApi28();
        } else if (sdkInt >= Build.VERSION_CODES.O) {
            edgeSetup = new EdgeToEdgeApi26();
        } else {
            edgeSetup = new EdgeToEdgeBase();
        }
        Window window = getWindow();
        Intrinsics.checkNotNullExpressionValue(window, "window");
        edgeSetup.setUp(statusBarStyle, navigationBarStyle, window, decorView, statusBarIsDark, navigationBarIsDark);
        // The cutout mode is adjusted after setUp, on the same window.
        edgeSetup.adjustCutoutMode(getWindow());
        View root = getBinding().getRoot();
        // InsetsCallback is built with argument 10 and set as the root's listener; the root's own
        // inset handling is replaced by it.
        InsetsCallback insetsCallback = new InsetsCallback(10);
        ViewCompat.setOnApplyWindowInsetsListener(root, insetsCallback);
        // Below API 33, back presses go through the androidx dispatcher tied to this activity's
        // lifecycle. From 33 the platform callback is used at default priority. Both paths end in
        // handleBack.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            getOnBackPressedDispatcher().addCallback(this, new BackPressHandler(this));
        } else {
            getOnBackInvokedDispatcher().registerOnBackInvokedCallback(OnBackInvokedDispatcher.PRIORITY_DEFAULT, new BackCallback(this, 0));
        }
        // Runs last, so subclasses can rely on the binding, insets and back handling already being
        // in place.
        setupViews();
    }

    @Override
    public void onNewIntent(Intent intent) {
        Intrinsics.checkNotNullParameter(intent, "intent");
        super.onNewIntent(intent);
        // Without this, getIntent would keep returning the intent that first started the activity.
        setIntent(intent);
    }

    public abstract void setupViews();

    public final void launchAction(int value) {
        runWithLifecycle(new RewardAdCoroutine(this, value, null));
    }

    public final void runWithLifecycle(Function2 block) {
        Lifecycle lifecycle = getLifecycle();
        Intrinsics.checkNotNullParameter(lifecycle, "<this>");
        LifecycleCoroutineScopeImpl scope;
        // Reuse the lifecycle's cached coroutine scope, creating and registering it on first use
        outer:
        while (true) {
            AtomicReference scopeRef = lifecycle.getInternalScopeRef();
            scope = (LifecycleCoroutineScopeImpl) scopeRef.get();
            if (scope != null) {
                break;
            }
            // A SupervisorJob keeps one failing child from cancelling the rest, and the immediate
            // main dispatcher runs work without a re-dispatch when already on the main thread.
            CompletableJob job = SupervisorKt.SupervisorJob(null);
            CoroutineContext context = job.plus(Dispatchers.getMain().getImmediate());
            scope = new LifecycleCoroutineScopeImpl(lifecycle, context);
            do {
                // Only one thread can install its scope. If another thread wins, the inner loop
                // exits and the outer loop picks up the winner's scope. register is called only
                // for the scope that was installed.
                if (scopeRef.compareAndSet(null, scope)) {
                    scope.register();
                    break outer;
                }
            } while (scopeRef.get() == null);
        }
        // The block is wrapped in LifecycleTask and starts right away. It is cancelled along with
        // the lifecycle scope when the lifecycle is destroyed.
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LifecycleTask(this, block, null));
    }
}
