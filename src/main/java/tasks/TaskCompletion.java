package tasks;

import java.util.ArrayList;
import java.util.List;

/** The producer side of a Task. */
public final class TaskCompletion {
    public final Task task = new Task();

    /** Fails the task unless it is already complete, then tells its listeners; false when it was complete. */
    public boolean setException(Exception exception) {
        List<CompletionListener> listeners;
        synchronized (task) {
            if (task.complete) {
                return false;
            }
            task.exception = exception;
            task.complete = true;
            listeners = new ArrayList<>(task.listeners);
            task.listeners.clear();
        }
        for (CompletionListener listener : listeners) {
            listener.onComplete(task);
        }
        return true;
    }
}
