// Stand-in for o4.s_2 (R8-renamed class of kotlinx-coroutines): a scope-only coroutine, a job the emission check walks past.
package o4;

import j4.q0_2;

public class s_2 extends q0_2 {
}
