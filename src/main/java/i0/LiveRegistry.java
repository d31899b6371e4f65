package i0;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executor;

/** Observers with their executors; publish hands a value to each one. */
public class LiveRegistry {
    public final Map observers = new LinkedHashMap();

    public void addObserver(m0.DirectExecutor executor, HandlerObserver observer) {
        observers.put(observer, executor);
    }

    public void publish(Object value) {
        observers.forEach((observer, executor) -> ((Executor) executor).execute(() -> ((HandlerObserver) observer).onChanged(value)));
    }
}
