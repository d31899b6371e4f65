package t6;

import app.collections.MapIterator;

import java.util.Arrays;
import java.util.NoSuchElementException;
import java.util.Objects;

/** Insertion-ordered map: entries are appended; j[i] < 0 marks a removed slot. */
public class MapBuilder {
    public Object[] keys = new Object[8];
    public Object[] values = new Object[8];
    public int[] j = new int[8];
    public int m;
    public int o;
    public boolean readOnly;

    public void c() {
        if (readOnly) {
            throw new UnsupportedOperationException();
        }
    }

    int find(Object key) {
        for (int i = 0; i < m; i++) {
            if (j[i] >= 0 && Objects.equals(keys[i], key)) {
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
        c();
        int index = find(key);
        if (index < 0) {
            if (m == j.length) {
                keys = Arrays.copyOf(keys, m * 2);
                values = Arrays.copyOf(values, m * 2);
                j = Arrays.copyOf(j, m * 2);
            }
            keys[index = m++] = key;
            o++;
        }
        values[index] = value;
    }

    public Object remove(Object key) {
        c();
        int index = find(key);
        if (index < 0) {
            return null;
        }
        Object value = values[index];
        k(index);
        return value;
    }

    public void k(int index) {
        keys[index] = values[index] = null;
        j[index] = -1;
        o++;
    }

    public Keys iterator() {
        return new Keys(this);
    }

    public static class Keys extends MapIterator {
        public Keys(MapBuilder map) {
            this.map = map;
            lastReturned = -1;
            expectedModCount = map.o;
            skipEmptySlots();
        }

        public Object next() {
            checkForComodification();
            MapBuilder backingMap = (MapBuilder) map;
            if (nextIndex >= backingMap.m) {
                throw new NoSuchElementException();
            }
            lastReturned = nextIndex++;
            skipEmptySlots();
            return backingMap.keys[lastReturned];
        }
    }
}
