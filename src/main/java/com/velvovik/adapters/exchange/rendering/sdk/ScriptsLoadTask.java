/*
 * A Runnable that reads both stored scripts as UTF-8 text into the holder's first and second
 * slots. The static running flag guards a single load across all instances, and run always clears
 * it, whether the read succeeded or failed.
 */
package com.velvovik.adapters.exchange.rendering.sdk;

import androidx.annotation.NonNull;

import com.velvovik.adapters.exchange.ExchangeLogger;
import com.velvovik.adapters.exchange.rendering.sdk.scripts.ScriptsStorage;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Reads the two stored scripts into the ActivityContext that holds them (first and second). Only
 * one runs at a time: running is set by the starter and cleared here.
 */
public class ScriptsLoadTask implements Runnable {
    public static final AtomicBoolean running = new AtomicBoolean(false);

    @NonNull
    private final ScriptsDownloadManager downloader;
    @NonNull
    private final ActivityContext holder;

    public ScriptsLoadTask(@NonNull ScriptsDownloadManager downloader, @NonNull ActivityContext holder) {
        this.downloader = downloader;
        this.holder = holder;
    }

    @Override
    public void run() {
        try {
            // Both scripts are read before either is stored, so a failure on the second leaves the
            // holder's earlier values as they were rather than half updated.
            String first = read(ScriptsStorage.FIRST_SCRIPT);
            String second = read(ScriptsStorage.SECOND_SCRIPT);
            holder.first = first;
            holder.second = second;
        } catch (IOException e) {
            ExchangeLogger.error("JsScriptsDownloader", "Can't load scripts", e);
        } finally {
            // Cleared in finally, so a failed read, even one with a RuntimeException, still lets
            // the next load start.
            running.set(false);
        }
    }

    private String read(String name) throws IOException {
        File file = downloader.storage.fileOf(name);
        // A storage with no context gives null, which is reported as an IOException so it takes
        // the same logged path.
        if (file == null) throw new IOException("No storage for " + name);
        return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
    }
}
