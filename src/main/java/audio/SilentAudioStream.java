package audio;

import java.nio.ByteBuffer;
import java.util.concurrent.atomic.AtomicBoolean;

public class SilentAudioStream implements AudioStream {
    public AtomicBoolean started = new AtomicBoolean();

    @Override
    public PacketInfo read(ByteBuffer buffer) {
        started.set(true);
        int n = buffer.remaining();
        buffer.duplicate().put(new byte[n]);
        buffer.limit(buffer.position() + n);
        return new PacketInfo(n, System.nanoTime());
    }

    public void stop() {
        started.set(false);
    }
}
