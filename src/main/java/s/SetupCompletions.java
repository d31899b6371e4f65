package s;

import n7.CompletionHandler;

/** Notes each finished surface setup; count is how many. */
public class SetupCompletions implements CompletionHandler {
    public static final SetupCompletions INSTANCE = new SetupCompletions();
    public int count;

    public synchronized void invoke(Throwable cause) {
        count++;
    }
}
