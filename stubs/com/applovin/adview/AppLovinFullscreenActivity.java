// Stand-in for com.applovin.adview.AppLovinFullscreenActivity (AppLovin SDK): the activity its full-screen ads are shown in; with no ad it closes.
package com.applovin.adview;

import android.app.Activity;
import android.os.Bundle;

public class AppLovinFullscreenActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Closes at once; AppLovin's activity shows the full-screen ad.
        finish();
    }
}
