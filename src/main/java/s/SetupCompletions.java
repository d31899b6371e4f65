package s;

import n7.CompletionHandler;

/** Notes each finished surface setup; n counts them. */
public class SetupCompletions implements CompletionHandler {
    public static final SetupCompletions h = new SetupCompletions();
    public int n;

    public synchronized void invoke(Throwable cause) {
        n++;
    }
}
