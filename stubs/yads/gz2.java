// Stand-in for yads.gz2 (Yandex Mobile Ads SDK, R8-renamed class): only the members the glue classes call; they do nothing and return empty values.
package yads;

import config.ConfigHolder;

public class gz2 {
    public static Object a(ConfigHolder configHolder) {
        return null;
    }
}
