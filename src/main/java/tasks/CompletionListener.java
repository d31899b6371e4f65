/*
 * Callback that receives a Task once that task has finished.
 */
package tasks;

public interface CompletionListener {
    void onComplete(Task task);
}
