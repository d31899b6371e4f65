package i0;

import java.util.List;

/** SessionConfig: f error listener, g repeating config, b() all its surfaces. */
public class SessionConfig {
    public SessionErrorListener f;
    public final CaptureConfig g = new CaptureConfig();
    private final List surfaces;

    public SessionConfig(List surfaces) {
        this.surfaces = surfaces;
    }

    public List b() {
        return surfaces;
    }
}
