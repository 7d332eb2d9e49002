// Stand-in for j4.p0_2 (R8-renamed class of kotlinx-coroutines): the context key jobs are stored under.
package j4;

import kotlin.coroutines.CoroutineContext;

public final class p0_2 {
    public static final CoroutineContext.Key<CoroutineContext.Element> b = new CoroutineContext.Key<CoroutineContext.Element>() {
    };

    private p0_2() {
    }
}
