/*
 * A thin wrapper around LayoutInflater for inflating a layout resource.
 */
package com.talmevex.adsdk.base.common.utils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public final class LayoutUtils {
    private LayoutUtils() {
    }

    public static View inflate(Context context, int layoutId, ViewGroup root, boolean attachToRoot) {
        // When root is non-null and attachToRoot is true, LayoutInflater returns root itself
        // rather than the inflated view.
        return LayoutInflater.from(context).inflate(layoutId, root, attachToRoot);
    }
}
