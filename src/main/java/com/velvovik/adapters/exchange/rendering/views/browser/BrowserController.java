/*
 * Plain state holder with no logic; a starts null and b starts false until other code sets them.
 */
package com.velvovik.adapters.exchange.rendering.views.browser;

import android.app.Activity;

import androidx.annotation.Nullable;

/**
 * The in-app browser's controller: b stays true while a URL is being handled, a is the
 * browser activity while it is open.
 */
public class BrowserController {
    public boolean b;
    @Nullable
    public Activity a;
}
