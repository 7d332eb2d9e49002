// Stand-in for yads.cs1 (Yandex Mobile Ads SDK, R8-renamed class): only the members the glue classes call; they do nothing and return empty values.
package yads;

import android.util.SparseArray;
import androidx.recyclerview.widget.RecyclerView;
import kotlin.jvm.internal.Ref;

public class cs1 {
    public static Object a(cs1 cs1, et1 et1, ur1 ur1, fs2 fs2, SparseArray sparseArray, wr1 wr1, Object objectValue) {
        return null;
    }

    public static void a(et1 et1, Ref.ObjectRef objectRef, cs1 cs1, RecyclerView recyclerView, boolean flag) {
    }

    public static Object a(et1 et1, j71 j71, tt tt, Object objectValue) {
        return null;
    }
}
