// Stand-in for yads.xt4 (Yandex Mobile Ads SDK, R8-renamed class): only the members the glue classes call; they do nothing and return empty values.
package yads;

import android.os.Bundle;

public class xt4 {
    public static kv b(Bundle bundle) {
        return null;
    }
}
