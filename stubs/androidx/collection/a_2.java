// Stand-in for an R8-outlined string helper (androidx.collection.a_2): y starts a StringBuilder with the text, l joins two texts.
package androidx.collection;

public final class a_2 {
    private a_2() {
    }

    public static StringBuilder y(String text) {
        return new StringBuilder(text);
    }

    public static String l(String first, String second) {
        return first + second;
    }
}
