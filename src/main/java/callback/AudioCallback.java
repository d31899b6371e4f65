/*
 * Receives amplitude readings and errors; ListenerTask makes one of these calls when run.
 */
package callback;

public interface AudioCallback {
    void onAmplitudeValue(double amplitude);

    void onError(Throwable error);
}
