/*
 * Empty marker type for the coroutine scopes passed to the builders.
 */
package n7;

public interface CoroutineScope {
}
