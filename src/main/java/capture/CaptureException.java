/*
 * Unchecked capture failure carrying a numeric code alongside its message and cause.
 */
package capture;

public class CaptureException extends RuntimeException {
    public int code;

    public CaptureException(String message, int code, Throwable cause) {
        super(message, cause);
        this.code = code;
    }
}
