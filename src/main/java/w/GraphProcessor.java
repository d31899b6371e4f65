package w;

/** Graph processor: start() starts processing. */
public class GraphProcessor {
    public final Object lock = new Object();
    public boolean started;

    public void start() {
        started = true;
    }
}
