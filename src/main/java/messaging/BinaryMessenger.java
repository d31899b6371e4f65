/*
 * Sends byte messages on named channels with a reply callback, and registers a handler per
 * channel.
 */
package messaging;

import channel.BinaryMessageHandler;

import java.nio.ByteBuffer;

public interface BinaryMessenger {
    void send(String channel, ByteBuffer message, BinaryReply callback);
    void setMessageHandler(String channel, BinaryMessageHandler handler);
}
