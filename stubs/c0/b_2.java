// Stand-in for c0.b_2 (Facebook SDK, R8 root package): only the members the glue classes call; they do nothing and return empty values.
package c0;

public class b_2 {
    public static void a(String pathId, String prediction) {
    }
}
