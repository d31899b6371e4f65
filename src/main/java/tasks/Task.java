package tasks;

import java.util.ArrayList;
import java.util.List;

/** The outcome of a pending Play-services call; its TaskCompletion ends it. */
public final class Task {
    public boolean complete;
    public Exception exception;
    final List<CompletionListener> listeners = new ArrayList<>();

    /** Called at once when the task is already complete. */
    public void addListener(CompletionListener listener) {
        synchronized (this) {
            if (!complete) {
                listeners.add(listener);
                return;
            }
        }
        listener.onComplete(this);
    }
}
