/*
 * Throws IllegalStateException unconditionally, either bare or with the given message.
 */
package util;

public class StateChecks {
    public static void fail() {
        throw new IllegalStateException();
    }

    public static void checkState(String message) {
        throw new IllegalStateException(message);
    }
}
