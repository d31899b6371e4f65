/*
 * Marker type for the inputs fed to an encoder, such as InputBuffer.
 */
package encoder;

public interface EncoderInput {
}
