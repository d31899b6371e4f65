/*
 * Callback that receives the reply bytes for a sent binary message.
 */
package messaging;

import java.nio.ByteBuffer;

public interface BinaryReply {
    void reply(ByteBuffer reply);
}
