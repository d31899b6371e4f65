package n;

public class Checks {
    public static void l(String message) {
        throw new IllegalStateException(message);
    }

    public static String h(String prefix, Object value, String suffix) {
        return prefix + value + suffix;
    }
}
