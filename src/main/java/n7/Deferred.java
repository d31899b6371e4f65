package n7;

/** Deferred: a completed job with the body's value. */
public class Deferred extends Job {
    public final Object value;

    public Deferred(Object value, Throwable cause) {
        super(cause);
        this.value = value;
    }
}
