package n;

import v.k0_2;

/** Receiver of a listener's graph states. */
public interface StateTarget {
    void b(Object key, k0_2 state);
}
