// Stand-in for androidx.multidex.MultiDexApplication (AndroidX MultiDex): an Application that installs MultiDex on attach.
package androidx.multidex;

import android.app.Application;
import android.content.Context;

public class MultiDexApplication extends Application {
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
    }
}
