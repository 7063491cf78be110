/*
 * Suspend-style contract: process pushes output to the given Sink and returns a result or
 * suspension marker.
 */
package app.flow;

import kotlin.coroutines.Continuation;

public interface Processor {
    Object process(Sink sink, Continuation continuation);
}
