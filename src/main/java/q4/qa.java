package q4;

public class qa {
    static final m0.a i = new m0.a();

    public static m0.a a() {
        return i;
    }
}
