package n7;

/**
 * Job; the launcher runs bodies at once, so every job is already complete (cause null on success).
 */
public class q1_2 {
    public final Throwable cause;

    public q1_2(Throwable cause) {
        this.cause = cause;
    }

    public void N(CompletionHandler handler) {
        handler.invoke(cause);
    }
}
