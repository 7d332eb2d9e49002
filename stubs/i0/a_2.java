// Stand-in for i0.a_2 (Facebook SDK, R8 root package): the crash-shield checks of the SDK's features: no feature is disabled, a caught failure is dropped.
package i0;

public class a_2 {
    public static boolean b(Object owner) {
        return false;
    }

    public static void a(Object owner, Throwable error) {
    }
}
