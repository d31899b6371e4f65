package z;

import v.GraphState;

/** Graph-state flow of a graph listener: keeps the last state. */
public class StateSink {
    public volatile GraphState value;

    public void emit(GraphState state) {
        value = state;
    }
}
