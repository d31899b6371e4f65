package n;

/** One registered graph-state listener: its target and the key passed back. */
public class GraphStateListener {
    public final StateTarget a;
    private final Object key;

    public GraphStateListener(StateTarget target, Object key) {
        this.a = target;
        this.key = key;
    }

    public Object a() {
        return key;
    }
}
