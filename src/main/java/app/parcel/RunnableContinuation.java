/*
 * Wraps a Runnable as a two-argument coroutine lambda so it can run where a suspend block is
 * expected. invoke first builds a fresh copy bound to the given completion through create, then
 * calls that copy's invokeSuspend with Unit. invokeSuspend rethrows any failure carried in its
 * incoming result before running the block.
 */
package app.parcel;

import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;

import kotlin.jvm.functions.Function2;

public final class RunnableContinuation extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
  public final Runnable block;

  public RunnableContinuation(Runnable runnable, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        block = runnable;
    }

  @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        // The value argument is ignored, and every copy shares the same Runnable.
        return new RunnableContinuation(block, continuation);
    }

  @Override
    public final Object invoke(Object scope, Object completion) {
        // The scope is cast to CoroutineScope, so a scope of any other type throws
        // ClassCastException before the block runs.
        RunnableContinuation continuation = (RunnableContinuation) create((CoroutineScope) scope, (kotlin.coroutines.Continuation) completion);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        continuation.invokeSuspend(unit);
        return unit;
    }

  @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // The block runs on the calling thread, and invokeSuspend always returns unit, never the suspended
        // marker.
        block.run();
        return kotlin.Unit.INSTANCE;
    }
}
