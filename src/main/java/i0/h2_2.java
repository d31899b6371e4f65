package i0;

public class h2_2 {
    public static final h2_2 c = new h2_2();
    public final LiveRegistry a = new LiveRegistry();
}
