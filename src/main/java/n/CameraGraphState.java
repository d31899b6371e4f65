package n;

import android.util.Log;

import i0.CameraState;

import java.util.ArrayList;
import java.util.List;

/**
 * Graph-state tracker: lock a, current graph d, camera state e (null before the first graph); t
 * records reported transitions.
 */
public class CameraGraphState {
    public final Object a = new Object();
    public Object d;
    public CameraState e;
    public final List t = new ArrayList();

    public void c(CameraState state, Object cause) {
        t.add(state);
        Log.d("CXCP", "Camera state " + state + (cause == null ? "" : ", cause " + cause));
    }
}
