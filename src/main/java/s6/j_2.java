package s6;

import java.util.List;
import java.util.NoSuchElementException;

public final class j_2 {
    public static Object m(List list) {
        if (list.isEmpty()) {
            throw new NoSuchElementException("List is empty.");
        }
        return list.get(0);
    }
}
