/*
 * Answers one incoming method-channel call. success and error encode the outcome with the codec of
 * the handler's channel and send the resulting envelope through the binary reply. notImplemented
 * sends a null envelope.
 */
package platform;

import app.bridge.ChannelHandler;

import channel.MethodChannel;
import channel.MethodCodec;

import java.nio.ByteBuffer;

import messaging.BinaryReply;

/** Kind 1: answers a call that came in through a method channel's ChannelHandler. */
public class MethodResult {
    public final Object handler;
    public final Object binaryReply;

    public MethodResult(int kind, Object handler, Object binaryReply) {
        this.handler = handler;
        this.binaryReply = binaryReply;
    }

    /**
     * The handler must be a ChannelHandler whose payload is a MethodChannel, or these casts throw
     * ClassCastException; the codec is looked up again on every reply.
     */
    MethodCodec codec() {
        return ((MethodChannel) ((ChannelHandler) handler).payload).codec;
    }

    void reply(ByteBuffer envelope) {
        ((BinaryReply) binaryReply).reply(envelope);
    }

    public void success(Object result) {
        reply(codec().encodeSuccessEnvelope(result));
    }

    public void error(String code, String message, Object details) {
        reply(codec().encodeErrorEnvelope(code, message, details));
    }

    public void notImplemented() {
        reply(null);
    }
}
