package v6;

/** Continuation: receives the result of a suspend body. */
public interface c_2 {
    void resumeWith(Object result);
}
