package r;

// Holder of the current graph (GAPS §8 #4).
public class Ref {
    public z.b_2 b;
}
