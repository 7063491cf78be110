// Stands in for a merged Google Mobile Ads internal holder: two values and a kind.
package com.google.android.gms.internal.ads;

import app.flow.ProcessorContinuation;
import app.flow.Sink;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public class ValuePairEmitter {
    public final Object a;
    public final int b;
    public final Object c;

    public ValuePairEmitter(Object a, int b, Object c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }

    /**
     * Hands a, then c, to the sink, suspending while the sink does; ProcessorContinuation keeps this
     * holder and the sink across the first hand-over.
     */
    public Object j(Sink sink, Continuation continuation) {
        ProcessorContinuation state;
        if (continuation instanceof ProcessorContinuation && (((ProcessorContinuation) continuation).label & Integer.MIN_VALUE) != 0) {
            state = (ProcessorContinuation) continuation;
            state.label -= Integer.MIN_VALUE;
        } else {
            state = new ProcessorContinuation(this, continuation);
        }
        ResultKt.throwOnFailure(state.value);
        if (state.label == 0) {
            state.holder = this;
            state.sink = sink;
            state.label = 1;
            if (sink.send(this.a, state) == CoroutineSingletons.COROUTINE_SUSPENDED) {
                return CoroutineSingletons.COROUTINE_SUSPENDED;
            }
        } else if (state.label == 2) {
            return Unit.INSTANCE;
        } else if (state.label != 1) {
            throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        state.label = 2;
        if (state.sink.send(state.holder.c, state) == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return CoroutineSingletons.COROUTINE_SUSPENDED;
        }
        return Unit.INSTANCE;
    }
}
