// Stand-in for yads.zk0 (Yandex Mobile Ads SDK, R8-renamed class): only the members the glue classes call; they do nothing and return empty values.
package yads;

import java.lang.reflect.Constructor;

public class zk0 {
    public static Constructor c() {
        return null;
    }

    public static Constructor d() {
        return null;
    }
}
