package n;

import v.GraphState;

/** Receiver of a listener's graph states. */
public interface StateTarget {
    void b(Object key, GraphState state);
}
