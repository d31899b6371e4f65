package platform;

public enum SystemUiOverlay {
    TOP_OVERLAYS("SystemUiOverlay.top"), BOTTOM_OVERLAYS("SystemUiOverlay.bottom");

    public final String value;

    SystemUiOverlay(String value) {
        this.value = value;
    }

    public static SystemUiOverlay fromValue(String v) throws NoSuchFieldException {
        for (SystemUiOverlay o : values()) {
            if (o.value.equals(v)) return o;
        }
        throw new NoSuchFieldException("No such SystemUiOverlay: " + v);
    }
}
