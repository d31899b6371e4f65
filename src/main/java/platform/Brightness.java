package platform;

public enum Brightness {
    LIGHT("Brightness.light"), DARK("Brightness.dark");

    public final String value;

    Brightness(String value) {
        this.value = value;
    }

    public static Brightness fromValue(String v) throws NoSuchFieldException {
        for (Brightness b : values()) {
            if (b.value.equals(v)) return b;
        }
        throw new NoSuchFieldException("No such Brightness: " + v);
    }
}
