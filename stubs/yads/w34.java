// Stand-in for yads.w34 (Yandex Mobile Ads SDK, R8-renamed class): only the members the glue classes call; they do nothing and return empty values.
package yads;

public class w34 {
    public static void a(ip3 ip3, dp dp, m24 m24, w24 w24, q74 q74) {
    }

    public static void b(ea5 ea5, dp dp, m24 m24, w24 w24, q74 q74) {
    }
}
