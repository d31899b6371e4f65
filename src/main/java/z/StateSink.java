package z;

import v.k0_2;

/** Graph-state flow of z.w_2: keeps the last state. */
public class StateSink {
    public volatile k0_2 v;

    public void h(k0_2 state) {
        v = state;
    }
}
