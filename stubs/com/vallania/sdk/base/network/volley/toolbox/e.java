// Stand-in for Volley's HTTP date helper (Volley toolbox, R8 name e): formats a time the way HTTP headers write it.
package com.vallania.sdk.base.network.volley.toolbox;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public final class e {
    public static String a(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("GMT"));
        return format.format(date);
    }
}
