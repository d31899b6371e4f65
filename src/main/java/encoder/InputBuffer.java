/*
 * Wraps a byte buffer with its presentation time and the consumer that takes it; one atomic flag
 * lets either submit or cancel end it, whichever comes first.
 */
package encoder;

import java.nio.ByteBuffer;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.Consumer;

/** submit hands the buffer to the codec's consumer; cancel gives it back unused. Either ends it once. */
public class InputBuffer implements EncoderInput {
    public AtomicBoolean terminated = new AtomicBoolean();
    public ByteBuffer byteBuffer;
    public Consumer codec;
    public long presentationTimeUs;

    public InputBuffer(ByteBuffer byteBuffer, Consumer codec) {
        this.byteBuffer = byteBuffer;
        this.codec = codec;
    }

    public void setPresentationTimeUs(long timeUs) {
        presentationTimeUs = timeUs;
    }

    public boolean submit() {
        // The flag is set before the consumer runs, so concurrent or repeated calls reach the
        // consumer at most once and the later caller gets false.
        if (!terminated.compareAndSet(false, true)) {
            return false;
        }
        codec.accept(this);
        return true;
    }

    public boolean cancel() {
        return terminated.compareAndSet(false, true);
    }
}
