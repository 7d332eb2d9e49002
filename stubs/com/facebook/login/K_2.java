// Stand-in for com.facebook.login.K_2 (Facebook SDK, R8-renamed start-activity delegate): starts the login activity from the caller's activity.
package com.facebook.login;

import android.app.Activity;
import android.content.Intent;

public interface K_2 {
    void startActivityForResult(Intent intent, int requestCode);

    Activity k();
}
