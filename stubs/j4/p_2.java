// Stand-in for j4.p_2 (R8-renamed class of kotlinx-coroutines): a child's handle, which names its parent job.
package j4;

public class p_2 {
    public q0_2 parent;
}
