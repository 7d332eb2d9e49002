// Stand-in for com.ironsource.adapters.inmobi.InMobiAdapter (ironSource SDK, InMobi adapter): only the members the glue classes call; they do nothing and return empty values.
package com.ironsource.adapters.inmobi;

import android.content.Context;

public class InMobiAdapter {
    public static void e(Context context, String accountId, InMobiAdapter adapter, InMobiInitListener listener) {
    }
}
