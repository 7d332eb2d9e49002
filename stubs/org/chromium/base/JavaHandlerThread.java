// Stand-in for org.chromium.base.JavaHandlerThread (Chromium base library): only the members the glue classes call; they do nothing and return empty values.
package org.chromium.base;

import android.os.HandlerThread;

public class JavaHandlerThread {
    public HandlerThread a;

    public Object b;
}
