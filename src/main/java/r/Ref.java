package r;

/** Holder of the current graph. */
public class Ref {
    public z.CameraGraph b;
}
