package w;

/** Graph processor: q lock; f() starts processing. */
public class g0_2 {
    public final Object q = new Object();
    public boolean started;

    public void f() {
        started = true;
    }
}
