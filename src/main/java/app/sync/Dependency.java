/*
 * Value type pairing a coroutine Mutex with an optional SessionSubscriber, which starts as null.
 * Equality and hashing cover both fields, so reassigning subscriber changes the hash: an instance
 * used as a map key or set member must not have subscriber changed while it is stored.
 */
package app.sync;

import kotlinx.coroutines.sync.Mutex;
import kotlinx.coroutines.sync.MutexImpl;

import kotlin.jvm.internal.Intrinsics;

import sessions.SessionSubscriber;

public final class Dependency {
    public final Mutex mutex;
    public SessionSubscriber subscriber;

    /**
     * Accepts only a MutexImpl but exposes it through the Mutex interface.
     */
    public Dependency(MutexImpl mutexLock) {
        this.mutex = mutexLock;
        this.subscriber = null;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Dependency)) {
            return false;
        }
        Dependency dependency = (Dependency) obj;
        if (!Intrinsics.areEqual(this.mutex, dependency.mutex)) {
            return false;
        }
        return Intrinsics.areEqual(this.subscriber, dependency.subscriber);
    }

    @Override
    public final int hashCode() {
        // Hash is 31 times the mutex hash plus the subscriber hash, or plus 0 when subscriber is
        // null. For example, a mutex hash of 2 with no subscriber gives 62.
        int hashCode = this.mutex.hashCode() * 31;
        SessionSubscriber sessionSubscriber = this.subscriber;
        return hashCode + (sessionSubscriber == null ? 0 : sessionSubscriber.hashCode());
    }

    @Override
    public final String toString() {
        return "Dependency(mutex=" + this.mutex + ", subscriber=" + this.subscriber + ")";
    }
}
