// Stand-in for Z.f (Facebook SDK, R8 root package): the on-device model manager: no model is downloaded, so there is no prediction (null).
package Z;

public class f {
    public static String[] f(d task, String[] dense, String[] texts) {
        return null;
    }
}
