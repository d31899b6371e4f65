package s;

import java.util.function.Supplier;

/** Lazy holder: computes the value once, on first read. */
public final class Lazy {
    private Supplier init;
    private Object value;

    public Lazy(Supplier init) {
        this.init = init;
    }

    public synchronized Object getValue() {
        if (init != null) {
            value = init.get();
            init = null;
        }
        return value;
    }
}
