/*
 * Full-screen host activity. As written, onCreate finishes right away, so the activity closes as
 * soon as it starts.
 */
package com.talmevex.adsdk.api;

import android.app.Activity;
import android.os.Bundle;

/**
 * The activity full-screen ads are shown in. It is only started for a loaded ad; started with
 * none, it closes.
 */
public class AdActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // finish is called after super.onCreate, so the activity is fully created before it
        // closes.
        finish();
    }
}
