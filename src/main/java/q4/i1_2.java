package q4;

import i0.e1_2;
import i0.g1_2;

import java.util.List;

/** Raises every surface's use count; a closed one undoes the raised counts and throws. */
public final class i1_2 {
    public static void a(List surfaces) {
        for (int index = 0; index < surfaces.size(); index++) {
            g1_2 surface = (g1_2) surfaces.get(index);
            if (surface.closed) {
                while (--index >= 0) {
                    ((g1_2) surfaces.get(index)).uses--;
                }
                throw new e1_2();
            }
            surface.uses++;
        }
    }
}
