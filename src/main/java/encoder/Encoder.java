/*
 * Keeps an encoder's error state: handleError stores the code and message, then hands the cause to
 * the callback when one is set.
 */
package encoder;

import java.util.HashSet;
import java.util.Set;
import java.util.function.Consumer;

public class Encoder {
    public Set pendingInputs = new HashSet();
    /** -1 while no error. */
    public int errorCode = -1;
    public String errorMessage;
    public Consumer callback;

    public void handleError(String message, int code, Throwable cause) {
        errorCode = code;
        errorMessage = message;
        if (callback != null) {
            callback.accept(cause);
        }
    }
}
