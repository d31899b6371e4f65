/*
 * Hands out one shared direct executor that is created when the class loads.
 */
package q4;

public class CameraExecutors {
    static final m0.DirectExecutor DIRECT_EXECUTOR = new m0.DirectExecutor();

    public static m0.DirectExecutor directExecutor() {
        return DIRECT_EXECUTOR;
    }
}
