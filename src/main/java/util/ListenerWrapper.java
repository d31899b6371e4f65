package util;

import core.ImageAvailableListener;
import core.ImageReaderSource;

/** Kind 3: hands the listener the wrapping reader instead of the wrapped one. */
public class ListenerWrapper implements ImageAvailableListener {
    public final int kind;
    public Object reader;
    public Object listener;

    public ListenerWrapper(int kind, Object reader, Object listener) {
        this.kind = kind;
        this.reader = reader;
        this.listener = listener;
    }

    @Override
    public void onImageAvailable(ImageReaderSource source) {
        ((ImageAvailableListener) listener).onImageAvailable((ImageReaderSource) reader);
    }
}
