package w5;

import android.app.Activity;
import android.content.Intent;

import g6.ActivityResultListener;

import java.util.LinkedHashSet;
import java.util.Set;

/** Activity binding: the activity and its activity-result listeners. */
public final class EngineActivityBinding implements d6.ActivityPluginBinding {
    public final Activity a;
    public final Set d = new LinkedHashSet();

    public EngineActivityBinding(Activity activity) {
        this.a = activity;
    }

    public void a(ActivityResultListener listener) {
        d.add(listener);
    }

    public boolean b(int requestCode, int resultCode, Intent data) {
        boolean handled = false;
        for (Object listener : d) {
            handled |= ((ActivityResultListener) listener).a(requestCode, resultCode, data);
        }
        return handled;
    }
}
