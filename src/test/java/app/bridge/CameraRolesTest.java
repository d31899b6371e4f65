/*
 * Robolectric tests of ChannelHandler built with different argument sets, each acting as one
 * camera or audio helper. They cover filling audio buffers with amplitude, mute, throttling and
 * retry, dropping or reporting buffer and encoder failures, capture request completion and errors,
 * an image reader proxy, audio settings and a clock converter. Buffer requests, submitted buffers
 * and callback events are recorded in shared lists, whose contents and counts are checked.
 */
package app.bridge;

import static org.junit.Assert.*;

import android.media.MediaCodec;
import android.util.Rational;
import android.util.Size;
import audio.*;
import callback.AudioCallback;
import capture.*;
import client.CaptureStage;
import core.*;
import encoder.*;
import futures.FutureCallback;
import info.ImageInfo;
import java.io.ByteArrayInputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.Proxy;
import java.nio.ByteBuffer;
import java.util.*;
import location.TimeSource;
import mediaspec.AudioSpec;
import metadata.ImageMetadata;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import pipeline.*;
import reader.ImageReaderHandle;
import util.TimeConverter;

@RunWith(RobolectricTestRunner.class)
public class CameraRolesTest {
    /**
     * Each buffer request from an AudioSource lands here as its callback, so a test can answer it
     * later by index.
     */
    List<FutureCallback> asked = new ArrayList<>();
    /**
     * sent gets each buffer as it is submitted; events gets amplitudes, errors and other callback
     * values in order.
     */
    List<Object> sent = new ArrayList<>(), events = new ArrayList<>();

    AudioSource source(byte... d) {
        AudioSource s = new AudioSource();
        s.isSending = true;
        s.audioFormat = 2;
        // The provider only records the request, so the test supplies the buffer.
        s.bufferProvider = asked::add;
        s.audioStream = new DeviceAudioStream(() -> new ByteArrayInputStream(d));
        s.audioStream.start();
        s.silentStream = new SilentAudioStream();
        // An inline executor makes callback events land in events before the triggering call
        // returns.
        s.callbackExecutor = Runnable::run;
        s.callback = new AudioCallback() {
            public void onAmplitudeValue(double a) { events.add(a); }
            public void onError(Throwable t) { events.add(t); }
        };
        return s;
    }

    InputBuffer fill(AudioSource s) {
        InputBuffer b = new InputBuffer(ByteBuffer.allocate(4), sent::add);
        // The handler is bound to the source's current provider, which makes this request current
        // rather than stale.
        new ChannelHandler(4, s, s.bufferProvider).onSuccess(b);
        return b;
    }

    @Test
    public void audioBuffers() {
        AudioSource s = source(new byte[]{64, 0, 0, 1});
        // This asks for a buffer, adding asked[0]; answering it reads the 4 bytes and submits the
        // buffer.
        s.sendNextBuffer();
        InputBuffer b = new InputBuffer(ByteBuffer.allocate(4), sent::add);
        long t0 = System.nanoTime() / 1000;
        asked.get(0).onSuccess(b);
        assertEquals(List.of(b), sent);
        assertEquals(4, b.byteBuffer.limit());
        assertTrue(b.presentationTimeUs >= t0 && b.presentationTimeUs <= System.nanoTime() / 1000);
        // The two 16-bit samples are 0x4000 and 0x0001, so the amplitude is the larger one, 16384,
        // over 32767.
        assertEquals(List.of(16384 / 32767.0), events);
        // Exhausted stream: cancelled, next buffer still asked; a terminated buffer fails.
        InputBuffer e = fill(s);
        assertTrue(e.terminated.get());
        // asked[1] came from the first success and asked[2] from this fill, so a new request
        // follows even a cancelled buffer.
        assertThrows(IllegalStateException.class, () -> asked.get(2).onSuccess(e));
        // Stale provider and stopped source cancel without reading.
        InputBuffer st = new InputBuffer(ByteBuffer.allocate(4), sent::add);
        // A fresh method reference is a different provider object, so this handler is stale.
        new ChannelHandler(4, s, (BufferProvider) asked::add).onSuccess(st);
        s.isSending = false;
        InputBuffer st2 = fill(s);
        assertTrue(st.terminated.get() && st2.terminated.get());
        assertEquals(1, sent.size());
        // Neither the stale path nor the stopped path submits or asks again, leaving one sent
        // buffer and three requests.
        assertEquals(3, asked.size());
        // A read into a used buffer scans only the new sample.
        AudioSource n = source(new byte[]{0, 100});
        new ChannelHandler(4, n, n.bufferProvider).onSuccess(new InputBuffer(ByteBuffer.wrap(new byte[]{0, 1, 127, 127}), sent::add));
        // Only two bytes are read, written at the start, so 0,100 gives 100 and the old 127,127
        // tail is not scanned.
        assertEquals(100 / 32767.0, events.get(1));
    }

    @Test
    public void audioMuteThrottleFormat() {
        AudioSource m = source(new byte[]{64, 0, 64, 0});
        m.isMuted = true;
        // When muted, the buffer is zero-filled and the reported amplitude is 0.0.
        assertArrayEquals(new byte[4], fill(m).byteBuffer.array());
        assertEquals(List.of(0.0), events);
        AudioSource t = source(new byte[]{1, 1, 1, 1});
        // A last timestamp one second in the future suppresses t's amplitude event.
        t.lastAmplitudeTimestamp = System.nanoTime() + 1_000_000_000L;
        fill(t);
        AudioSource f = source(new byte[]{1, 1, 1, 1});
        // Format 4 gets no amplitude event either, yet all three buffers are still submitted.
        f.audioFormat = 4;
        fill(f);
        assertEquals(1, events.size());
        assertEquals(3, sent.size());
    }

    @Test
    public void audioRetry() {
        AudioSource r = source(new byte[]{1, 1, 1, 1});
        DeviceAudioStream good = r.audioStream;
        // The supplier throws, so restarting this stream fails.
        r.audioStream = new DeviceAudioStream(() -> { throw new Exception(); });
        r.isRetrying = true;
        // A start of 1 ns puts the retry interval long in the past.
        r.retryStartNanos = 1;
        long t0 = System.nanoTime();
        assertArrayEquals(new byte[4], fill(r).byteBuffer.array());
        // The failed restart keeps retrying, plays silence and restarts the retry clock.
        assertTrue(r.isRetrying && r.silentStream.started.get() && r.retryStartNanos >= t0);
        r.audioStream = good;
        r.retryIntervalNanos = Long.MAX_VALUE;
        // With an unbounded interval no restart is tried, even though the stream would now work.
        fill(r);
        assertTrue(r.isRetrying);
        r.retryStartNanos = 1;
        r.retryIntervalNanos = 0;
        // With the start back at 1 and a zero interval, the restart succeeds: real bytes flow,
        // retrying ends and the silent stream stops.
        assertArrayEquals(new byte[]{1, 1, 1, 1}, fill(r).byteBuffer.array());
        assertFalse(r.isRetrying || r.silentStream.started.get());
    }

    @Test
    public void audioFailure() {
        AudioSource s = source();
        ChannelHandler c = new ChannelHandler(4, s, s.bufferProvider);
        // An IllegalStateException from the current handler is not passed to onError.
        c.onFailure(new IllegalStateException());
        // A failure through a stale provider is dropped as well.
        new ChannelHandler(4, s, (BufferProvider) asked::add).onFailure(new RuntimeException());
        RuntimeException x = new RuntimeException();
        c.onFailure(x);
        // Only x reaches the callback.
        assertEquals(List.of(x), events);
    }

    @Test
    public void encoderInput() throws Exception {
        Encoder enc = new Encoder();
        enc.callback = events::add;
        EncoderTask task = new EncoderTask();
        task.encoder = enc;
        EncoderInput in = new InputBuffer(null, null);
        ChannelHandler c = new ChannelHandler(16, task, in);
        enc.pendingInputs.add(in);
        // Success removes the input from the encoder's pending list without any callback.
        c.onSuccess(null);
        assertTrue(enc.pendingInputs.isEmpty() && events.isEmpty());
        enc.pendingInputs.add(in);
        // A failure removes it too; a plain exception leaves errorCode at 0.
        c.onFailure(new RuntimeException("x"));
        assertTrue(enc.pendingInputs.isEmpty() && enc.errorCode == 0);
        // The CodecException constructor taking (int, int, String) is not public, so it is reached
        // by reflection.
        Constructor<MediaCodec.CodecException> k =
                MediaCodec.CodecException.class.getDeclaredConstructor(int.class, int.class, String.class);
        k.setAccessible(true);
        c.onFailure(k.newInstance(5, 1, "codec"));
        // A CodecException built with (5, 1, "codec") leaves errorCode at 1, and each of the two
        // failures sent one callback event.
        assertEquals(1, enc.errorCode);
        assertEquals(2, events.size());
    }

    @Test
    public void captureRequests() {
        CaptureStage st = new CaptureStage();
        CaptureRequest rq = new CaptureRequest();
        ChannelHandler h = new ChannelHandler(1, rq, null);
        st.currentRequest = rq;
        st.requestHandler = h;
        // A failure for a different request leaves the stage's current request alone.
        new ChannelHandler(23, st, new CaptureRequest()).onFailure(new RuntimeException());
        assertSame(rq, st.currentRequest);
        // A failure for the current request clears it and the request handler's payload.
        new ChannelHandler(23, st, rq).onFailure(new RuntimeException());
        assertTrue(st.currentRequest == null && h.payload == null);
        int[] done = {0};
        RequestProcessor p = new RequestProcessor();
        p.requestTracker = () -> done[0]++;
        CaptureInput ci = new CaptureInput();
        ci.errorListener = events::add;
        p.settings = new AudioSettingsBuilder();
        p.settings.sourceFormat = ci;
        CaptureConfig cfg = new CaptureConfig();
        cfg.tagBundle = new TagBundle(Map.of("CAPTURE_CONFIG_ID_KEY", 9));
        CaptureResult res = new CaptureResult();
        ChannelHandler c = new ChannelHandler(22, p, new ChannelHandler(1, res, new ArrayList<>(List.of(cfg))));
        c.onSuccess(null);
        RuntimeException x = new RuntimeException();
        c.onFailure(x);
        CaptureError e = (CaptureError) events.get(0);
        // The config's tag gives request id 9; a plain exception is wrapped in a CaptureException
        // with code 2 and the original as its cause.
        assertTrue(e.requestId == 9 && e.exception.code == 2);
        assertSame(x, e.exception.getCause());
        cfg.tagBundle = TagBundle.EMPTY;
        CaptureException ce = new CaptureException("c", 4, null);
        // Without the id tag the request id is -1, and a CaptureException is passed on unwrapped.
        c.onFailure(ce);
        e = (CaptureError) events.get(1);
        assertEquals(-1, e.requestId);
        assertSame(ce, e.exception);
        res.aborted = true;
        // An aborted result sends no error.
        c.onFailure(x);
        assertEquals(2, events.size());
        // The tracker counted three of the four completions.
        assertEquals(3, done[0]);
    }

    @Test
    public void imageReaderProxy() {
        List<String> calls = new ArrayList<>();
        Object[] arg = {null};
        SettableImage img = new SettableImage(null, new Size(4, 3), new ImageMetadata(new ImageInfo(null, TagBundle.EMPTY, 7)));
        ImageReaderHandle hd = (ImageReaderHandle) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class[]{ImageReaderHandle.class}, (o, m, a) -> {
                    calls.add(m.getName());
                    arg[0] = a == null ? arg[0] : a[0];
                    Class r = m.getReturnType();
                    // Every int method answers 5 and image methods answer img; arg keeps the
                    // latest first argument, which is used below to reach the registered listener.
                    return r == int.class ? 5 : r == CameraImage.class ? img : null;
                });
        ChannelHandler px = new ChannelHandler(hd);
        CaptureRequest rq = new CaptureRequest();
        rq.tagKey = "k";
        rq.tagValues = List.of("v", "w");
        px.payload = rq;
        // The four size values come from the proxy, 5 each, not from img's 4x3.
        assertEquals(20, px.getWidth() + px.getHeight() + px.getImageFormat() + px.getMaxImages());
        px.getSurface();
        CameraImage i1 = px.acquireNextImage(), i2 = px.acquireLatestImage();
        // The first image is tagged with the request's key and first value, v; the next one gets
        // the empty bundle.
        assertEquals(Map.of("k", "v"), i1.getImageInfo().info.tagBundle.tagMap);
        assertSame(TagBundle.EMPTY, i2.getImageInfo().info.tagBundle);
        assertEquals(7, i1.getImageInfo().getTimestamp());
        // The listener handed to the reader, caught in arg, is then fired with the reader itself
        // and delivers the proxy, not the handle, to events.
        px.setOnImageAvailableListener(events::add, null);
        ((ImageAvailableListener) arg[0]).onImageAvailable(hd);
        assertEquals(List.of(px), events);
        px.clearOnImageAvailableListener();
        px.close();
        // Ten distinct reader methods match the ten proxy methods called, so every call was
        // forwarded.
        assertEquals(10, new HashSet<>(calls).size());
    }

    @Test
    public void audioSettingsAndClock() {
        AudioSettings a = (AudioSettings) new ChannelHandler(new AudioSpec(), new Rational(2, 1)).get();
        // Defaults give a capture rate of 44100, and with the 2/1 ratio an encode rate of 22050.
        assertEquals(List.of(5, 2, 1, 44100, 22050),
                List.of(a.audioSource, a.sourceFormat, a.channelCount, a.captureSampleRate, a.encodeSampleRate));
        ChannelHandler clk = new ChannelHandler(0, new TimeSource() {
            public long uptime() { return 5; }
            public long realtime() { return 7; }
        }, (TimeConverter) v -> (Long) v * 1000);
        // Both clock readings pass through the converter, 5 to 5000 and 7 to 7000.
        assertEquals(5000, clk.uptime());
        assertEquals(7000, clk.realtime());
    }
}
