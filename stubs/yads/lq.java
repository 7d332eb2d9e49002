// Stand-in for yads.lq (Yandex Mobile Ads SDK, R8-renamed class): the callback interface the glue classes implement or call, with only those methods.
package yads;

import java.util.List;

public interface lq {
    List a();
}
