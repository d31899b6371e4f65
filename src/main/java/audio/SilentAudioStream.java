/*
 * Fills each buffer's remaining space with zero bytes and leaves the position in place; it flags
 * itself started on each read until stop clears the flag.
 */
package audio;

import java.nio.ByteBuffer;
import java.util.concurrent.atomic.AtomicBoolean;

public class SilentAudioStream implements AudioStream {
    public AtomicBoolean started = new AtomicBoolean();

    @Override
    public PacketInfo read(ByteBuffer buffer) {
        started.set(true);
        int size = buffer.remaining();
        buffer.duplicate().put(new byte[size]);
        buffer.limit(buffer.position() + size);
        return new PacketInfo(size, System.nanoTime());
    }

    public void stop() {
        started.set(false);
    }
}
