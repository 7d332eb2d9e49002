// Stand-in for androidx.core.app.JobIntentService (AndroidX): a type the glue classes only cast to or pass along.
package androidx.core.app;

import android.os.IBinder;

public class JobIntentService {
    public static class JobServiceEngineImpl {
        /**
         * Always null here, unlike the engine's binder.
         */
        public IBinder getBinder() {
            return null;
        }
    }
}
