/*
 * Request processor holding its request tracker and audio settings.
 */
package pipeline;

import audio.AudioSettingsBuilder;

public class RequestProcessor {
    public RequestTracker requestTracker;
    /** settings.sourceFormat holds the CaptureInput. */
    public AudioSettingsBuilder settings;
}
