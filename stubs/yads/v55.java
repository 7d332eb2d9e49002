// Stand-in for yads.v55 (Yandex Mobile Ads SDK, R8-renamed class): only the members the glue classes call; they do nothing and return empty values.
package yads;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

public class v55 {
    public static void a(v55 v55, LifecycleOwner lifecycleOwner, Lifecycle.Event event) {
    }
}
