package i0;

/** Closed flag and use count. */
public class DeferrableSurface {
    public volatile boolean closed;
    public int uses;
}
