/*
 * Keeps the suspended frame of FlowSteps.runStep. The fromDownstream box and label survive a
 * suspension. On resume the result is stored and runStep is re-entered with both leading arguments
 * null.
 */
package app.flow;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.jvm.internal.Ref;

public final class SuspendContinuation extends ContinuationImpl {
    public Object result;
    public Ref.ObjectRef fromDownstream;
    public int label;

    public SuspendContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return FlowSteps.runStep(null, null, this);
    }
}
