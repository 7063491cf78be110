package platform;

import java.util.concurrent.CancellationException;

import app.flow.Sink;

import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Ref;

/**
 * The collector of FlowSteps.readStep (kotlinx first()): keeps the first value and stops the
 * upstream with its own abort, which readStep tells apart from other failures.
 */
public final class ValueReader implements Sink {
    public final Ref.ObjectRef result;
    public final CancellationException abort = new CancellationException("Flow was aborted, no more elements needed");

    public ValueReader(Ref.ObjectRef result) {
        this.result = result;
    }

    @Override
    public final Object send(Object value, Continuation continuation) {
        this.result.element = value;
        // The same instance is thrown every time, so readStep can match this abort by identity;
        // the value is stored just before the throw.
        throw this.abort;
    }
}
