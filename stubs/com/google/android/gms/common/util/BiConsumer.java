// Stand-in for com.google.android.gms.common.util.BiConsumer (Play services base): a two-argument callback.
package com.google.android.gms.common.util;

public interface BiConsumer<T, U> {
    void accept(T first, U second);
}
