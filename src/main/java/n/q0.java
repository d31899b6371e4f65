package n;

import i0.q2_2;
import i0.r2_2;

import s.Lazy;

/** Use-case state: e validity, f session config, g its surfaces. */
public class q0 {
    public final Lazy e;
    public final Lazy f;
    public final Lazy g;

    public q0(q2_2 valid, r2_2 session) {
        e = new Lazy(() -> valid);
        f = new Lazy(() -> session);
        g = new Lazy(session::b);
    }
}
