package n;

import android.util.Log;

import i0.CameraState;

import java.util.ArrayList;
import java.util.List;

/**
 * Graph-state tracker: its lock, current graph and camera state (null before the first graph);
 * transitions records the reported ones.
 */
public class CameraGraphState {
    public final Object lock = new Object();
    public Object graph;
    public CameraState state;
    public final List transitions = new ArrayList();

    public void report(CameraState state, Object cause) {
        transitions.add(state);
        Log.d("CXCP", "Camera state " + state + (cause == null ? "" : ", cause " + cause));
    }
}
