// Stand-in for yads.hr3 (Yandex Mobile Ads SDK, R8-renamed class): only the members the glue classes call; they do nothing and return empty values.
package yads;

import mapping.MappedInput;

public class hr3 {
    public static Object a(MappedInput mappedInput) {
        return null;
    }
}
