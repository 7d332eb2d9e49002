/*
 * Answers download requests for the two renderer scripts from local storage only. A name whose
 * file already exists is reported as downloaded, any other fails, and no network transfer happens.
 * Listener callbacks run synchronously on the caller's thread.
 */
package com.velvovik.adapters.exchange.rendering.sdk;

import androidx.annotation.NonNull;

import com.velvovik.adapters.exchange.rendering.sdk.scripts.ScriptsStorage;

import java.io.File;
import java.io.FileNotFoundException;

/**
 * Gets the renderer's scripts into storage. No script server is configured, so a download of a
 * script that is not stored yet fails.
 */
public class ScriptsDownloadManager {
    @NonNull
    public final ScriptsStorage storage;

    public ScriptsDownloadManager(@NonNull ScriptsStorage storage) {
        this.storage = storage;
    }

    /** Whether both scripts are in storage. */
    public boolean isDownloaded() {
        return isStored(ScriptsStorage.FIRST_SCRIPT) && isStored(ScriptsStorage.SECOND_SCRIPT);
    }

    public void download(@NonNull String name, @NonNull Listener listener) {
        if (isStored(name)) {
            listener.onScriptDownloaded(name);
        } else {
            // The failure carries a FileNotFoundException. isStored is also false when storage has
            // no context, because fileOf then returns null.
            listener.onScriptFailed(name, new FileNotFoundException("No source for " + name));
        }
    }

    private boolean isStored(String name) {
        File file = storage.fileOf(name);
        // isFile is false both for a missing path and for a directory with that name.
        return file != null && file.isFile();
    }

    // Told how a download ended.
    public interface Listener {
        void onScriptDownloaded(@NonNull String name);

        void onScriptFailed(@NonNull String name, @NonNull Throwable error);
    }
}
