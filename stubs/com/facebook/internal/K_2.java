// Stand-in for com.facebook.internal.K_2 (Facebook SDK, R8 name of a cache file entry): a file (b) and its modified time (c), ordered oldest first.
package com.facebook.internal;

import java.io.File;

public final class K_2 implements Comparable<K_2> {
    public final File b;
    public final long c;

    public K_2(File file) {
        this.b = file;
        this.c = file.lastModified();
    }

    @Override
    public int compareTo(K_2 other) {
        int byTime = Long.compare(c, other.c);
        return byTime != 0 ? byTime : b.compareTo(other.b);
    }
}
