package n;

public class z0_2 {
    public static void l(String message) {
        throw new IllegalStateException(message);
    }

    public static String h(String prefix, Object value, String suffix) {
        return prefix + value + suffix;
    }
}
