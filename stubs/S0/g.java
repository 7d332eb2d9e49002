// Stand-in for S0.g (Google datatransport runtime, R8 root package): the persistence executor; it runs nothing here.
package S0;

public class g {
    public void i(Runnable task) {
    }
}
