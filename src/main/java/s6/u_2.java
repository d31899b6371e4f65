package s6;

import java.util.LinkedHashMap;
import java.util.Map;
import r6.f_2;

public final class u_2 {
    public static Map c(f_2[] pairs) {
        Map m = new LinkedHashMap();
        for (f_2 p : pairs) {
            m.put(p.first, p.second);
        }
        return m;
    }
}
