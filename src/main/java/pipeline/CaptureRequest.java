/*
 * Capture request with an id, a tag key and the values for that key.
 */
package pipeline;

import java.util.List;

public class CaptureRequest {
    public String tagKey;
    public List tagValues;
    public int id;
}
