package i0;

import java.util.ArrayList;
import java.util.List;

/** Repeating capture config of SessionConfig.g: its surfaces. */
public class CaptureConfig {
    public final List a = new ArrayList();
}
