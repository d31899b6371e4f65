package i0;

/** SurfaceClosedException. */
public class SurfaceClosedException extends RuntimeException {
}
