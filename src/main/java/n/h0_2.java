package n;

/** One registered graph-state listener: its target and the key passed back. */
public class h0_2 {
    public final StateTarget a;
    private final Object key;

    public h0_2(StateTarget target, Object key) {
        this.a = target;
        this.key = key;
    }

    public Object a() {
        return key;
    }
}
