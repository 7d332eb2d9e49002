// Stand-in for I0.h (Google datatransport runtime, R8 root package): the schedule callback; it does nothing here.
package I0;

public class h {
    public void a(Exception error) {
    }
}
