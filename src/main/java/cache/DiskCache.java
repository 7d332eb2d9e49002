/*
 * Stores the directory and value count, both fixed. Finishing an edit goes through the static
 * completeEdit, which takes the cache as an argument.
 */
package cache;

import java.io.File;
import java.io.IOException;

import callbacks.CacheEditor;

/**
 * A cache of files in a directory, each entry with valueCount values written through an editor.
 */
public final class DiskCache {
    public final File directory;
    public final int valueCount;

    public DiskCache(File directory, int valueCount) {
        this.directory = directory;
        this.valueCount = valueCount;
    }

    /** Ends editor's edit: on success the entry becomes readable, else its dirty files go. */
    public static void completeEdit(DiskCache cache, CacheEditor editor, boolean success) throws IOException {
        // Locks the cache object, so edits completing on different threads run one at a time.
        synchronized (cache) {
            CacheEntry entry = (CacheEntry) editor.getEntry();
            // Only the editor currently registered on the entry may finish it. Any other editor
            // gets IllegalStateException and changes nothing.
            if (entry.currentEditor != editor) {
                throw new IllegalStateException();
            }
            if (success) {
                entry.readable = true;
            } else {
                // A dirty file that was never created is skipped. One that exists but cannot be
                // deleted aborts with IOException, leaving currentEditor still set.
                for (File dirty : entry.dirtyFiles) {
                    if (dirty.exists() && !dirty.delete()) {
                        throw new IOException("failed to delete " + dirty);
                    }
                }
            }
            // Afterwards no editor matches the identity check above until another one is
            // registered.
            entry.currentEditor = null;
        }
    }
}
