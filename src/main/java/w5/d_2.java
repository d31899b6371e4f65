package w5;

import android.app.Activity;
import android.content.Intent;

import g6.p_2;

import java.util.LinkedHashSet;
import java.util.Set;

/** Activity binding: the activity and its activity-result listeners. */
public final class d_2 implements d6.b_2 {
    public final Activity a;
    public final Set d = new LinkedHashSet();

    public d_2(Activity activity) {
        this.a = activity;
    }

    public void a(p_2 listener) {
        d.add(listener);
    }

    public boolean b(int requestCode, int resultCode, Intent data) {
        boolean handled = false;
        for (Object listener : d) {
            handled |= ((p_2) listener).a(requestCode, resultCode, data);
        }
        return handled;
    }
}
