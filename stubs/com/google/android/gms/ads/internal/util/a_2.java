// Stand-in for the R8-outlined StringBuilder helper com.google.android.gms.ads.internal.util.a_2 (R8 outline): appends a text, a number and two texts.
package com.google.android.gms.ads.internal.util;

public final class a_2 {
    private a_2() {
    }

    public static void s(StringBuilder sb, String a, int b, String c, String d) {
        sb.append(a).append(b).append(c).append(d);
    }
}
