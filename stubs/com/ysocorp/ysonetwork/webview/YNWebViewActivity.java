// Stand-in for com.ysocorp.ysonetwork.webview.YNWebViewActivity (YSO Network SDK): the activity its ads are shown in; with no ad it closes.
package com.ysocorp.ysonetwork.webview;

import android.app.Activity;
import android.os.Bundle;

public class YNWebViewActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Closes at once instead of showing an ad.
        finish();
    }
}
