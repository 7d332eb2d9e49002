// Stand-in for yads.fq5 (Yandex Mobile Ads SDK, R8-renamed class): only the members the glue classes call; they do nothing and return empty values.
package yads;

import android.os.Bundle;

public class fq5 {
    public static kv b(Bundle bundle) {
        return null;
    }
}
