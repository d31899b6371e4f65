package s;

import java.util.function.Supplier;

import r.GraphContext;

import z.Flag;

/**
 * UseCaseCamera: h closed flag, a graph context, j use-case state (n.UseCaseState), i surface manager (UseCaseSurfaceManager).
 */
public class UseCaseCamera {
    public final Flag h = new Flag();
    public final GraphContext a;
    public final Lazy j;
    public final Lazy i;

    public UseCaseCamera(GraphContext graphContext, Supplier state, Supplier surfaceManager) {
        this.a = graphContext;
        j = new Lazy(state);
        i = new Lazy(surfaceManager);
    }
}
