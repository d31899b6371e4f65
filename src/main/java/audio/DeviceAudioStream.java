package audio;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.concurrent.Callable;

// Device audio as an InputStream that start() opens through the opener (AudioRecord's role).
public class DeviceAudioStream implements AudioStream {
    public Callable<InputStream> opener;
    public InputStream in;

    public DeviceAudioStream(Callable<InputStream> opener) {
        this.opener = opener;
    }

    public void start() {
        try {
            in = opener.call();
        } catch (Exception e) {
            throw new AudioStreamException(e);
        }
    }

    @Override
    public PacketInfo read(ByteBuffer buffer) {
        byte[] bytes = new byte[buffer.remaining()];
        int n;
        try {
            n = in.read(bytes);
        } catch (IOException e) {
            n = -1;
        }
        if (n > 0) {
            buffer.duplicate().put(bytes, 0, n);
            buffer.limit(buffer.position() + n);
        }
        return new PacketInfo(n, System.nanoTime());
    }
}
