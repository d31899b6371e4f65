/*
 * Handles one raw incoming message and answers through the supplied reply.
 */
package channel;

import java.nio.ByteBuffer;

import messaging.BinaryReply;

public interface BinaryMessageHandler {
    void onMessage(ByteBuffer message, BinaryReply reply);
}
