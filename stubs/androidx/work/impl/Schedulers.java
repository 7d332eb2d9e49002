// Stand-in for androidx.work.impl.Schedulers (WorkManager): WorkManager's schedulers; the R8-renamed helper the glue classes call does nothing here (the in-process WorkManager runs work as it is enqueued).
package androidx.work.impl;

import androidx.work.Configuration;
import androidx.work.impl.model.WorkGenerationalId;
import java.util.List;

public class Schedulers {
    public static void b(List schedulers, WorkGenerationalId id, Configuration configuration, WorkDatabase workDatabase) {
    }
}
