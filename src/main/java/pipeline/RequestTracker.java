package pipeline;

/** Ends a request's hold once it is done. */
public interface RequestTracker {
    void markDone();
}
