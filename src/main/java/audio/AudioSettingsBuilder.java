/*
 * Collects audio settings field by field and checks that each one was set before building an
 * AudioSettings.
 */
package audio;

/** -1 marks an unset value. */
public class AudioSettingsBuilder {
    public Integer audioSource;
    public Integer captureSampleRate;
    public Integer encodeSampleRate;
    public Integer channelCount;
    public Object sourceFormat;

    public Object build() {
        String[] names = {"audioSource", "sourceFormat", "captureSampleRate", "encodeSampleRate", "channelCount"};
        Object[] values = {audioSource, sourceFormat, captureSampleRate, encodeSampleRate, channelCount};
        String missing = "";
        for (int i = 0; i < 5; i++) {
            // Each unset field appends its name with a leading space; with encodeSampleRate and
            // channelCount left at -1, the message reads "Missing required properties:
            // encodeSampleRate channelCount".
            if (values[i].equals(-1)) {
                missing += " " + names[i];
            }
        }
        if (!missing.isEmpty()) {
            throw new IllegalStateException("Missing required properties:" + missing);
        }
        return new AudioSettings(audioSource, (Integer) sourceFormat, captureSampleRate, encodeSampleRate, channelCount);
    }
}
