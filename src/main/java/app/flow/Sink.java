package app.flow;

import kotlin.coroutines.Continuation;

/**
 * Receives one value per call and may suspend through the continuation.
 */
public interface Sink {
    Object send(Object obj, Continuation continuation);
}
