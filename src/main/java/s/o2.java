package s;

import java.util.function.Supplier;

import r.i_2;

import z.Flag;

/**
 * UseCaseCamera: h closed flag, a graph context, j use-case state (n.q0), i surface manager (o3_2).
 */
public class o2 {
    public final Flag h = new Flag();
    public final i_2 a;
    public final Lazy j;
    public final Lazy i;

    public o2(i_2 graphContext, Supplier state, Supplier surfaceManager) {
        this.a = graphContext;
        j = new Lazy(state);
        i = new Lazy(surfaceManager);
    }
}
