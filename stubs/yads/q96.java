// Stand-in for yads.q96 (Yandex Mobile Ads SDK, R8-renamed class): only the members the glue classes call; they do nothing and return empty values.
package yads;

import androidx.transition.TransitionValues;

public class q96 {
    public static Object a(TransitionValues transitionValues, int[] ints) {
        return null;
    }

    public static Object b(TransitionValues transitionValues, int[] ints) {
        return null;
    }
}
