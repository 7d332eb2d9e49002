// Stand-in for androidx.core.app.ActivityCompat (AndroidX Core): asks the framework activity for permissions.
package androidx.core.app;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

public class ActivityCompat extends ContextCompat {
    protected ActivityCompat() {
    }

    /**
     * Null or empty permission names are not rejected here.
     */
    public static void requestPermissions(@NonNull Activity activity, @NonNull String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }
}
