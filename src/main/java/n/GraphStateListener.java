package n;

/** One registered graph-state listener: its target and the key passed back. */
public class GraphStateListener {
    public final StateTarget target;
    private final Object key;

    public GraphStateListener(StateTarget target, Object key) {
        this.target = target;
        this.key = key;
    }

    public Object getKey() {
        return key;
    }
}
