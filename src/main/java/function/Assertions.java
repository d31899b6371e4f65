/*
 * Throws IllegalStateException with the message whenever the condition is false.
 */
package function;

public class Assertions {
    public static void check(String message, boolean condition) {
        if (!condition) {
            throw new IllegalStateException(message);
        }
    }
}
