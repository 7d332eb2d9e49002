package app.runtime;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.app.job.JobWorkItem;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.graphics.Paint;
import android.media.AudioFocusRequest;
import android.os.IBinder;
import android.view.View;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.core.app.JobIntentService;

import yads.pi2;
import yads.uu4;

public abstract class ApiCompat {
    public static void setFontVariation(TextView textView, String str) {
        textView.setFontVariationSettings(str);
    }

    public static void disableFocusHighlightOn(pi2 view) {
        view.setDefaultFocusHighlightEnabled(false);
    }

    public static NotificationChannel createNotificationChannel(String str, String str2) {
        return new NotificationChannel(str, str2, NotificationManager.IMPORTANCE_DEFAULT);
    }

    public static JobWorkItem createJobWorkItem(Intent intent) {
        return new JobWorkItem(intent);
    }

    /**
     * Null permission and null handler, so any sender may broadcast and delivery runs on the main
     * thread; flags pass through unchanged.
     */
    public static Intent registerReceiverCompat(Context context, BroadcastReceiver broadcastReceiver, IntentFilter intentFilter, int i) {
        return context.registerReceiver(broadcastReceiver, intentFilter, null, null, i);
    }

    public static IBinder getJobServiceBinder(JobIntentService.JobServiceEngineImpl jobServiceEngineImpl) {
        return jobServiceEngineImpl.getBinder();
    }

    public static void createAudioFocusRequestBuilder(int i) {
        new AudioFocusRequest.Builder(i);
    }

    /**
     * Only has an effect where channel ids are supported by the platform.
     */
    public static void setNotificationChannelId(Notification.Builder builder, String str) {
        builder.setChannelId(str);
    }

    public static void enqueueJobWork(JobScheduler jobScheduler, JobInfo jobInfo, JobWorkItem jobWorkItem) {
        jobScheduler.enqueue(jobInfo, jobWorkItem);
    }

    /**
     * Other apps can send broadcasts to this receiver.
     */
    public static void registerExportedReceiver(Context context, uu4 receiver, IntentFilter intentFilter) {
        context.registerReceiver(receiver, intentFilter, Context.RECEIVER_EXPORTED);
    }

    /**
     * Writes the field directly; the configuration is not applied anywhere by this call.
     */
    public static void setColorMode(Configuration configuration, int i) {
        configuration.colorMode = i;
    }

    /**
     * Null clears any font variation settings on the paint.
     */
    public static void resetFontVariation(Paint paint) {
        paint.setFontVariationSettings(null);
    }

    /**
     * Same as disableFocusHighlightOn but for any platform View.
     */
    public static void disableDefaultFocusHighlight(View view) {
        view.setDefaultFocusHighlightEnabled(false);
    }

    /**
     * Forwards the platform callback as is; its return value is discarded.
     */
    public static void notifyRenderProcessGone(WebViewClient webViewClient, WebView webView, RenderProcessGoneDetail renderProcessGoneDetail) {
        webViewClient.onRenderProcessGone(webView, renderProcessGoneDetail);
    }
}
