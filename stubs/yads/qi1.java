// Stand-in for yads.qi1 (Yandex Mobile Ads SDK, R8-renamed class): only the members the glue classes call; they do nothing and return empty values.
package yads;

import kotlin.jvm.internal.Ref;

public class qi1 {
    public static void a(Ref.ObjectRef objectRef) {
    }

    public static void a(Ref.ObjectRef objectRef, qi1 callback, String message, ji1 continuation) {
    }
}
