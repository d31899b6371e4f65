package i0;

/** Camera state. */
public enum CameraState {
    CLOSING, CLOSED
}
