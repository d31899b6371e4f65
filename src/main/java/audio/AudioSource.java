/*
 * Mutable state for one audio source: stream choices, retry timing, mute and amplitude values, and
 * the callback with its executor. sendNextBuffer asks the buffer provider for a buffer and passes
 * it a kind 4 ChannelHandler that holds this source and the provider.
 */
package audio;

import app.bridge.ChannelHandler;

import callback.AudioCallback;

import encoder.BufferProvider;

import java.util.concurrent.Executor;

public class AudioSource {
    public boolean isSending;
    public boolean isRetrying;
    public boolean isMuted;
    public SilentAudioStream silentStream;
    public DeviceAudioStream audioStream;
    public BufferProvider bufferProvider;
    public long retryStartNanos;
    public long retryIntervalNanos;
    public long lastAmplitudeTimestamp;
    public byte[] zeroBytes;
    public Executor callbackExecutor;
    public AudioCallback callback;
    public int audioFormat;
    public double amplitude;

    public void sendNextBuffer() {
        bufferProvider.acquireBuffer(new ChannelHandler(4, this, bufferProvider));
    }
}
