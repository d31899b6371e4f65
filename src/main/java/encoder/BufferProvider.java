package encoder;

import futures.FutureCallback;

public interface BufferProvider {
    /** Delivers an InputBuffer through onSuccess, or the error through onFailure. */
    void acquireBuffer(FutureCallback callback);
}
