// Stand-in for an R8-outlined string helper (placed under androidx.collection by R8): l joins two texts.
package androidx.collection;

public final class a_2 {
    private a_2() {
    }

    public static String l(String first, String second) {
        return first + second;
    }
}
