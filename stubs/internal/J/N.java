// Stand-in for internal.J.N (R8-renamed class of a bundled library): only the members the glue classes call; they do nothing and return empty values.
package internal.J;

import java.util.ArrayList;

public class N {
    public static void MDkrKi31(ArrayList arrayList) {
    }

    public static void MJcct7gJ(long l, long l2) {
    }

    public static void MUoYiNbY(String string, String string2) {
    }

    public static void MYwg$x8E(long l) {
    }

    public static Object MZJ2lrZY(String string) {
        return null;
    }

    public static void Ml5G_GLY(long l, ArrayList arrayList) {
    }
}
