/*
 * Mirrors Firebase's getSubscriber and getRegisteredSubscribers, but Firebase keeps this map
 * private and fills it through addDependency and register. This stub has neither method, so
 * entries and subscribers appear only when outside code writes the public map directly.
 */
package app.sync;

import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.ResultKt;
import kotlin.collections.MapsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.sync.Mutex;

import sessions.SessionSubscriber;

/**
 * Stands in for com.google.firebase.sessions.api.FirebaseSessionsDependencies (Firebase Sessions is
 * not served): the subscribers by name, each behind a mutex that stays locked until it registers.
 */
public final class SessionDependencies {
    public final Map dependencies = Collections.synchronizedMap(new LinkedHashMap());

    public final SessionSubscriber getSubscriber(SubscriberName name) {
        Dependency dependency = (Dependency) this.dependencies.get(name);
        if (dependency == null) {
            throw new IllegalStateException("Cannot get dependency " + name + ". Dependencies should be added at class load time.");
        }
        if (dependency.subscriber == null) {
            throw new IllegalStateException("Subscriber " + name + " has not been registered.");
        }
        return dependency.subscriber;
    }

    /**
     * getRegisteredSubscribers: every subscriber by name, each read under its own mutex, so the
     * call suspends until all of them have registered.
     */
    public final Object resolveSubscribers(Continuation continuation) {
        ResolveContinuation state;
        if (continuation instanceof ResolveContinuation && (((ResolveContinuation) continuation).label & Integer.MIN_VALUE) != 0) {
            state = (ResolveContinuation) continuation;
            state.label -= Integer.MIN_VALUE;
        } else {
            state = new ResolveContinuation(this, continuation);
        }
        ResultKt.throwOnFailure(state.result);
        if (state.label == 0) {
            state.dependencies = this.dependencies;
            state.resolved = new LinkedHashMap(MapsKt.mapCapacity(this.dependencies.size()));
            state.iterator = this.dependencies.entrySet().iterator();
        } else if (state.label == 1) {
            take(state);
        } else {
            throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        Iterator iterator = state.iterator;
        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            state.value = entry.getKey();
            state.current = (SubscriberName) entry.getKey();
            state.mutex = ((Dependency) entry.getValue()).mutex;
            state.label = 1;
            if (state.mutex.lock(null, state) == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return IntrinsicsKt.getCOROUTINE_SUSPENDED();
            }
            take(state);
        }
        return state.resolved;
    }

    private void take(ResolveContinuation state) {
        Mutex mutex = state.mutex;
        try {
            state.resolved.put(state.value, getSubscriber(state.current));
        } finally {
            mutex.unlock(null);
        }
    }
}
