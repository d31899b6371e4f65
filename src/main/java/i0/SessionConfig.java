package i0;

import java.util.List;

/** A session config: its error listener, its repeating config and all its surfaces. */
public class SessionConfig {
    public SessionErrorListener errorListener;
    public final CaptureConfig repeatingConfig = new CaptureConfig();
    private final List surfaces;

    public SessionConfig(List surfaces) {
        this.surfaces = surfaces;
    }

    public List getSurfaces() {
        return surfaces;
    }
}
