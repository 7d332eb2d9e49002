// Stand-in for yads.k14 (Yandex Mobile Ads SDK, R8-renamed class): only the members the glue classes call; they do nothing and return empty values.
package yads;

import java.io.IOException;

public class k14 {
    public void a(l14 l14, cu3 cu3, r04 r04) {
    }

    public void a(l14 l14, cu3 cu3, r04 r04, IOException iOException, boolean flag) {
    }

    public void b(l14 l14, cu3 cu3, r04 r04) {
    }

    public void c(l14 l14, cu3 cu3, r04 r04) {
    }

    public void a(l14 l14, h14 h14, r04 r04) {
    }
}
