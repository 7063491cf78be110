/*
 * Keeps the suspended frame of MultiTypeHolder.collect between resumptions. The SafeCollector and
 * label persist across a suspension, and invokeSuspend records the resumed value in result before
 * control goes back into collect.
 */
package app.flow;

import app.holder.MultiTypeHolder;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlinx.coroutines.flow.internal.SafeCollector;

/**
 * Resume state for MultiTypeHolder.collect. The owner is re-entered with a null sink and this
 * continuation.
 */
public final class CollectContinuation extends ContinuationImpl {
    public final MultiTypeHolder owner;
    public SafeCollector collector;
    public Object result;
    public int label;

    public CollectContinuation(MultiTypeHolder multiTypeHolder, Continuation continuation) {
        super(continuation);
        this.owner = multiTypeHolder;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the top bit of label marks the re-entry as a resumption of this saved frame
        // rather than a fresh call.
        this.label |= Integer.MIN_VALUE;
        return this.owner.collect(null, this);
    }
}
