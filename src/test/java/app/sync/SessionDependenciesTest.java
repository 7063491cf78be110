/*
 * Tests two groups of sessions code. SessionDetails and Dependency take their equals and hashCode
 * from their fields. SessionDependencies.resolveSubscribers is called from Java with a hand-made
 * Continuation. Each Dependency holds a MutexImpl created locked, and the resolve test shows the
 * call waits until that mutex is unlocked with a subscriber set. It then resumes with a map from
 * subscriber name to subscriber and leaves the mutex unlocked.
 */
package app.sync;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import java.util.Map;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.sync.MutexImpl;
import org.junit.Test;
import sessions.SessionSubscriber;

public class SessionDependenciesTest {
    @Test
    public void detailsAndDependenciesCompareByTheirFields() {
        assertEquals(new SessionDetails("s1"), new SessionDetails("s1"));
        // The hash of a SessionDetails equals the hash of its one string field.
        assertEquals("s1".hashCode(), new SessionDetails("s1").hashCode());
        assertNotEquals(new SessionDetails("s1"), new SessionDetails("s2"));
        // A null id is rejected at construction with NullPointerException.
        assertThrows(NullPointerException.class, () -> new SessionDetails(null));
        MutexImpl mutex = new MutexImpl(true);
        Dependency a = new Dependency(mutex);
        assertEquals(a, new Dependency(mutex));
        // With no subscriber the hash is 31 times the mutex hash, so the missing subscriber counts
        // as 0. Once a subscriber is set, its own hash is added, as checked below.
        assertEquals(31 * mutex.hashCode(), a.hashCode());
        // Equality goes by the mutex object: a second locked mutex gives an unequal Dependency.
        assertNotEquals(a, new Dependency(new MutexImpl(true)));
        a.subscriber = new SessionSubscriber() {};
        assertNotEquals(a, new Dependency(mutex));
        assertEquals(31 * mutex.hashCode() + a.subscriber.hashCode(), a.hashCode());
    }

    @Test
    public void resolveWaitsForTheSubscriberThenResumes() {
        SessionDependencies dependencies = new SessionDependencies();
        Dependency dependency = new Dependency(new MutexImpl(true));
        dependencies.dependencies.put(SubscriberName.CRASHLYTICS, dependency);
        Object[] out = new Object[1];
        // The Continuation only records the value it is resumed with. The checks after unlock rely
        // on that resume arriving within the unlock call itself.
        dependencies.resolveSubscribers(new Continuation<Object>() {
            @Override
            public CoroutineContext getContext() {
                return EmptyCoroutineContext.INSTANCE;
            }

            @Override
            public void resumeWith(Object result) {
                out[0] = result;
            }
        });
        // The mutex is still locked, so resolveSubscribers has suspended and has not resumed yet.
        assertNull(out[0]);
        dependency.subscriber = new SessionSubscriber() {};
        // Unlocking with a null owner lets the waiting call take the mutex, read the subscriber
        // and resume.
        dependency.mutex.unlock(null);
        assertEquals(Map.of(SubscriberName.CRASHLYTICS, dependency.subscriber), out[0]);
        // The mutex is free after the resume, so resolveSubscribers releases it once the
        // subscriber has been read.
        assertFalse(dependency.mutex.isLocked());
    }
}
