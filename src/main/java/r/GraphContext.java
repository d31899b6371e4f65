package r;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

import n.CameraGraphState;

import s.Lazy;

import z.CameraGraph;

/**
 * Graph context: the graph, its holder c, state tracker b, and f the surface -> stream-config map.
 */
public class GraphContext {
    public final CameraGraph g;
    public final Ref c = new Ref();
    public final CameraGraphState b = new CameraGraphState();
    public final Lazy f;

    public GraphContext(CameraGraph graph, Supplier config) {
        this.g = graph;
        f = new Lazy(config);
    }

    public CameraGraph a() {
        return g;
    }

    public List b(List surfaces) {
        List streamConfigs = new ArrayList();
        for (Object surface : surfaces) {
            streamConfigs.add(((Map) f.getValue()).get(surface));
        }
        return streamConfigs;
    }
}
