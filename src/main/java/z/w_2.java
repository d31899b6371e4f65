package z;

import java.util.ArrayList;
import java.util.List;

/** Graph listener: e the graph-state flow, d the registered n.h0_2 listeners. */
public class w_2 {
    public final StateSink e = new StateSink();
    public final List d = new ArrayList();
}
