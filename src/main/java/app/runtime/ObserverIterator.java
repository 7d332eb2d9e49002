package app.runtime;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Walks a snapshot length of the list, skipping entries nulled by removal during iteration.
 */
public final class ObserverIterator implements Iterator {
    public boolean done;
    public int index;
    public final ObserverList list;
    // Number of entries present when iteration started.
    public final int size;

    public ObserverIterator(ObserverList observerList) {
        this.index = 0;
        this.done = false;
        this.list = observerList;
        // While depth is above zero, removals null entries instead of shifting them.
        this.list.iterationDepth++;
        this.size = this.list.list.size();
    }

    /**
     * Runs at most once per iterator; only after the last open iterator releases are the nulled
     * entries removed.
     */
    public final void release() {
        if (!this.done) {
            this.done = true;
            this.list.iterationDepth--;
            ObserverList observerList = this.list;
            if (observerList.iterationDepth <= 0 && observerList.dirty) {
                observerList.dirty = false;
                ArrayList arrayList = observerList.list;
                // Goes backwards so each removal leaves the indices still to check unchanged.
                for (int size = arrayList.size() - 1; size >= 0; size--) {
                    if (arrayList.get(size) == null) {
                        arrayList.remove(size);
                    }
                }
            }
        }
    }

    /**
     * Looks ahead without moving index; releases once no live entry remains.
     */
    @Override
    public final boolean hasNext() {
        int i;
        ObserverList observerList = this.list;
        for (i = this.index; i < this.size; i++) {
            if (observerList.list.get(i) != null) {
                break;
            }
        }
        if (i < this.size) {
            return true;
        }
        release();
        return false;
    }

    @Override
    public final Object next() {
        ObserverList observerList = this.list;
        while (this.index < this.size && observerList.list.get(this.index) == null) {
            this.index++;
        }
        if (this.index < this.size) {
            ArrayList arrayList = observerList.list;
            int i = this.index;
            this.index = i + 1;
            return arrayList.get(i);
        }
        release();
        throw new NoSuchElementException();
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }
}
