// Stand-in for yads.z35 (Yandex Mobile Ads SDK, R8-renamed class): only the members the glue classes call; they do nothing and return empty values.
package yads;

import android.os.Bundle;

public class z35 {
    public static kv a(Bundle bundle) {
        return null;
    }
}
