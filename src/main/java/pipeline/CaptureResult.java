/*
 * Capture result that flags whether the capture was aborted.
 */
package pipeline;

public class CaptureResult {
    public boolean aborted;
}
