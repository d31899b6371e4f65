/*
 * Packages one AudioCallback call as a Runnable so it can run later, for example on an executor.
 */
package capture;

import audio.AudioSource;

import callback.AudioCallback;

/** Kind 7: (AudioSource, AudioCallback) delivers the amplitude; kind 8: (AudioCallback, Throwable) the error. */
public class ListenerTask implements Runnable {
    public final int kind;
    public Object first;
    public Object second;

    public ListenerTask(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public void run() {
        // Any kind other than 7 takes the error path; the amplitude is read when the task runs,
        // not when it was created.
        if (kind == 7) {
            ((AudioCallback) second).onAmplitudeValue(((AudioSource) first).amplitude);
        } else {
            ((AudioCallback) first).onError((Throwable) second);
        }
    }
}
