/*
 * Wraps a validity builder, a session config and the session's surfaces, each in a Lazy.
 */
package n;

import i0.SessionConfig;
import i0.ValidatingBuilder;

import s.Lazy;

/** Use-case state: its validity, session config and surfaces. */
public class UseCaseState {
    public final Lazy validatingBuilder;
    public final Lazy sessionConfig;
    public final Lazy surfaces;

    public UseCaseState(ValidatingBuilder valid, SessionConfig session) {
        validatingBuilder = new Lazy(() -> valid);
        sessionConfig = new Lazy(() -> session);
        // The bound method reference throws NullPointerException at construction when session is
        // null.
        surfaces = new Lazy(session::getSurfaces);
    }
}
