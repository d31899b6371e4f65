package i0;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executor;

/** Observers with their executors; k publishes a value to each one. */
public class LiveRegistry {
    public final Map observers = new LinkedHashMap();

    public void j(m0.DirectExecutor executor, HandlerObserver observer) {
        observers.put(observer, executor);
    }

    public void k(Object value) {
        observers.forEach((observer, executor) -> ((Executor) executor).execute(() -> ((HandlerObserver) observer).a(value)));
    }
}
