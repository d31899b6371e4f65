/*
 * Encodes method calls and result envelopes to bytes and back; in both implementations here,
 * decodeEnvelope returns a success value or throws ReplyException for an error.
 */
package channel;

import app.bridge.ChannelHandler;

import java.nio.ByteBuffer;

public interface MethodCodec {
    ChannelHandler decodeMethodCall(ByteBuffer message);
    ByteBuffer encodeMethodCall(ChannelHandler call);
    ByteBuffer encodeSuccessEnvelope(Object result);
    ByteBuffer encodeErrorEnvelope(String code, String message, Object details);
    ByteBuffer encodeErrorEnvelope(String message, String stackTrace);
    Object decodeEnvelope(ByteBuffer envelope);
}
