package com.norritec.meet.call.people.livechat.shadows;

import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;

/**
 * An HTTP server on this machine that answers every path with the same MP4 (its file type and movie
 * header boxes), which ShadowVideoPlayback plays for the duration given. The caller stops it.
 */
public final class TestVideoServer {
    private TestVideoServer() {
    }

    public static HttpServer start(int durationMillis) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        out.writeInt(16); out.writeBytes("ftyp"); out.writeBytes("isom"); out.writeInt(0);
        out.writeInt(8 + 8 + 20); out.writeBytes("moov");
        out.writeInt(8 + 20); out.writeBytes("mvhd"); out.writeInt(0); out.writeInt(0); out.writeInt(0);
        out.writeInt(1000); out.writeInt(durationMillis);
        byte[] video = bytes.toByteArray();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            exchange.sendResponseHeaders(200, video.length);
            try (OutputStream body = exchange.getResponseBody()) {
                body.write(video);
            }
        });
        server.start();
        return server;
    }

    /** The server's address, without a trailing slash. */
    public static String address(HttpServer server) {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }
}
