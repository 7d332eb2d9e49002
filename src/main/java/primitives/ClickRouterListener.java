/*
 * Views a slice of an int array as a List<Integer> without copying: indexes are offset by start,
 * and set writes into the shared array. AbstractList makes add and remove throw, so the size stays
 * end minus start.
 */
package primitives;

import java.util.AbstractList;
import java.util.RandomAccess;

/**
 * A fixed-size list of Integers over the range start (inclusive) to end (exclusive) of an int
 * array, without copying it; setting an element writes through to the array.
 */
public final class ClickRouterListener extends AbstractList<Integer> implements RandomAccess {
    public final int[] array;
    public final int start;
    public final int end;

    public ClickRouterListener(int[] array, int start, int end) {
        this.array = array;
        this.start = start;
        this.end = end;
    }

    @Override
    public int size() {
        return end - start;
    }

    @Override
    public Integer get(int index) {
        // Checks against the slice, not the array: with start 2 and end 5, index 3 fails even when
        // the array is longer.
        if (index < 0 || index >= size()) {
            throw new IndexOutOfBoundsException("index " + index + ", size " + size());
        }
        return array[start + index];
    }

    @Override
    public Integer set(int index, Integer element) {
        Integer old = get(index);
        array[start + index] = element;
        return old;
    }
}
