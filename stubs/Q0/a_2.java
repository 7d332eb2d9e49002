// Stand-in for Q0.a_2 (Google datatransport runtime, R8 root package): the default scheduler: its backend registry, its executor and its logger.
package Q0;

import java.util.logging.Logger;

public class a_2 {
    public static final Logger f = Logger.getLogger("DefaultScheduler");

    public final Registry c = new Registry();

    public Object e;

    public static class Registry {
        public Object a(String name) {
            return null;
        }
    }
}
