// Stand-in for yads.rm0 (Yandex Mobile Ads SDK, R8-renamed class): the callback interface the glue classes implement or call, with only those methods.
package yads;

import java.util.List;

public interface rm0 {
    List a(int i, f06 f06, int[] ints);
}
