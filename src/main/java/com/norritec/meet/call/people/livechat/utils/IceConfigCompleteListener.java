/*
 * Task completion listener that passes the finished Task to IceConfig.logPrefetchDone, whether the
 * task succeeded or not.
 */
package com.norritec.meet.call.people.livechat.utils;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public final /* synthetic */ class IceConfigCompleteListener implements OnCompleteListener {
    @Override
    public final void onComplete(Task task) {
        IceConfig.logPrefetchDone(task);
    }
}
