package n;

import v.GraphState;

/** Receiver of a listener's graph states. */
public interface StateTarget {
    void onGraphState(Object key, GraphState state);
}
