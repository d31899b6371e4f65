/*
 * Holds the scan state for iterating a MapBuilder's slots. skipEmptySlots moves nextIndex past
 * slots whose presence entry is negative, hasNext compares it with length, and remove deletes the
 * slot at lastReturned. expectedModCount mirrors the map's modCount so that changes made outside
 * the iterator are detected.
 */
package app.collections;

import h3.j_2;

import java.nio.ByteBuffer;
import java.util.ConcurrentModificationException;

import n.Checks;

import t6.MapBuilder;

public abstract class MapIterator {
    public Object map;
    public int nextIndex;
    public int lastReturned;
    public int expectedModCount;

    public MapIterator() {
        if (j_2.j == null) {
            j_2.j = new j_2(7);
        }
    }

    /**
     * Offsets at or past expectedModCount read as 0; otherwise the short at lastReturned plus
     * offset is read, treating map as a ByteBuffer.
     */
    public int readShort(int offset) {
        return (offset < expectedModCount) ? ((ByteBuffer) map).getShort(lastReturned + offset) : 0;
    }

    public void checkForComodification() {
        if (((MapBuilder) map).modCount != expectedModCount) {
            throw new ConcurrentModificationException();
        }
    }

    public void skipEmptySlots() {
        // Negative entries in presenceArray mark slots to skip; scanning stops at length.
        while (this.nextIndex < ((MapBuilder) map).length && ((MapBuilder) map).presenceArray[this.nextIndex] < 0) {
            this.nextIndex++;
        }
    }

    public boolean hasNext() {
        return this.nextIndex < ((MapBuilder) map).length;
    }

    /**
     * A lastReturned of -1 means no element is pending, so a second remove without next fails;
     * after a removal the modCount snapshot is refreshed so the iterator's own change passes the
     * next check.
     */
    public void remove() {
        MapBuilder backingMap = (MapBuilder) map;
        checkForComodification();
        if (this.lastReturned == -1) {
            Checks.fail("Call next() before removing element from the iterator.");
        } else {
            backingMap.checkIsMutable();
            backingMap.removeEntryAt(this.lastReturned);
            this.lastReturned = -1;
            this.expectedModCount = backingMap.modCount;
        }
    }

    public MapIterator(int unused) {}
}
