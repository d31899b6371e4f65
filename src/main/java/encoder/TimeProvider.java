/*
 * Time source type for encoders, adding nothing to TimeSource's two clocks.
 */
package encoder;

import location.TimeSource;

public interface TimeProvider extends TimeSource {
}
