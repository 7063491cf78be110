package app.flow;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Resume state for ChainSink.send. The resumed object goes into value; the value being sent is kept in sent.
 */
public final class ChainContinuation extends ContinuationImpl {
    public final ChainSink owner;
    public ChainSink chain;
    public Object sent;
    public Object value;
    public int label;

    public ChainContinuation(ChainSink chainSink, Continuation continuation) {
        super(continuation);
        this.owner = chainSink;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.send(null, this);
    }
}
