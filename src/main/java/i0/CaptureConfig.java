package i0;

import java.util.ArrayList;
import java.util.List;

/** A capture config: its surfaces. */
public class CaptureConfig {
    public final List surfaces = new ArrayList();
}
