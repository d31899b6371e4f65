package i0;

/** Camera state. */
public enum h0_2 {
    CLOSING, CLOSED
}
