/*
 * Checks MapBuilder's key iterator. It skips the slots of removed entries, and its remove follows
 * Iterator's rules: once per next, fails after the map changes, and is refused while the map is
 * read-only. It also checks MapIterator.readShort on a hand-filled buffer.
 */
package app.collections;

import static org.junit.Assert.*;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.ConcurrentModificationException;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import t6.MapBuilder;

@RunWith(RobolectricTestRunner.class)
public class MapIteratorTest {
    MapBuilder map = new MapBuilder();

    MapBuilder.Keys abc() {
        map.put("a", 1);
        map.put("b", 2);
        map.put("c", 3);
        return map.iterator();
    }

    @Test
    public void iterationSkipsRemovedSlots() {
        // x is put first and later removed together with b, leaving gaps before and between the
        // live keys.
        map.put("x", 0);
        abc();
        map.remove("x");
        map.remove("b");
        MapBuilder.Keys it = map.iterator();
        List seen = new ArrayList();
        while (it.hasNext()) seen.add(it.next());
        assertEquals(List.of("a", "c"), seen);
    }

    @Test
    public void removeRules() {
        MapBuilder.Keys it = abc();
        it.next();
        it.remove();
        assertNull(map.get("a"));
        assertThrows(IllegalStateException.class, it::remove);
        assertEquals("b", it.next());
        // A put after the iterator was created changes the map, so remove then throws
        // ConcurrentModificationException.
        map.put("d", 4);
        assertThrows(ConcurrentModificationException.class, it::remove);
        it = map.iterator();
        it.next();
        map.readOnly = true;
        assertThrows(UnsupportedOperationException.class, it::remove);
        assertEquals(2, map.get("b"));
    }

    @Test
    public void readShortReadsSlotOrZero() {
        MapIterator r = new MapIterator(0) {};
        // A short 7 sits at byte 6 of an 8-byte buffer; with lastReturned 2 and expectedModCount 6
        // set as here, readShort(4) reads the 7 and readShort(6) gives 0.
        r.map = ByteBuffer.allocate(8).putShort(6, (short) 7);
        r.lastReturned = 2;
        r.expectedModCount = 6;
        assertEquals(7, r.readShort(4));
        assertEquals(0, r.readShort(6));
    }
}
