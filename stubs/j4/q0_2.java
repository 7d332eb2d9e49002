// Stand-in for j4.q0_2 (R8-renamed JobSupport of kotlinx-coroutines): a job; only its parent handle is kept.
package j4;

public class q0_2 {
    /** The handle to the parent job (read through C0_2.c); null for a root job. */
    public volatile Object parentHandle;
}
