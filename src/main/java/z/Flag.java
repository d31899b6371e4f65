package z;

/** Closed flag of a use-case camera and a camera graph. */
public class Flag {
    public volatile boolean value;

    public boolean get() {
        return value;
    }
}
