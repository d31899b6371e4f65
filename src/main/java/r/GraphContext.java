/*
 * Bundles a camera graph with a holder for the current graph, a graph-state tracker and a lazily
 * built map from surface to stream config. The supplier passed to the constructor runs only on the
 * first lookup, and later calls reuse its map.
 */
package r;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

import n.CameraGraphState;

import s.Lazy;

import z.CameraGraph;

/**
 * Graph context: the graph, its holder, its state tracker and the surface -> stream-config map.
 */
public class GraphContext {
    public final CameraGraph graph;
    public final Ref current = new Ref();
    public final CameraGraphState graphState = new CameraGraphState();
    public final Lazy streamConfigs;

    public GraphContext(CameraGraph graph, Supplier config) {
        this.graph = graph;
        streamConfigs = new Lazy(config);
    }

    public CameraGraph getGraph() {
        return graph;
    }

    /**
     * The output keeps the order and size of the input, so a surface missing from the map gives a
     * null entry at its position.
     */
    public List getStreamConfigs(List surfaces) {
        List configs = new ArrayList();
        for (Object surface : surfaces) {
            configs.add(((Map) streamConfigs.getValue()).get(surface));
        }
        return configs;
    }
}
