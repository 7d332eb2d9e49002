// Stand-in for com.bumptech.glide.h (R8-outlined enum helper): b turns an unboxed enum value (ordinal + 1) back into its ordinal.
package com.bumptech.glide;

public final class h {
    private h() {
    }

    public static int b(int value) {
        if (value == 0) throw new NullPointerException();
        return value - 1;
    }
}
