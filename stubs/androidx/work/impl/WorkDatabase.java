// Stand-in for androidx.work.impl.WorkDatabase (WorkManager): WorkManager's database; its companion's R8-renamed helper opens no database here and returns null.
package androidx.work.impl;

import android.content.Context;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

public abstract class WorkDatabase {
    public static final class Companion {
        public static SupportSQLiteOpenHelper a(Context context, SupportSQLiteOpenHelper.Configuration configuration) {
            return null;
        }
    }
}
