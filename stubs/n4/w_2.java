// Stand-in for n4.w_2 (R8-renamed class of kotlinx-coroutines): a flow collector with the context it collects in.
package n4;

import kotlin.coroutines.CoroutineContext;

public class w_2 {
    public CoroutineContext s;
}
