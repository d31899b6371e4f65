/*
 * Capture input holding the consumer that receives its errors.
 */
package pipeline;

import java.util.function.Consumer;

public class CaptureInput {
    public Consumer errorListener;
}
