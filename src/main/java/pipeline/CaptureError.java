/*
 * Pairs the id of a capture request with the capture exception it failed with.
 */
package pipeline;

import capture.CaptureException;

public class CaptureError {
    public int requestId;
    public CaptureException exception;

    public CaptureError(int requestId, CaptureException exception) {
        this.requestId = requestId;
        this.exception = exception;
    }
}
