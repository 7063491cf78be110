/*
 * Combines Processor and Sink, so one object both receives and forwards values.
 */
package app.flow;

public interface Pipe extends Processor, Sink {
}
