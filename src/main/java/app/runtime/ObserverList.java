package app.runtime;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Observer list that tolerates removal while iterators are open; size counts live observers only.
 */
public final class ObserverList implements Iterable {
    // Set when entries were nulled out during iteration and still need compacting.
    public boolean dirty;
    public int iterationDepth;
    public final ArrayList list;
    public int size;

    public ObserverList() {
        this.list = new ArrayList();
        this.size = 0;
        this.iterationDepth = 0;
        this.dirty = false;
    }

    /**
     * Null and already-present observers are ignored.
     */
    public final void addObserver(Object obj) {
        if (obj != null && !this.list.contains(obj)) {
            this.list.add(obj);
            this.size++;
        }
    }

    /**
     * Returns false for null or an unknown observer; size drops by one only on success.
     */
    public final boolean removeObserver(Object obj) {
        if (obj != null) {
            int indexOf = this.list.indexOf(obj);
            if (indexOf != -1) {
                // Removing during iteration only nulls the slot, so open iterators keep valid
                // positions.
                if (this.iterationDepth == 0) {
                    this.list.remove(indexOf);
                } else {
                    this.dirty = true;
                    this.list.set(indexOf, null);
                }
                this.size--;
                return true;
            }
        }
        return false;
    }

    @Override
    public final Iterator iterator() {
        return new ObserverIterator(this);
    }
}
