// Stand-in for com.vallania.sdk.video.exo.analytics.d (ExoPlayer as repackaged in the vallania ad SDK): only the members the glue classes call; they do nothing and return empty values.
package com.vallania.sdk.video.exo.analytics;

import com.vallania.sdk.video.exo.b2;
import com.vallania.sdk.video.exo.u1;

public class d {
    public static void a(a_2 a_2, u1 u1, b_2 b_2) {
    }

    public static void a(a_2 a_2, int i, b2 b2, b2 b22, b_2 b_2) {
    }

    public static void a(a_2 a_2, int i, long l, b_2 b_2) {
    }

    public static void a(a_2 a_2, int i, long l, long l2, b_2 b_2) {
    }

    public static void a(a_2 a_2, Exception exception, b_2 b_2) {
    }

    public static void a(a_2 a_2, long l, int i, b_2 b_2) {
    }

    public static void b(a_2 a_2, u1 u1, b_2 b_2) {
    }

    public static void b(a_2 a_2, Exception exception, b_2 b_2) {
    }

    public static void c(a_2 a_2, Exception exception, b_2 b_2) {
    }
}
