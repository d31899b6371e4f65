/*
 * Handler run with a job's cause, which is null when the job succeeded.
 */
package n7;

public interface CompletionHandler {
    void invoke(Throwable cause);
}
