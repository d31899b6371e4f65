/*
 * Task object that refers to the encoder it works for.
 */
package encoder;

public class EncoderTask {
    public Encoder encoder;
}
