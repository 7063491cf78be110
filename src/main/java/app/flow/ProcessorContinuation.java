/*
 * Keeps the suspended frame of ValuePairEmitter.j. The emitter, the target Sink and label survive
 * a suspension. On resume the value is recorded, the top bit of label is set, and j is called
 * again with a null first argument and this continuation.
 */
package app.flow;

import com.google.android.gms.internal.ads.ValuePairEmitter;
import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ProcessorContinuation extends ContinuationImpl {
    public final ValuePairEmitter owner;
    public ValuePairEmitter holder;
    public Sink sink;
    public Object value;
    public int label;

    public ProcessorContinuation(ValuePairEmitter owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.j(null, this);
    }
}
