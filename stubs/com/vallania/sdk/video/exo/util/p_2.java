// Stand-in for com.vallania.sdk.video.exo.util.p_2 (ExoPlayer as repackaged in the vallania ad SDK): only the members the glue classes call; they do nothing and return empty values.
package com.vallania.sdk.video.exo.util;

import android.os.Message;
import java.util.concurrent.CopyOnWriteArraySet;

public class p_2 {
    public boolean a(Message message) {
        return false;
    }

    public static void a(CopyOnWriteArraySet copyOnWriteArraySet, int i, m_2 m_2) {
    }
}
