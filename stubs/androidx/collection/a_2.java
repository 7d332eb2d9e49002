// Stand-in for an R8-outlined helper (androidx.collection.a_2): a StringBuilder that starts with the text.
package androidx.collection;

public final class a_2 {
    private a_2() {
    }

    public static StringBuilder y(String text) {
        return new StringBuilder(text);
    }
}
