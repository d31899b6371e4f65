/*
 * Wraps a tag map, and EMPTY is one shared bundle over an immutable empty map.
 */
package core;

import java.util.Collections;
import java.util.Map;

public class TagBundle {
    public static final TagBundle EMPTY = new TagBundle(Collections.emptyMap());
    public Map tagMap;

    public TagBundle(Map tagMap) {
        this.tagMap = tagMap;
    }
}
