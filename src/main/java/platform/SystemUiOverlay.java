/*
 * Maps the string names of system UI overlays to their enum constants.
 */
package platform;

public enum SystemUiOverlay {
    TOP_OVERLAYS("SystemUiOverlay.top"), BOTTOM_OVERLAYS("SystemUiOverlay.bottom");

    public final String value;

    SystemUiOverlay(String value) {
        this.value = value;
    }

    /**
     * Scans the constants in order for an exact match; unknown or null text throws
     * NoSuchFieldException.
     */
    public static SystemUiOverlay fromValue(String text) throws NoSuchFieldException {
        for (SystemUiOverlay overlay : values()) {
            if (overlay.value.equals(text)) {
                return overlay;
            }
        }
        throw new NoSuchFieldException("No such SystemUiOverlay: " + text);
    }
}
