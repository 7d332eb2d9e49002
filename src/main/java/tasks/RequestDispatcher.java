/*
 * Adapts one stored target to many callback interfaces. Each interface method casts target to the
 * type it needs and forwards the call. Where one method serves several uses, kind chooses the
 * branch. An instance therefore works only for the methods whose cast fits the target it was built
 * with; other calls throw ClassCastException. send is the one method with its own logic: it POSTs
 * a gzip-compressed JSON log request and turns the HTTP outcome into a BackendResponse.
 */
package tasks;

import transport.BackendResponse;
import transport.CctBackend;

import logging.LogRequest;
import logging.LogResponse;

import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.Display;
import android.webkit.WebView;

import com.velvovik.adapters.exchange.rendering.sdk.b_2;
import com.facebook.appevents.i;
import com.google.firebase.encoders.EncodingException;
import com.vallania.sdk.base.common.webview.r_2;
import com.vallania.sdk.okhttp3.o_2;
import com.vallania.sdk.video.exo.a2;
import com.vallania.sdk.video.exo.audio.k;
import com.vallania.sdk.video.exo.audio.p_2;
import com.vallania.sdk.video.exo.audio.t0_2;
import com.vallania.sdk.video.exo.b0_2;
import com.vallania.sdk.video.exo.j0_2;
import com.vallania.sdk.video.exo.j1_2;
import com.vallania.sdk.video.exo.q_2;
import com.vallania.sdk.video.exo.util.m_2;
import com.vallania.sdk.video.exo.video.y_2;
import com.vallania.sdk.video.guava.k0_2;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import imaging.DrawableTarget;

import okhttp3.Call;
import okhttp3.EventListener;
import okhttp3.internal.Util;

import yads.bq2;
import yads.c06;
import yads.c60;
import yads.cj0;
import yads.ct1;
import yads.dc3;
import yads.du2;
import yads.eq2;
import yads.f03;
import yads.fc3;
import yads.gd5;
import yads.gs4;
import yads.h84;
import yads.hb4;
import yads.iw4;
import yads.iz3;
import yads.jb4;
import yads.jz3;
import yads.kd6;
import yads.kg6;
import yads.ks3;
import yads.kw;
import yads.ky2;
import yads.lg5;
import yads.ne;
import yads.nt;
import yads.p15;
import yads.pd6;
import yads.pe;
import yads.t04;
import yads.tt3;
import yads.ub0;
import yads.v13;
import yads.vb4;
import yads.vy3;
import yads.vz2;
import yads.ye6;
import yads.yn;
import yads.yn0;

public final class RequestDispatcher
implements r_2,
EventListener.Factory,
o_2,
m_2,
k0_2,
p_2,
tt3,
nt,
v13,
dc3,
kg6,
ct1,
gd5,
iz3,
hb4,
c60,
du2,
kw,
kd6 {
    /**
     * Chooses the branch in the methods that switch on it. A value a switch does not name takes
     * that switch's default branch.
     */
    public final int kind;
    public final Object target;

    public RequestDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final int a_6(Object object) {
        return jz3.a((vz2)this.target, (vy3)object);
    }

    @Override
    public Object apply(Object object) {
        return ((f03)this.target).a((c06)object);
    }

    public void dispatch() {
        // Kind 21 falls out of the switch to gs4.a, so its target must be a gs4. Every other kind
        // runs ks3.a on a vb4 target and returns.
        switch (this.kind) {
            default: {
                ks3.a((vb4)this.target);
                return;
            }
            case 21: 
        }
        gs4.a((gs4)this.target);
    }

    public void onDisplay(Display display) {
        ((pd6)this.target).a(display);
    }

    /**
     * Returns the target itself for every call, so all calls share one listener and the Call
     * argument is ignored.
     */
    @Override
    public final EventListener create(Call call) {
        return (EventListener)this.target;
    }

    /**
     * Expects target to be a CctBackend, with the request carrying the URL in pool, an optional
     * key string in animatedTranscoder and a LogRequest in bitmapTranscoder. A wrong type in any
     * of these throws ClassCastException.
     */
    public final BackendResponse send(b_2 request) throws IOException {
        CctBackend backend = (CctBackend)this.target;
        String tag = i.P("CctTransportBackend");
        boolean loggable = Log.isLoggable(tag, Log.INFO);
        URL url = (URL)request.pool;
        if (loggable) {
            Log.i(tag, String.format("Making request to: %s", url));
        }
        HttpURLConnection connection = (HttpURLConnection)url.openConnection();
        // The connect timeout is fixed at 30000 ms, while the read timeout comes from the backend.
        connection.setConnectTimeout(30000);
        connection.setReadTimeout(backend.readTimeout);
        connection.setDoOutput(true);
        // Redirects are not followed automatically, so 301, 302 and 307 reach the status check
        // below.
        connection.setInstanceFollowRedirects(false);
        connection.setRequestMethod("POST");
        connection.setRequestProperty("User-Agent", String.format("datatransport/%s android/", new Object[]{"3.3.0"}));
        connection.setRequestProperty("Content-Encoding", "gzip");
        connection.setRequestProperty("Content-Type", "application/json");
        connection.setRequestProperty("Accept-Encoding", "gzip");
        String apiKey = (String)request.animatedTranscoder;
        // The key header is added only when a key is present.
        if (apiKey != null) {
            connection.setRequestProperty("X-Goog-Api-Key", apiKey);
        }
        // The two streams close in reverse order, so the gzip stream writes its trailer before the
        // connection's output stream closes and before the response is read.
        try (OutputStream outputStream = connection.getOutputStream();
             OutputStream stream = new GZIPOutputStream(outputStream)) {
            backend.encoder.encode((LogRequest)request.bitmapTranscoder, new BufferedWriter(new OutputStreamWriter(stream)));
        } catch (ConnectException | UnknownHostException exception) {
            i.M("CctTransportBackend", "Couldn't open connection, returning with 500", exception);
            return new BackendResponse(500, null, 0L);
        } catch (EncodingException | IOException exception) {
            i.M("CctTransportBackend", "Couldn't encode request, returning with 400", exception);
            return new BackendResponse(400, null, 0L);
        }
        // Failures from here on, including from getResponseCode, are not caught and propagate to
        // the caller.
        int responseCode = connection.getResponseCode();
        Integer code = responseCode;
        String statusTag = i.P("CctTransportBackend");
        if (Log.isLoggable(statusTag, Log.INFO)) {
            Log.i(statusTag, String.format("Status Code: %d", code));
        }
        i.K(connection.getHeaderField("Content-Type"), "CctTransportBackend", "Content-Type: %s");
        i.K(connection.getHeaderField("Content-Encoding"), "CctTransportBackend", "Content-Encoding: %s");
        // Worked cases: 503 returns (503, null, 0); 200 parses the body; 301, 302 and 307 skip to
        // the redirect branch.
        if (responseCode != 302 && responseCode != 301 && responseCode != 307) {
            if (responseCode != 200) return new BackendResponse(responseCode, null, 0L);
            // The body is unzipped only when Content-Encoding is exactly "gzip"; otherwise the raw
            // stream is parsed.
            try (InputStream inputStream = connection.getInputStream();
                 InputStream stream = "gzip".equals(connection.getHeaderField("Content-Encoding"))
                         ? new GZIPInputStream(inputStream) : inputStream) {
                long waitMillis = LogResponse.parse(new BufferedReader(new InputStreamReader(stream))).nextRequestWaitMillis;
                return new BackendResponse(responseCode, null, waitMillis);
            }
        }
        // For example, 307 with a Location header returns (307, that URL, 0). Without the header,
        // URL construction throws MalformedURLException, which propagates.
        String location = connection.getHeaderField("Location");
        return new BackendResponse(responseCode, new URL(location), 0L);
    }

    @Override
    public void e() {
        lg5.a((yn)this.target);
    }

    @Override
    public void invoke(Object responseCode) {
        // Kinds 10 to 14 each call their own helper and return. Kind 16 falls out of the switch to
        // cj0.a with the argument as a pe. Any other kind, such as 15, goes to eq2.a.
        switch (this.kind) {
            default: {
                eq2.a((t04)this.target, (iw4)((iw4)responseCode));
                return;
            }
            case 10: {
                bq2.a((yn0)this.target, (iw4)((iw4)responseCode));
                return;
            }
            case 11: {
                bq2.a((ub0)this.target, (iw4)((iw4)responseCode));
                return;
            }
            case 12: {
                ((bq2)this.target).a((iw4)responseCode);
                return;
            }
            case 13: {
                bq2.a((h84)this.target, (iw4)((iw4)responseCode));
                return;
            }
            case 14: {
                bq2.a((ye6)this.target, (iw4)((iw4)responseCode));
                return;
            }
            case 16: 
        }
        cj0.a((ne)this.target, (pe)responseCode);
    }

    @Override
    public final long a(long value) {
        return ((ky2)this.target).a(value);
    }

    @Override
    public com.vallania.sdk.okhttp3.p_2 a(com.vallania.sdk.okhttp3.d input) {
        return com.vallania.sdk.okhttp3.p_2.a((com.vallania.sdk.okhttp3.n_2)this.target, input);
    }

    @Override
    public Object a_7() {
        // Kind 4 returns c() on a j0_2 target. Kind 5 falls out to the helper call after the
        // switch with the target cast to o_2. Every other kind passes a q_2 target to a same-named
        // helper.
        switch (this.kind) {
            default: {
                return com.vallania.sdk.video.exo.w_2.a((q_2)this.target);
            }
            case 4: {
                return ((j0_2)this.target).c();
            }
            case 5: 
        }
        return com.vallania.sdk.video.exo.w_2.a((com.vallania.sdk.video.exo.o_2)this.target);
    }

    @Override
    public final String a() {
        // Kind 22 falls out of the switch to jb4.a; all other kinds return ks3.b. The target's
        // type must match whichever branch runs.
        switch (this.kind) {
            default: {
                return ks3.b((ks3)this.target);
            }
            case 22: 
        }
        return jb4.a((jb4)this.target);
    }

    @Override
    public final void a(long first, long second, long third) {
        ((p15)this.target).a(first, second, third);
    }

    @Override
    public final void a(Drawable drawable) {
        fc3.a((DrawableTarget)this.target, drawable);
    }

    @Override
    public final void a(WebView webView, int value) {
        ((com.vallania.sdk.flow.components.video.template.p_2)this.target).a(webView, value);
    }

    @Override
    public final void a(k value) {
        ((t0_2)this.target).a(value);
    }

    @Override
    public final void a_9(Object object) {
        // Kind 3 falls out of the switch to b0_2.a with a j1_2 target; other kinds call y_2.a with
        // a y_2 target. Both branches need an a2 argument.
        switch (this.kind) {
            default: {
                com.vallania.sdk.video.exo.y_2.a((y_2)this.target, (a2)((a2)object));
                return;
            }
            case 3: 
        }
        b0_2.a((j1_2)this.target, (a2)((a2)object));
    }
}
