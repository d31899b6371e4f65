/*
 * Brightness values, each paired with its serialized string.
 */
package platform;

public enum Brightness {
    LIGHT("Brightness.light"), DARK("Brightness.dark");

    public final String value;

    Brightness(String value) {
        this.value = value;
    }

    /**
     * Matches the string value, not the enum name: "Brightness.dark" gives DARK, while "DARK"
     * throws NoSuchFieldException.
     */
    public static Brightness fromValue(String text) throws NoSuchFieldException {
        for (Brightness brightness : values()) {
            if (brightness.value.equals(text)) {
                return brightness;
            }
        }
        throw new NoSuchFieldException("No such Brightness: " + text);
    }
}
