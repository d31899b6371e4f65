package q4;

import i0.DeferrableSurface;
import i0.SurfaceClosedException;

import java.util.List;

/** Raises every surface's use count; a closed one undoes the raised counts and throws. */
public final class DeferrableSurfaces {
    public static void incrementAll(List surfaces) {
        for (int index = 0; index < surfaces.size(); index++) {
            DeferrableSurface surface = (DeferrableSurface) surfaces.get(index);
            if (surface.closed) {
                while (--index >= 0) {
                    ((DeferrableSurface) surfaces.get(index)).uses--;
                }
                throw new SurfaceClosedException();
            }
            surface.uses++;
        }
    }
}
