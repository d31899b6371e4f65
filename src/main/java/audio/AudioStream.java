package audio;

import java.nio.ByteBuffer;

/** Writes at the buffer's position without moving it. */
public interface AudioStream {
    PacketInfo read(ByteBuffer buffer);
}
