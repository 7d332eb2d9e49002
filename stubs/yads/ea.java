// Stand-in for yads.ea (Yandex Mobile Ads SDK, R8-renamed class): only the members the glue classes call; they do nothing and return empty values.
package yads;

import java.util.Map;

public class ea {
    public static void a(cv4 engine, String url, Map headers, h75 callback) {
    }
}
