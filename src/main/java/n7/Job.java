package n7;

/**
 * Job; the launcher runs bodies at once, so every job is already complete (cause null on success).
 */
public class Job {
    public final Throwable cause;

    public Job(Throwable cause) {
        this.cause = cause;
    }

    public void invokeOnCompletion(CompletionHandler handler) {
        handler.invoke(cause);
    }
}
