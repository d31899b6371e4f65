package z;

import java.util.ArrayList;
import java.util.List;

/** Graph listener: the graph-state flow and the registered listeners. */
public class GraphListener {
    public final StateSink state = new StateSink();
    public final List listeners = new ArrayList();
}
