package i0;

/** DeferrableSurface: closed flag and use count. */
public class g1_2 {
    public volatile boolean closed;
    public int uses;
}
