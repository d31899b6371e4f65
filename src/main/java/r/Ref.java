package r;

/** Holder of the current graph. */
public class Ref {
    public z.b_2 b;
}
