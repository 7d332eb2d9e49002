// Stand-in for com.facebook.ads.AdSettings (Meta Audience Network SDK): keeps the data processing options the app sets; nothing is sent.
package com.facebook.ads;

import androidx.annotation.NonNull;

public final class AdSettings {
    private static String[] dataProcessingOptions = new String[0];

    private AdSettings() {
    }

    /** An empty array is full processing; {"LDU"} turns on Limited Data Use. */
    public static synchronized void setDataProcessingOptions(@NonNull String[] options) {
        dataProcessingOptions = options.clone();
    }
}
