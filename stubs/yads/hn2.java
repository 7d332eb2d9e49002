// Stand-in for yads.hn2 (Yandex Mobile Ads SDK, R8-renamed class): only the members the glue classes call; they do nothing and return empty values.
package yads;

import kotlin.text.MatchResult;

public class hn2 {
    public static Object a(MatchResult matchResult) {
        return null;
    }
}
