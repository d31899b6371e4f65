package z;

import v.GraphState;

/** Graph-state flow of z.GraphListener: keeps the last state. */
public class StateSink {
    public volatile GraphState v;

    public void h(GraphState state) {
        v = state;
    }
}
