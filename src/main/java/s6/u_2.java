package s6;

import java.util.LinkedHashMap;
import java.util.Map;

import r6.f_2;

public final class u_2 {
    public static Map c(f_2[] pairs) {
        Map map = new LinkedHashMap();
        for (f_2 pair : pairs) {
            map.put(pair.first, pair.second);
        }
        return map;
    }
}
