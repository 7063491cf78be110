package app.screens;

import coroutines.CoroutineBuilders;
import coroutines.CoroutineDispatchers;
import coroutines.CoroutineJob;
import coroutines.TaskScope;

import dispatch.IoDispatcher;
import shared.CoroutineContextUtils;
import results.ResultUtils;
import suspending.SuspendBlock;
import continuations.Resumable;
import core.VoidResult;
import functions.Func2;

import ads.AdSlots;
import ads.AdUnit;
import appstate.AppState;

import app.adrevenue.AdRevenueReporter;
import app.adrevenue.EmptyPayloadSender;

/**
 * Coroutine body run on resume: preloads the resume ad and sends a pending report at most every 30
 * seconds.
 */
public final class AdRefreshJob extends SuspendBlock implements Func2 {
    public AdRefreshJob(int arity, Resumable completion) {
        super(arity, completion);
    }

    @Override
    public final Resumable create(Object value, Resumable completion) {
        return new AdRefreshJob(2, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // Runs the body directly and returns VoidResult, not a suspension marker.
        AdRefreshJob job = (AdRefreshJob) create((TaskScope) scope, (Resumable) completion);
        VoidResult unit = VoidResult.INSTANCE;
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Throws if the previous step failed, before any state changes.
        ResultUtils.rethrowFailure(result);
        // Cleared so the next background/foreground cycle counts as a normal return.
        AppState.openedExternal = false;
        ((AdUnit) AdSlots.resumeAd.getValue()).preload(null);
        if (AppState.pendingReport) {
            // send at most once every 30 seconds
            if (System.currentTimeMillis() - AdRevenueReporter.lastSentMillis >= 30000L) {
                IoDispatcher io = CoroutineDispatchers.io;
                CoroutineJob supervisor = CoroutineBuilders.supervisorJob();
                // IO dispatcher plus supervisor job, so a failing send does not cancel other work.
                CoroutineBuilders.launch(CoroutineBuilders.scope(CoroutineContextUtils.plus(io, supervisor)), null, new EmptyPayloadSender(2, null), 3);
            }
            AppState.pendingReport = false;
        }
        return VoidResult.INSTANCE;
    }
}
