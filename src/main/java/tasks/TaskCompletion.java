package tasks;

import java.util.ArrayList;
import java.util.List;

// The producer side of a Task.
public final class TaskCompletion {
    public final Task task = new Task();

    // Fails the task unless it is already complete, then tells its listeners; false when it was complete.
    public boolean setException(Exception e) {
        List<CompletionListener> ls;
        synchronized (task) {
            if (task.complete) return false;
            task.exception = e;
            task.complete = true;
            ls = new ArrayList<>(task.listeners);
            task.listeners.clear();
        }
        for (CompletionListener l : ls) l.onComplete(task);
        return true;
    }
}
