/*
 * Nothing here is synchronized. DiskCache.completeEdit reads and writes readable and currentEditor
 * while holding the cache's lock.
 */
package cache;

import java.io.File;

/**
 * One entry of a DiskCache: whether a committed value can be read, the editor writing it now (or
 * null), and the files it is written to before a commit.
 */
public final class CacheEntry {
    public boolean readable;
    public Object currentEditor;
    public final File[] dirtyFiles;

    public CacheEntry(File[] dirtyFiles) {
        this.dirtyFiles = dirtyFiles;
    }
}
