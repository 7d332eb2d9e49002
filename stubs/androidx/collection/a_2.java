// Stand-in for an R8-outlined string helper (androidx.collection.a_2): y starts a StringBuilder with the text, l joins two texts, s ends a builder with a number and a suffix.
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

    public static String s(StringBuilder builder, String suffix, int number) {
        builder.append(number);
        builder.append(suffix);
        return builder.toString();
    }
}
