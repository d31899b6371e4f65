package z;

import w.GraphProcessor;

/** CameraGraph. */
public class CameraGraph {
    public final Flag v_3 = new Flag();
    public final GraphListener i = new GraphListener();
    public final GraphProcessor l = new GraphProcessor();
}
