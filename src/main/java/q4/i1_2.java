package q4;

import i0.e1_2;
import i0.g1_2;
import java.util.List;

// Raises every surface's use count; a closed one undoes the raised counts and throws.
public final class i1_2 {
    public static void a(List surfaces) {
        for (int k = 0; k < surfaces.size(); k++) {
            g1_2 s = (g1_2) surfaces.get(k);
            if (s.closed) {
                while (--k >= 0) {
                    ((g1_2) surfaces.get(k)).uses--;
                }
                throw new e1_2();
            }
            s.uses++;
        }
    }
}
