// Stand-in for com.vungle.ads.internal.persistence.FilePreferences (Vungle (Liftoff) SDK): only the members the glue classes call; they do nothing and return empty values.
package com.vungle.ads.internal.persistence;

import java.util.HashMap;

public class FilePreferences {
    public static void a(FilePreferences filePreferences, HashMap hashMap) {
    }
}
