/*
 * Unchecked wrapper that DeviceAudioStream.start throws when its opener fails.
 */
package audio;

public class AudioStreamException extends RuntimeException {
    public AudioStreamException(Throwable cause) {
        super(cause);
    }
}
