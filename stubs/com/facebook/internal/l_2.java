// Stand-in for com.facebook.internal.l_2 (Facebook SDK, R8 name of the cache file filters): b accepts the cache's regular files.
package com.facebook.internal;

import java.io.File;
import java.io.FilenameFilter;

public final class l_2 {
    public static final FilenameFilter b = (dir, name) -> new File(dir, name).isFile();

    private l_2() {
    }
}
