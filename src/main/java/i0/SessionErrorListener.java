package i0;

public interface SessionErrorListener {
    void a(SessionConfig session, SessionError error);
}
