// Stand-in for org.chromium.net.Proxy (Chromium base library): only the members the glue classes call; they do nothing and return empty values.
package org.chromium.net;

public class Proxy {
    public static void a(Runnable runnable) {
    }
}
