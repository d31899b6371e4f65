/*
 * Keeps keys and values in parallel arrays in insertion order. Removal marks the slot instead of
 * shifting entries, so positions stay stable for the Keys iterator. A live slot has presenceArray
 * 0, the default that copyOf also pads with, and a removed slot has -1. modCount changes only when
 * a key is added or removed.
 */
package t6;

import app.collections.MapIterator;

import java.util.Arrays;
import java.util.NoSuchElementException;
import java.util.Objects;

/** Insertion-ordered map: entries are appended; presenceArray[i] < 0 marks a removed slot. */
public class MapBuilder {
    public Object[] keys = new Object[8];
    public Object[] values = new Object[8];
    public int[] presenceArray = new int[8];
    /**
     * Counts every slot ever used, including removed ones, because removed slots are never reused.
     */
    public int length;
    public int modCount;
    public boolean readOnly;

    public void checkIsMutable() {
        if (readOnly) {
            throw new UnsupportedOperationException();
        }
    }

    /**
     * Does a linear scan over the used slots and skips removed ones; it returns -1 when the key is
     * absent, and a null key matches a stored null key.
     */
    int find(Object key) {
        for (int i = 0; i < length; i++) {
            if (presenceArray[i] >= 0 && Objects.equals(keys[i], key)) {
                return i;
            }
        }
        return -1;
    }

    public Object get(Object key) {
        int index = find(key);
        return index < 0 ? null : values[index];
    }

    public void put(Object key, Object value) {
        checkIsMutable();
        int index = find(key);
        if (index < 0) {
            // Doubles all three arrays once they are full, for example from 8 to 16 when the ninth
            // new key arrives; the padded presenceArray slots are 0.
            if (length == presenceArray.length) {
                keys = Arrays.copyOf(keys, length * 2);
                values = Arrays.copyOf(values, length * 2);
                presenceArray = Arrays.copyOf(presenceArray, length * 2);
            }
            keys[index = length++] = key;
            // Replacing the value of an existing key leaves modCount unchanged, so an open
            // iterator stays valid across value updates.
            modCount++;
        }
        values[index] = value;
    }

    public Object remove(Object key) {
        checkIsMutable();
        int index = find(key);
        if (index < 0) {
            return null;
        }
        Object value = values[index];
        removeEntryAt(index);
        return value;
    }

    /**
     * Nulls the key and value so they can be garbage collected, and marks the slot as removed;
     * length does not shrink.
     */
    public void removeEntryAt(int index) {
        keys[index] = values[index] = null;
        presenceArray[index] = -1;
        modCount++;
    }

    public Keys iterator() {
        return new Keys(this);
    }

    public static class Keys extends MapIterator {
        public Keys(MapBuilder map) {
            this.map = map;
            lastReturned = -1;
            // Records modCount now, so that checkForComodification can detect later adds or
            // removes.
            expectedModCount = map.modCount;
            skipEmptySlots();
        }

        public Object next() {
            checkForComodification();
            MapBuilder backingMap = (MapBuilder) map;
            // When nextIndex reaches length, every used slot has been visited.
            if (nextIndex >= backingMap.length) {
                throw new NoSuchElementException();
            }
            lastReturned = nextIndex++;
            skipEmptySlots();
            return backingMap.keys[lastReturned];
        }
    }
}
