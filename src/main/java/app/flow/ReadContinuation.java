/*
 * Keeps the suspended frame of FlowSteps.readStep. The ValueReader, the mutable found box and
 * label survive a suspension. On resume the result is stored and readStep is re-entered with a
 * null first argument.
 */
package app.flow;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import platform.ValueReader;

import kotlin.jvm.internal.Ref;

public final class ReadContinuation extends ContinuationImpl {
    public ValueReader reader;
    public Object result;
    public Ref.ObjectRef found;
    public int label;

    public ReadContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return FlowSteps.readStep(null, this);
    }
}
