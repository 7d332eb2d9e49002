// Stand-in for J0.c (Google datatransport runtime, R8 root package): a transport backend; it decorates no event here and returns it as given.
package J0;

public class c {
    public Object a(L0.j event) {
        return event;
    }
}
