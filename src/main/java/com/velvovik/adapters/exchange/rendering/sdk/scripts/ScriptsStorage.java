/*
 * Maps a script name to its path under a fixed folder in the app's internal files dir. It only
 * builds File objects and creates nothing on disk.
 */
package com.velvovik.adapters.exchange.rendering.sdk.scripts;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.File;

/**
 * Where the renderer's two scripts are kept: files named FIRST_SCRIPT and SECOND_SCRIPT in a
 * folder of the app's files dir.
 */
public class ScriptsStorage {
    public static final String FIRST_SCRIPT = "mraid.js";
    public static final String SECOND_SCRIPT = "omsdk.js";

    @Nullable
    private final File folder;

    public ScriptsStorage(@Nullable Context context) {
        // With a null context the folder stays null, and every fileOf call then returns null.
        folder = context == null ? null : new File(context.getFilesDir(), "cas_exchange_scripts");
    }

    /** The file of the script, or null without a context. */
    @Nullable
    public File fileOf(@NonNull String name) {
        // Any name is accepted, and the returned file may not exist yet.
        return folder == null ? null : new File(folder, name);
    }
}
