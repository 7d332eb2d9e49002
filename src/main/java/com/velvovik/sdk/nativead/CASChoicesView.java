/*
 * A FrameLayout that holds the AdChoices mark and can move itself inside a FrameLayout parent by
 * changing its own layout gravity. Both constructors only pass through, so it can be built in code
 * or inflated from XML.
 */
package com.velvovik.sdk.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Holds the network's AdChoices mark of a native ad. The renderer fills it and places it in a
 * corner of the ad through {@link #setGravity(int)}.
 */
public class CASChoicesView extends FrameLayout {

    public CASChoicesView(@NonNull Context context) {
        super(context);
    }

    public CASChoicesView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /** The corner of the parent frame the mark sits in; a view in another layout keeps its place. */
    public void setGravity(int gravity) {
        ViewGroup.LayoutParams params = getLayoutParams();
        // Only FrameLayout params carry a gravity. Before the view is added there are no params,
        // so the call does nothing, and under any other params it also does nothing.
        if (params instanceof FrameLayout.LayoutParams) {
            ((FrameLayout.LayoutParams) params).gravity = gravity;
            setLayoutParams(params);
        }
    }
}
