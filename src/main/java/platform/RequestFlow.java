package platform;

import app.flow.RequestContinuation;
import app.flow.Sink;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

/**
 * Hands each value on to the next sink, suspending while that sink does.
 */
public final class RequestFlow implements Sink {
    public final Sink next;

    public RequestFlow(Sink next) {
        this.next = next;
    }

    @Override
    public final Object send(Object obj, Continuation continuation) {
        RequestContinuation c;
        if (continuation instanceof RequestContinuation && (((RequestContinuation) continuation).label & Integer.MIN_VALUE) != 0) {
            c = (RequestContinuation) continuation;
            c.label -= Integer.MIN_VALUE;
        } else {
            c = new RequestContinuation(this, continuation);
        }
        if (c.label == 0) {
            ResultKt.throwOnFailure(c.result);
            c.request = this;
            c.label = 1;
            if (this.next.send(obj, c) == CoroutineSingletons.COROUTINE_SUSPENDED) {
                return CoroutineSingletons.COROUTINE_SUSPENDED;
            }
        } else if (c.label == 1) {
            ResultKt.throwOnFailure(c.result);
        } else {
            throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return Unit.INSTANCE;
    }
}
