package h3;

/** UTF-8 helper, created once on first use and kept in j. */
public class j_2 {
    public static j_2 j;
    public final int kind;

    public j_2(int kind) {
        this.kind = kind;
    }
}
