package z;

/** Closed flag of s.UseCaseCamera and z.CameraGraph. */
public class Flag {
    public volatile boolean v;

    public boolean b() {
        return v;
    }
}
