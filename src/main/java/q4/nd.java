package q4;

import java.util.Collections;
import java.util.List;

public final class nd {
    public static List b(Object element) {
        return Collections.singletonList(element);
    }
}
