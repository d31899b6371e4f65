/*
 * Immutable set of five audio parameters, produced by AudioSettingsBuilder.build once none of them
 * is -1.
 */
package audio;

import java.util.List;

public class AudioSettings {
    /** Common sample rates. */
    public static List VALUES = List.of(48000, 44100, 22050, 16000, 11025, 8000);
    public final int audioSource;
    public final int sourceFormat;
    public final int captureSampleRate;
    public final int encodeSampleRate;
    public final int channelCount;

    public AudioSettings(int audioSource, int sourceFormat, int captureSampleRate, int encodeSampleRate, int channelCount) {
        this.audioSource = audioSource;
        this.sourceFormat = sourceFormat;
        this.captureSampleRate = captureSampleRate;
        this.encodeSampleRate = encodeSampleRate;
        this.channelCount = channelCount;
    }
}
