package app.sync;

import java.util.Iterator;
import java.util.Map;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlinx.coroutines.sync.Mutex;

/**
 * Keeps the suspended frame of SessionDependencies.resolveSubscribers while it walks the
 * dependencies map. The iterator, the current SubscriberName, the mutex in use and the resolved
 * map being built survive a suspension. On resume only this continuation is passed back in.
 */
public final class ResolveContinuation extends ContinuationImpl {
    public SubscriberName current;
    public Map dependencies;
    public Iterator iterator;
    public Mutex mutex;
    public final SessionDependencies owner;
    public Map resolved;
    public Object result;
    public int label;
    public Object value;

    public ResolveContinuation(SessionDependencies owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.resolveSubscribers(this);
    }
}
