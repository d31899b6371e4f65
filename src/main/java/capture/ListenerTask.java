package capture;

import audio.AudioSource;

import callback.AudioCallback;

/** Kind 7: (AudioSource, AudioCallback) delivers the amplitude; kind 8: (AudioCallback, Throwable) the error. */
public class ListenerTask implements Runnable {
    public final int kind;
    public Object a;
    public Object b;

    public ListenerTask(int kind, Object first, Object second) {
        this.kind = kind;
        this.a = first;
        this.b = second;
    }

    @Override
    public void run() {
        if (kind == 7) {
            ((AudioCallback) b).onAmplitudeValue(((AudioSource) a).amplitude);
        } else {
            ((AudioCallback) a).onError((Throwable) b);
        }
    }
}
