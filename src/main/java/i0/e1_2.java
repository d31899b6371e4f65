package i0;

/** SurfaceClosedException. */
public class e1_2 extends RuntimeException {
}
