/*
 * Adapts an OutcomeReceiver to a coroutine continuation, resuming it with the result or with a
 * failure. The inherited AtomicBoolean marks that an outcome has arrived, and compareAndSet lets
 * only the first of onResult or onError resume the continuation; later calls are ignored.
 */
package app.compat;

import android.os.OutcomeReceiver;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;

import java.util.concurrent.atomic.AtomicBoolean;

public final class ContinuationOutcomeReceiver extends AtomicBoolean implements OutcomeReceiver {
    public final Continuation<Object> continuation;

    public ContinuationOutcomeReceiver(Continuation continuation) {
        super(false);
        this.continuation = continuation;
    }

    public final void onError(Throwable throwable) {
        if (compareAndSet(false, true)) {
            continuation.resumeWith(ResultKt.createFailure(throwable));
        }
    }

    public final void onResult(Object result) {
        if (compareAndSet(false, true)) {
            continuation.resumeWith(result);
        }
    }

    @Override
    public final String toString() {
        // The reported value shows whether an outcome has already been received.
        return "ContinuationOutcomeReceiver(outcomeReceived = " + get() + ')';
    }
}
