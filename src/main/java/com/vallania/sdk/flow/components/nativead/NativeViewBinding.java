/*
 * Plain holder that bindViews fills and passes to the controller's visibility tracking; any of its
 * fields may be null.
 */
package com.vallania.sdk.flow.components.nativead;

import android.view.View;

import java.util.List;

/**
 * The views an app bound a native ad to: the main (media) view, the clickable views and the
 * container holding them.
 */
public class NativeViewBinding {
    public View mainView;
    public List<View> views;
    public View containerView;
}
