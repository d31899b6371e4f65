/*
 * Static helpers: fail always throws IllegalStateException, and concat joins prefix, value and
 * suffix as text.
 */
package n;

public class Checks {
    public static void fail(String message) {
        throw new IllegalStateException(message);
    }

    public static String concat(String prefix, Object value, String suffix) {
        return prefix + value + suffix;
    }
}
