package i0;

public class SharedRegistry {
    public static final SharedRegistry c = new SharedRegistry();
    public final LiveRegistry a = new LiveRegistry();
}
