/*
 * Converts one value to bytes and back; null maps to null in both implementations.
 */
package channel;

import java.nio.ByteBuffer;

public interface MessageCodec {
    Object decodeMessage(ByteBuffer message);
    ByteBuffer encodeMessage(Object message);
}
