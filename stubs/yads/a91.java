// Stand-in for yads.a91 (Yandex Mobile Ads SDK, R8-renamed class): only the members the glue classes call; they do nothing and return empty values.
package yads;

import android.view.View;
import android.view.ViewGroup;

public class a91 {
    public static Object a(a91 a91, View view, j81 j81, p41 p41, fs2 fs2, fs2 fs22, Object objectValue) {
        return null;
    }

    public static Object a(j71 j71, tt tt, ViewGroup viewGroup, a91 a91, j81 j81, n32 n32, ao2 ao2, Object objectValue) {
        return null;
    }
}
