// Stand-in for com.vallania.sdk.video.exo.analytics.d (ExoPlayer as repackaged in the vallania ad SDK): only the members the glue classes call; they do nothing and return empty values.
package com.vallania.sdk.video.exo.analytics;

import com.vallania.sdk.video.exo.h1_2;
import com.vallania.sdk.video.exo.b2;
import com.vallania.sdk.video.exo.u1;
import com.vallania.sdk.video.exo.c2;
import com.vallania.sdk.video.exo.util.j;
import com.vallania.sdk.video.exo.j1_2;
import com.vallania.sdk.video.exo.source.o_2;
import com.vallania.sdk.video.exo.v2;
import com.vallania.sdk.video.exo.w1_2;
import com.vallania.sdk.video.exo.y1_2;
import com.vallania.sdk.video.exo.video.y_2;

/**
 * Every method is empty, so no analytics listener hears anything, where ExoPlayer's collector
 * forwards each event to its listeners.
 */
public class d {
    public d(com.vallania.sdk.video.exo.util.d clock) {
    }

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

    public static void a(a_2 a_2, j1_2 j1_2, b_2 b_2) {
    }

    public static void a(a_2 a_2, o_2 o_2, b_2 b_2) {
    }

    public static void a(a_2 a_2, v2 v2, b_2 b_2) {
    }

    public static void a(a_2 a_2, y_2 y_2, b_2 b_2) {
    }

    public static void a(a_2 a_2, w1_2 w1_2, b_2 b_2) {
    }

    public static void a(a_2 a_2, y1_2 y1_2, b_2 b_2) {
    }

    public void a(c2 c2, b_2 b_2, j j) {
    }

    public void e() {
    }

    public static void a(a_2 a_2, h1_2 h1_2, int i, b_2 b_2) {
    }

    public static void a(b_2 b_2, j j) {
    }
}
