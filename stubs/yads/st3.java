// Stand-in for yads.st3 (Yandex Mobile Ads SDK, R8-renamed class): the callback interface the glue classes implement or call, with only those methods.
package yads;

import android.os.Bundle;
import android.view.ViewGroup;
import java.util.List;

public interface st3 {
    default kv a(Bundle bundle) {
        return null;
    }

    default og6 a(ViewGroup viewGroup, z83 z83, y83 y83) {
        return null;
    }

    default void a(boolean flag) {
    }

    default boolean a(int i, int i2, int i3, int i4, int i5) {
        return false;
    }

    default boolean a(Object objectValue) {
        return false;
    }

    default boolean a(String string) {
        return false;
    }

    default boolean a(List list) {
        return false;
    }
}
