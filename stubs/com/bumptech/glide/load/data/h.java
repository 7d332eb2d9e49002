// Stand-in for com.bumptech.glide.load.data.h (Glide, R8 name of the data rewinder factories): kind picks the data class it rewinds.
package com.bumptech.glide.load.data;

public final class h {
    public final int kind;

    public h(int kind) {
        this.kind = kind;
    }
}
