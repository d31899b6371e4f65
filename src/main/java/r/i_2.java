package r;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

import n.o_2;

import s.Lazy;

import z.b_2;

/**
 * Graph context: the graph, its holder c, state tracker b, and f the surface -> stream-config map.
 */
public class i_2 {
    public final b_2 g;
    public final Ref c = new Ref();
    public final o_2 b = new o_2();
    public final Lazy f;

    public i_2(b_2 graph, Supplier config) {
        this.g = graph;
        f = new Lazy(config);
    }

    public b_2 a() {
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
