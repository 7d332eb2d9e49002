// Stand-in for A1.a_2 (an R8-outlined string helper): starts a StringBuilder from three parts.
package A1;

public final class a_2 {
    private a_2() {
    }

    public static StringBuilder t(String first, String second, String third) {
        return new StringBuilder(first).append(second).append(third);
    }
}
