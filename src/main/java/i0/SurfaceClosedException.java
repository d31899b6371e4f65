/*
 * Unchecked exception type for a closed surface, carrying no extra data.
 */
package i0;

public class SurfaceClosedException extends RuntimeException {
}
