package q4;

public class CameraExecutors {
    static final m0.DirectExecutor i = new m0.DirectExecutor();

    public static m0.DirectExecutor a() {
        return i;
    }
}
