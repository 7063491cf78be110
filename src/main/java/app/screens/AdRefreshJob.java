/*
 * Runs once as a coroutine body, with no suspension points. It clears the flag recording that an
 * external page was opened and starts loading the ad stored under FULL_LOAD_KEY. If a revenue
 * report is pending, it launches EmptyPayloadSender on the IO dispatcher, but only when
 * AdRevenueReporter.lastSentMillis is at least 30 seconds old. The pending flag is cleared either
 * way.
 */
package app.screens;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.ads.AdTypeKeys;
import appstate.AppState;

import app.adrevenue.AdRevenueReporter;
import app.adrevenue.EmptyPayloadSender;

/**
 * create and invoke follow the Kotlin SuspendLambda contract: create builds a fresh instance bound
 * to a completion, and invokeSuspend holds the body.
 */
public final class AdRefreshJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public AdRefreshJob(int arity, Continuation completion) {
        super(arity, completion);
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // The value argument is ignored because the body captures nothing, so every instance
        // created here behaves the same.
        return new AdRefreshJob(2, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // Runs the body directly and returns Unit, not a suspension marker.
        AdRefreshJob job = (AdRefreshJob) create((CoroutineScope) scope, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the coroutine was resumed with a failure result; otherwise the argument is
        // not used.
        ResultKt.throwOnFailure(result);
        // MainActivityHandler branch 4 sets this flag before opening the privacy page, and
        // MvpLifecycleObserver.onStart reads it to decide whether to launch PinkSky.
        AppState.openedExternal = false;
        AdTypeKeys.FULL_LOAD_KEY.getValue().load(null);
        if (AppState.pendingReport) {
            // send at most once every 30 seconds
            if (System.currentTimeMillis() - AdRevenueReporter.lastSentMillis >= 30000L) {
                CoroutineDispatcher io = Dispatchers.getIO();
                CompletableJob supervisor = SupervisorKt.SupervisorJob(null);
                // Each call builds a new scope from the IO dispatcher and its own SupervisorJob,
                // so the sender is not a child of this coroutine and outlives it; DEFAULT start
                // schedules it at once.
                BuildersKt.launch(CoroutineScopeKt.CoroutineScope(io.plus(supervisor)), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new EmptyPayloadSender(2, null));
            }
            // Cleared whether or not the sender was launched.
            AppState.pendingReport = false;
        }
        return Unit.INSTANCE;
    }
}
