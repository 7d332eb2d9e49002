/*
 * A single-method callback for a click, receiving the clicked view and two integer codes.
 */
package com.talmevex.adsdk.inner.click;

import android.view.View;

/**
 * Handles a click on a bound ad view: area is the view's binding type, clickType the served click
 * handling.
 */
public interface ClickHandler {
    void onClick(View view, int area, int clickType);
}
