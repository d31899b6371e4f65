package s;

import n7.CompletionHandler;

/** Notes each finished surface setup; n counts them. */
public class n2_2 implements CompletionHandler {
    public static final n2_2 h = new n2_2();
    public int n;

    public synchronized void invoke(Throwable cause) {
        n++;
    }
}
