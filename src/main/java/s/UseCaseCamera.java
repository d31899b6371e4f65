package s;

import java.util.function.Supplier;

import r.GraphContext;

import z.Flag;

/** A use-case camera: closed flag, graph context, use-case state and surface manager. */
public class UseCaseCamera {
    public final Flag closed = new Flag();
    public final GraphContext graphContext;
    public final Lazy state;
    public final Lazy surfaceManager;

    public UseCaseCamera(GraphContext graphContext, Supplier useCaseState, Supplier surfaceManagerSupplier) {
        this.graphContext = graphContext;
        state = new Lazy(useCaseState);
        surfaceManager = new Lazy(surfaceManagerSupplier);
    }
}
