/*
 * Holds an activity and the listeners for its activity results. Listeners are kept in a
 * LinkedHashSet, so each listener is held once and they are called in the order they were added.
 */
package w5;

import android.app.Activity;
import android.content.Intent;

import d6.ActivityPluginBinding;

import g6.ActivityResultListener;

import java.util.LinkedHashSet;
import java.util.Set;

/** Activity binding: the activity and its activity-result listeners. */
public final class EngineActivityBinding implements ActivityPluginBinding {
    public final Activity activity;
    public final Set resultListeners = new LinkedHashSet();

    public EngineActivityBinding(Activity activity) {
        this.activity = activity;
    }

    public void addActivityResultListener(ActivityResultListener listener) {
        resultListeners.add(listener);
    }

    /**
     * Offers the result to every listener, even after one has handled it, and returns true if any
     * of them did. Using |= instead of a short-circuit OR keeps later listeners from being
     * skipped.
     */
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        boolean handled = false;
        for (Object listener : resultListeners) {
            handled |= ((ActivityResultListener) listener).onActivityResult(requestCode, resultCode, data);
        }
        return handled;
    }
}
