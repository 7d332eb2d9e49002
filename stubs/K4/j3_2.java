// Stand-in for K4.j3_2 (Google datatransport runtime, R8 root package): the R8 lambda group that persists a scheduled event; it does nothing here.
package K4;

public class j3_2 implements Runnable {
    public j3_2(Object scheduler, Object transportContext, Object event, int kind) {
    }

    @Override
    public void run() {
    }
}
