// Stand-in for com.google.firebase.storage.FirebaseStorage (Firebase Storage): a bucket kept as files under the app's files dir, downloaded over http from a server on 127.0.0.1.
package com.google.firebase.storage;

import android.net.Uri;

import androidx.annotation.NonNull;

import com.google.firebase.FirebaseApp;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.concurrent.Executors;

public class FirebaseStorage {
    // One download server for the process; it serves the bucket of the app that last handed out a URL.
    private static HttpServer server;
    private static volatile File served;

    private final File root;

    private FirebaseStorage(FirebaseApp app) {
        this.root = new File(app.getApplicationContext().getFilesDir(), "firebase-storage");
    }

    @NonNull
    public static FirebaseStorage getInstance() {
        return FirebaseApp.getInstance().getService(FirebaseStorage.class, FirebaseStorage::new);
    }

    @NonNull
    public StorageReference getReference(@NonNull String location) {
        StringBuilder path = new StringBuilder();
        for (String part : location.split("/")) {
            if (part.isEmpty()) {
                continue;
            }
            if (part.equals(".") || part.equals("..")) {
                throw new IllegalArgumentException("Invalid storage path: " + location);
            }
            path.append(path.length() == 0 ? "" : "/").append(part);
        }
        return new StorageReference(this, path.toString());
    }

    File fileFor(String path) {
        return new File(root, path);
    }

    /** http://127.0.0.1:<port>/<path>, the server started on first use. */
    Uri downloadUrl(String path) throws IOException {
        synchronized (FirebaseStorage.class) {
            if (server == null) {
                HttpServer started = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
                started.createContext("/", FirebaseStorage::serve);
                started.setExecutor(Executors.newCachedThreadPool(task -> {
                    Thread thread = new Thread(task, "storage-download");
                    thread.setDaemon(true);
                    return thread;
                }));
                started.start();
                server = started;
            }
            served = root;
        }
        // Unlike the real https URL with its access token, this one works only on this device
        // while the process lives, and it serves the files of whichever app called here last.
        return Uri.parse("http://127.0.0.1:" + server.getAddress().getPort() + "/" + Uri.encode(path, "/"));
    }

    private static void serve(HttpExchange exchange) throws IOException {
        File base = served;
        String path = exchange.getRequestURI().getPath();
        File file = base != null && !path.contains("..") ? new File(base, path) : null;
        if (file == null || !file.isFile() || !"GET".equals(exchange.getRequestMethod())) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        byte[] body = Files.readAllBytes(file.toPath());
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
