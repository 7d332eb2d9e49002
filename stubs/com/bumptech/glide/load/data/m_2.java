// Stand-in for com.bumptech.glide.load.data.m_2 (Glide, R8 name of the input stream rewinder factory): rewinds streams through buffers of the array pool.
package com.bumptech.glide.load.data;

public final class m_2 {
    public final Object arrayPool;

    public m_2(Object arrayPool) {
        this.arrayPool = arrayPool;
    }
}
