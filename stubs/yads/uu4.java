// Stand-in for yads.uu4 (Yandex Mobile Ads SDK, R8-renamed class): only the members the glue classes call; they do nothing and return empty values.
package yads;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class uu4 extends BroadcastReceiver {
    public void onReceive(Context context, Intent intent) {
    }
}
