/*
 * Forwards each sent value to the wrapped sink as an explicit suspending state machine. send keeps
 * its progress in a RequestContinuation frame and returns the suspended marker when next suspends.
 * It finishes with Unit once resumed.
 */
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
    public final Object send(Object value, Continuation continuation) {
        RequestContinuation frame;
        // A frame with its sign bit set is this call being resumed. Clearing that bit restores the
        // step label; otherwise a new frame wraps the caller's continuation.
        if (continuation instanceof RequestContinuation && (((RequestContinuation) continuation).label & Integer.MIN_VALUE) != 0) {
            frame = (RequestContinuation) continuation;
            frame.label -= Integer.MIN_VALUE;
        } else {
            frame = new RequestContinuation(this, continuation);
        }
        if (frame.label == 0) {
            ResultKt.throwOnFailure(frame.result);
            frame.request = this;
            frame.label = 1;
            // Label 1 is stored before the call, so a resume after suspension only checks the
            // result instead of sending the value again.
            if (this.next.send(value, frame) == CoroutineSingletons.COROUTINE_SUSPENDED) {
                return CoroutineSingletons.COROUTINE_SUSPENDED;
            }
        } else if (frame.label == 1) {
            ResultKt.throwOnFailure(frame.result);
        } else {
            throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return Unit.INSTANCE;
    }
}
