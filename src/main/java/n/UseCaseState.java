package n;

import i0.ValidatingBuilder;
import i0.SessionConfig;

import s.Lazy;

/** Use-case state: e validity, f session config, g its surfaces. */
public class UseCaseState {
    public final Lazy e;
    public final Lazy f;
    public final Lazy g;

    public UseCaseState(ValidatingBuilder valid, SessionConfig session) {
        e = new Lazy(() -> valid);
        f = new Lazy(() -> session);
        g = new Lazy(session::b);
    }
}
