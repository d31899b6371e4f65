package n7;

/** Deferred: a completed job with the body's value. */
public class i0_2 extends q1_2 {
    public final Object value;

    public i0_2(Object value, Throwable cause) {
        super(cause);
        this.value = value;
    }
}
