/*
 * Wraps the collector that FlowSteps.runStep passes upstream. Its send is a two-state machine
 * whose state lives in a ChainContinuation. The shared fromDownstream reference lets runStep
 * compare a caught throwable by identity before it decides whether to rethrow it or return it.
 */
package app.flow;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.internal.Ref;

/**
 * The upstream side of FlowSteps.runStep (kotlinx catchImpl): hands each value to the downstream
 * sink and records a failure thrown there, so it is told apart from a failure of the upstream.
 */
public final class ChainSink implements Sink {
    public final Sink downstream;
    public final Ref.ObjectRef fromDownstream;

    public ChainSink(Sink downstream, Ref.ObjectRef fromDownstream) {
        this.downstream = downstream;
        this.fromDownstream = fromDownstream;
    }

    @Override
    public final Object send(Object obj, Continuation continuation) {
        ChainContinuation c;
        // A ChainContinuation with the top label bit set is this call being resumed, and clearing
        // the bit restores its saved label; any other continuation starts a fresh frame at label
        // 0.
        if (continuation instanceof ChainContinuation && (((ChainContinuation) continuation).label & Integer.MIN_VALUE) != 0) {
            c = (ChainContinuation) continuation;
            c.label -= Integer.MIN_VALUE;
        } else {
            c = new ChainContinuation(this, continuation);
        }
        ChainSink chain = this;
        try {
            if (c.label == 0) {
                ResultKt.throwOnFailure(c.value);
                c.chain = this;
                c.sent = obj;
                c.label = 1;
                if (this.downstream.send(obj, c) == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return CoroutineSingletons.COROUTINE_SUSPENDED;
                }
            } else if (c.label == 1) {
                chain = c.chain;
                ResultKt.throwOnFailure(c.value);
            } else {
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
            }
            return Unit.INSTANCE;
        } catch (Throwable e) {
            // Anything thrown by the downstream send, or on its resumption, is stored before it
            // propagates, so runStep rethrows it instead of returning it as an upstream failure.
            chain.fromDownstream.element = e;
            throw e;
        }
    }
}
