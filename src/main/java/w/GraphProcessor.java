package w;

/** Graph processor: q lock; f() starts processing. */
public class GraphProcessor {
    public final Object q = new Object();
    public boolean started;

    public void f() {
        started = true;
    }
}
