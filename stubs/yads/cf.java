// Stand-in for yads.cf (Yandex Mobile Ads SDK, R8-renamed class): only the members the glue classes call; they do nothing and return empty values.
package yads;

import dispatch.DispatchTarget;

public class cf {
    public static void a(DispatchTarget dispatchTarget) {
    }
}
