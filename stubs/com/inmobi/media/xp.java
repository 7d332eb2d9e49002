// Stand-in for com.inmobi.media.xp (an R8-outlined factory merged into the InMobi package): the notification channels of the block and report notices.
package com.inmobi.media;

import android.app.NotificationChannel;
import android.app.NotificationManager;

public final class xp {
    private xp() {
    }

    /** The channel that block notices post to. */
    public static NotificationChannel v() {
        return new NotificationChannel("block_channel", "Block notifications", NotificationManager.IMPORTANCE_DEFAULT);
    }

    /** The channel that report notices post to. */
    public static NotificationChannel y() {
        return new NotificationChannel("report_channel", "Report notifications", NotificationManager.IMPORTANCE_DEFAULT);
    }
}
