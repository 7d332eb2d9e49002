/*
 * Gathers static wrappers around Android platform APIs for playback metrics, content info
 * builders, render effects, outcome receivers and foreground service errors. Most methods forward
 * to a single platform call on the object passed in. The class holds no state, so its methods can
 * be called in any order.
 */
package app.storage;

import android.app.ForegroundServiceStartNotAllowedException;
import android.content.ClipData;
import android.graphics.RenderEffect;
import android.graphics.RenderNode;
import android.graphics.Shader;
import android.media.metrics.LogSessionId;
import android.media.metrics.PlaybackMetrics;
import android.net.Uri;
import android.os.Bundle;
import android.os.OutcomeReceiver;
import android.view.ContentInfo;

public abstract class PlaybackMetricsHelper {

    /**
     * Returns the builder that setPlayerVersion returns, so the call can be chained with
     * applyPlayerName.
     */
    public static PlaybackMetrics.Builder applyPlayerVersion(PlaybackMetrics.Builder builder) {
        return builder.setPlayerVersion("2.18.1");
    }

    public static void noOp() {}

    public static void applyFlags(ContentInfo.Builder builder, int flags) {
        builder.setFlags(flags);
    }

    /**
     * MIRROR tile mode fills samples outside the source bounds with a mirrored copy of the edge
     * content, so blurred edges do not fade out.
     */
    public static RenderEffect createBlurEffect(float radiusX, float radiusY) {
        return RenderEffect.createBlurEffect(radiusX, radiusY, Shader.TileMode.MIRROR);
    }

    public static PlaybackMetrics.Builder applyPlayerName(PlaybackMetrics.Builder builder) {
        return builder.setPlayerName("ExoPlayerLib");
    }

    /**
     * This is an unchecked cast: an argument that is not an OutcomeReceiver throws
     * ClassCastException here, while null passes through as null.
     */
    public static OutcomeReceiver asOutcomeReceiver(Object o) {
        return (OutcomeReceiver) o;
    }

    public static ContentInfo.Builder createContentInfoBuilder(ClipData clipData, int source) {
        return new ContentInfo.Builder(clipData, source);
    }

    /**
     * Starts a builder prefilled from the given ContentInfo, so single fields can then be replaced
     * with the apply methods below.
     */
    public static ContentInfo.Builder copyContentInfoBuilder(ContentInfo contentInfo) {
        return new ContentInfo.Builder(contentInfo);
    }

    public static String errorMessage(ForegroundServiceStartNotAllowedException error) {
        return error.getMessage();
    }

    public static void createNoSessionLogId() {
        LogSessionId logSessionId = LogSessionId.LOG_SESSION_ID_NONE;
    }

    public static void setRenderEffect(RenderNode renderNode, RenderEffect renderEffect) {
        renderNode.setRenderEffect(renderEffect);
    }

    public static void sendResult(OutcomeReceiver receiver, Object o) {
        receiver.onResult(o);
    }

    public static void sendError(OutcomeReceiver receiver, Throwable error) {
        receiver.onError(error);
    }

    /**
     * Differs from sendResult only in its parameter type; both deliver through onResult.
     */
    public static void sendVoidResult(OutcomeReceiver receiver, Void result) {
        receiver.onResult(result);
    }

    public static void applySource(ContentInfo.Builder builder, int source) {
        builder.setSource(source);
    }

    public static void applyClip(ContentInfo.Builder builder, ClipData clip) {
        builder.setClip(clip);
    }

    public static void applyLinkUri(ContentInfo.Builder builder, Uri uri) {
        builder.setLinkUri(uri);
    }

    public static void applyExtras(ContentInfo.Builder builder, Bundle extras) {
        builder.setExtras(extras);
    }
}
