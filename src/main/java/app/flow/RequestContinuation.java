/*
 * Keeps the suspended frame of RequestFlow.send. The request, the resumed result and label survive
 * a suspension. invokeSuspend stores the result, sets the top bit of label and calls send on the
 * owner again with a null value.
 */
package app.flow;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import platform.RequestFlow;

public final class RequestContinuation extends ContinuationImpl {
    public final RequestFlow owner;
    public Object result;
    public RequestFlow request;
    public int label;

    public RequestContinuation(RequestFlow requestFlow, Continuation continuation) {
        super(continuation);
        this.owner = requestFlow;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.send(null, this);
    }
}
