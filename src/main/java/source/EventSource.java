/*
 * Declares an event source type that has no methods of its own.
 */
package source;

public interface EventSource {
}
