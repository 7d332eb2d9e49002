// Stand-in for yads.j36 (Yandex Mobile Ads SDK, R8-renamed class): only the members the glue classes call; they do nothing and return empty values.
package yads;

import kotlin.jvm.internal.Ref;

public class j36 {
    public static void a(Ref.ObjectRef objectRef, vq0 vq0, String string, j36 j36, tt tt, Object objectValue) {
    }
}
