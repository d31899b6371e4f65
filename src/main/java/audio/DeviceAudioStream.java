/*
 * Reads device audio into caller buffers; start must run before read, because read uses the stream
 * that start opened.
 */
package audio;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.concurrent.Callable;

/** Device audio as an InputStream that start() opens through the opener (AudioRecord's role). */
public class DeviceAudioStream implements AudioStream {
    public Callable<InputStream> opener;
    public InputStream in;

    public DeviceAudioStream(Callable<InputStream> opener) {
        this.opener = opener;
    }

    public void start() {
        try {
            in = opener.call();
        } catch (Exception exception) {
            throw new AudioStreamException(exception);
        }
    }

    @Override
    public PacketInfo read(ByteBuffer buffer) {
        // One read call fills at most the space left in the buffer.
        byte[] bytes = new byte[buffer.remaining()];
        int size;
        try {
            size = in.read(bytes);
        } catch (IOException exception) {
            // A failed read is reported the same way as end of stream, as size -1.
            size = -1;
        }
        if (size > 0) {
            // Writing through a duplicate keeps the position; the limit then marks the end of the
            // new data, so position 0 with 1000 bytes read gives limit 1000.
            buffer.duplicate().put(bytes, 0, size);
            buffer.limit(buffer.position() + size);
        }
        return new PacketInfo(size, System.nanoTime());
    }
}
