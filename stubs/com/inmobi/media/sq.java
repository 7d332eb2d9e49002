// Stand-in for com.inmobi.media.sq (an R8-outlined logging helper merged into the InMobi package): logs a message built in a StringBuilder with the failure's message.
package com.inmobi.media;

import android.util.Log;

import com.google.firebase.database.DatabaseError;

public final class sq {
    private sq() {
    }

    /** Warning: the prefix followed by the exception's message. */
    public static void B(Exception e, StringBuilder prefix, String tag) {
        Log.w(tag, prefix.append(e.getMessage()).toString());
    }

    /** Error: the prefix followed by the exception's message. */
    public static void D(Exception e, StringBuilder prefix, String tag) {
        Log.e(tag, prefix.append(e.getMessage()).toString());
    }

    /** Error: the prefix followed by the database error's message. */
    public static void o(DatabaseError error, StringBuilder prefix, String tag) {
        Log.e(tag, prefix.append(error.getMessage()).toString());
    }
}
