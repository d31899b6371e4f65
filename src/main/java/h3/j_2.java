package h3;

// Lazily shared UTF-8 helper.
public class j_2 {
    public static j_2 j;
    public final int kind;

    public j_2(int kind) {
        this.kind = kind;
    }
}
