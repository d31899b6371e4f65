/*
 * Listener told which session config hit which session error.
 */
package i0;

public interface SessionErrorListener {
    void onError(SessionConfig session, SessionError error);
}
