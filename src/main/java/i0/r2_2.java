package i0;

import java.util.List;

/** SessionConfig: f error listener, g repeating config, b() all its surfaces. */
public class r2_2 {
    public o2 f;
    public final CaptureConfig g = new CaptureConfig();
    private final List surfaces;

    public r2_2(List surfaces) {
        this.surfaces = surfaces;
    }

    public List b() {
        return surfaces;
    }
}
