package z;

import java.util.ArrayList;
import java.util.List;

/** Graph listener: e the graph-state flow, d the registered n.GraphStateListener listeners. */
public class GraphListener {
    public final StateSink e = new StateSink();
    public final List d = new ArrayList();
}
