// Stand-in for ExoPlayer (media3, repackaged and R8-renamed in the ad SDK): the player's internals (R8 name b0_2) that take and drop the video output surface.
package com.vallania.sdk.video.exo;

import android.graphics.SurfaceTexture;
import android.view.Surface;
import android.view.TextureView;

public final class b0_2 {
    public final m2 player;
    public Surface surface;
    public int surfaceWidth;
    public int surfaceHeight;

    public b0_2(m2 player) {
        this.player = player;
    }

    /** Stops following the old output's surface callbacks. */
    public void o() {
    }

    /** Drops the surface taken from a view. */
    public void l() {
        if (surface != null) {
            surface.release();
            surface = null;
        }
    }

    public void a(Surface output) {
        if (!player.released) player.mediaPlayer.setSurface(output);
    }

    public void a(int width, int height) {
        surfaceWidth = width;
        surfaceHeight = height;
    }

    /** Shows the video on a TextureView whose surface is ready. */
    public void a(TextureView textureView) {
        SurfaceTexture texture = textureView.getSurfaceTexture();
        // With no texture yet, this returns and never picks it up later, where ExoPlayer listens
        // on the TextureView and sets the surface once it becomes available.
        if (texture == null) return;
        l();
        surface = new Surface(texture);
        a(surface);
        a(textureView.getWidth(), textureView.getHeight());
    }

    // Listener events the glue classes hand to listener sets; this player raises none of them.
    public void b(f0_2 event) {
    }

    public void c(a2 listener) {
    }

    public void a(a2 listener, com.vallania.sdk.video.exo.util.j flags) {
    }

    public static void a(int reason, b2 oldPosition, b2 newPosition, a2 listener) {
    }

    public static void a(h1_2 info, int reason, a2 listener) {
    }

    public static void b(a2 listener) {
    }

    public static void a(float value, a2 listener) {
    }

    public static void a(int first, int second, a2 listener) {
    }

    public static void a(v1_2 state, int index, a2 listener) {
    }

    public static void b(v1_2 state, int index, a2 listener) {
    }

    public static void a(v1_2 state, a2 listener) {
    }

    public static void b(v1_2 state, a2 listener) {
    }

    public static void c(v1_2 state, a2 listener) {
    }

    public static void d(v1_2 state, a2 listener) {
    }

    public static void e(v1_2 state, a2 listener) {
    }

    public static void f(v1_2 state, a2 listener) {
    }

    public static void g(v1_2 state, a2 listener) {
    }

    public static void h(v1_2 state, a2 listener) {
    }

    public static void i(v1_2 state, a2 listener) {
    }

    public static void a(j1_2 target, a2 listener) {
    }
}
