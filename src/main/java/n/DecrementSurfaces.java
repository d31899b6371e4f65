package n;

import i0.DeferrableSurface;

import java.util.List;

import n7.CompletionHandler;

/** Lowers the use counts that DeferrableSurfaces.incrementAll raised once the setup job completes. */
public class DecrementSurfaces implements CompletionHandler {
    private final List surfaces;

    public DecrementSurfaces(List surfaces, int kind) {
        this.surfaces = surfaces;
    }

    public void invoke(Throwable cause) {
        for (Object surface : surfaces) {
            ((DeferrableSurface) surface).uses--;
        }
    }
}
