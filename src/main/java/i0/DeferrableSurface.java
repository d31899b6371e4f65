package i0;

/** DeferrableSurface: closed flag and use count. */
public class DeferrableSurface {
    public volatile boolean closed;
    public int uses;
}
