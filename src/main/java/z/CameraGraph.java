/*
 * Holds a closed flag, a listener and a processor, each built once per graph.
 */
package z;

import w.GraphProcessor;

public class CameraGraph {
    public final Flag closed = new Flag();
    public final GraphListener listener = new GraphListener();
    public final GraphProcessor processor = new GraphProcessor();
}
