package com.velvovik.adapters.exchange.rendering.views.browser;

import android.app.Activity;

/**
 * The in-app browser activity a creative may be expanded in.
 */
public class AdBrowserActivity extends Activity {
}
