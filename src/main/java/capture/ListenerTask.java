package capture;

import audio.AudioSource;
import callback.AudioCallback;

// Kind 7: (AudioSource, AudioCallback) delivers the amplitude; kind 8: (AudioCallback, Throwable) the error.
public class ListenerTask implements Runnable {
    public final int kind;
    public Object a, b;

    public ListenerTask(int kind, Object a, Object b) {
        this.kind = kind;
        this.a = a;
        this.b = b;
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
