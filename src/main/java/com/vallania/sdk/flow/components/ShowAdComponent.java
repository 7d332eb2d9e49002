/*
 * Routes a loaded ad to the component that shows it. Banner and native types are routed inside the
 * flow at once. Any other type launches a full-screen AdActivity and then waits for its lifecycle
 * callbacks, which an AdActivityLifecycleReceiver keyed by a broadcast id delivers. The flow
 * context is the shared state: it supplies "show_ad" and receives "broadcast_id", "activity",
 * "om_sdk" and an "activity_status" code. start must run first, because it sets the context,
 * callback, response and type that every callback reads.
 */
package com.vallania.sdk.flow.components;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowInsets;
import android.view.WindowInsetsController;

import com.vallania.sdk.ads.banner.ErrorMessageFormatter;
import com.vallania.sdk.base.common.AppContextHolder;
import com.vallania.sdk.base.common.BaseBroadcastReceiver;
import com.vallania.sdk.base.common.LogMessageBuilder;
import com.vallania.sdk.base.common.cct.CctLifecycleHooks;
import com.vallania.sdk.base.common.logging.VallaniaLog;
import com.vallania.sdk.base.common.setting.AppSettingHolder;
import com.vallania.sdk.base.common.util.ComponentErrorReporter;
import com.vallania.sdk.base.network.AdResponse;
import com.vallania.sdk.flow.AdFlowManager;
import com.vallania.sdk.flow.api.OMSDKApiProvider;
import com.vallania.sdk.flow.components.helper.ActivityHelper;
import com.vallania.sdk.flow.context.FlowContext;
import com.vallania.sdk.flow.executor.WrappedComponentCallback;
import com.vallania.sdk.flow.model.ComponentError;
import com.vallania.sdk.track.EventTracker;
import com.vallania.sdk.track.TrackEvent2;
import com.vallania.sdk.track.TrackManager;
import com.vallania.sdk.utils.OmsdkUtils;

import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

/**
 * 显示广告组件
 * 负责根据广告类型创建对应的视图组件（如 Banner、Video、Native 等）
 */
@SceneComponent("show_scene")
public class ShowAdComponent extends BaseComponent implements AdActivityLifecycleReceiver.Listener {

    /**
     * Flow context given to start; it stays null if start received none, and several callbacks
     * check it for null first.
     */
    public FlowContext componentContext;

    /**
     * Created lazily by initOmSdk and reused for every later call on this instance.
     */
    public OMSDKApiProvider omSdkProvider;
    /**
     * Ad type from the response; start stops with error 40005 when it is empty, so the routing
     * switches only see non-empty values.
     */
    public String adType;
    public AdResponse adResponse;
    /**
     * Set in onCreate from AdActivityRegistry; null before that, and also when the registered
     * activity was missing or already finishing.
     */
    public Activity activity;
    /**
     * Stamped in onStart with elapsedRealtime; trackViewDestroy measures web_duration_stay from
     * it.
     */
    public long renderStartTime;
    /**
     * Stamped on each onResume; onStop reports the time since then as ad_duration_stay.
     */
    public long stayStartTime;
    /**
     * Id given to the launched AdActivity through the intent extra, to the lifecycle receiver and
     * to the context key "broadcast_id"; onCreate uses it to find the activity in the registry.
     */
    public long broadcastId;
    
    // 状态回调接口
    public interface ShowListener {
    }

    // 生命周期接收器
    public AdActivityLifecycleReceiver lifecycleReceiver;

    /**
     * Callback from start; notifyResult reports success or failure through it.
     */
    public WrappedComponentCallback componentExecutor;

    /**
     * Checks run in order: a null context only logs and returns without any report, a missing
     * "show_ad" reports 30106, and an empty type reports 40005. Any exception from the three
     * routes reports 30109, closes the activity if set or else the last activity, and then fails
     * the callback with 30102.
     */
    @Override
    public final void start(FlowContext context, WrappedComponentCallback callback, JSONObject params) {
        try {
            this.componentContext = context;
            this.sceneParams = params;
            this.componentExecutor = callback;

            VallaniaLog.logDuration(52);
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, "    >> [ShowAdComponent] start");
            
            if (componentContext == null) {
                EventTracker.trackNullContext("ShowAdComponent");
                VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, "    >> [ShowAdComponent] componentContext is null, return!");

                return;
            }

            AdResponse adResponse = (AdResponse) context.get("show_ad");
            this.adResponse = adResponse;
            if (adResponse == null) {
                ComponentErrorReporter.report(context, 30106, "adResponse is null");
                return;
            }

            adType = adResponse.getAdType();
            if (TextUtils.isEmpty(adType)) {
                ComponentErrorReporter.report(context, 40005, "adType is invalid");
                return;
            }
            // Matches are exact and case-sensitive, so a type such as "reward" or "Banner" falls
            // through to the full-screen path.
            boolean isBanner = "banner-video".equals(adType) ||
                    "banner".equals(adType);
            boolean isNative = "native-video".equals(adType) ||
                    "native-image".equals(adType);

            // 分流：Banner/Native 走对应组件；其余走全屏Activity
            if (isBanner) {
                routeBannerShow();
            } else if (isNative) {
                routeNativeShow();
            } else {  // fullscreen -> startActivity
                VallaniaLog.logDuration(53);
                VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM,
                        "    >> [ShowAdComponent] Fullscreen ad, starting Activity");

                launchFullscreenActivity();
            }
        } catch (Exception e) {
            // "Failed to show ad"
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM_WITH_THROWABLE,"Failed to show ad", e);
            // The nested try makes sure notifyResult below still runs when reporting or closing
            // throws; in that case the tracker records the original exception's message.
            try {
                ComponentErrorReporter.reportError(componentContext, ComponentError.createCustomInternalMsg(30109, "showAdComponent execute failed to show ad errorInfo:" + e.getMessage()));
                if (null != activity && !activity.isFinishing()) {
                    activity.finish();
                } else {
                    ActivityHelper.closeLastActivity();
                }
            } catch (Exception logException) {
                EventTracker.trackComponentError(componentContext, e.getMessage());
            }
            notifyResult(componentExecutor, false, ComponentError.createCustomInternalMsg(30102, "showAdComponent execute failed to show ad errorInfo:" + e.getMessage()), componentContext);

        }
    }

    /**
     * OM SDK is set up and published under "om_sdk" before routing, so the banner component can
     * read it. start only calls this for the two banner types; the default branch completes the
     * component as successful. Exceptions are logged and rethrown so start's handler reports them.
     */
    public final void routeBannerShow() {
        try {
            initOmSdk(adResponse);
            switch (adType) {
                case "banner-video":
                    componentContext.routeTo("banner_video");
                    VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM,
                            "    >> [ShowAdComponent] router --> banner_video");
                    break;
                case "banner":
                    componentContext.routeTo("banner_view");
                    VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM,
                            "    >> [ShowAdComponent] router --> banner_view");
                    break;
                default:
                    notifyResult(componentExecutor, true, null, componentContext);
                    break;
            }
        } catch (Exception e) {
            // "Failed to handle banner show"
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM_WITH_THROWABLE, "Failed to handle banner show", e);
            throw e;
        }
    }

    /**
     * Same pattern as routeBannerShow for the two native types: OM SDK first, then the route, with
     * failures rethrown to start.
     */
    public final void routeNativeShow() {
        try {
            initOmSdk(adResponse);
            switch (adType) {
                case "native-video":
                    componentContext.routeTo("native_video");
                    VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM,
                            "    >> [ShowAdComponent] router --> native_video");
                    break;
                case "native-image":
                    componentContext.routeTo("native_image");
                    VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM,
                            "    >> [ShowAdComponent] router --> native_image");
                    break;
                default:
                    notifyResult(componentExecutor, true, null, componentContext);
                    break;
            }
        } catch (Exception e) {
            // "Failed to handle native show"
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM_WITH_THROWABLE, "Failed to handle native show", e);
            throw e;
        }
    }

    /**
     * 启动全屏Activity
     */
    public final void launchFullscreenActivity() throws Exception {
        // A null app context reports 40006 and returns without throwing and without registering a
        // receiver.
        try {
            Context context = AppContextHolder.getInstance().getContext();
            if (null == context) {
                ComponentErrorReporter.report(componentContext, 40006, "app context is null");
                return;
            }

            // 1. 生成唯一的 identifier
            broadcastId = AdActivityRegistry.idCounter.incrementAndGet();
            
            // 2. 启动 Activity
            try {
                // incrementAndGet gives each launch a distinct id, which is sent as
                // "broadcastIdentifier" and also given to the receiver below.
                Intent intent = new Intent(context, AdActivity.class);
                // Android requires this flag to start an activity from a non-Activity context such
                // as the application context.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("broadcastIdentifier", broadcastId);

                try {
                    context.startActivity(intent);
                } catch (Exception e) {
                    // A tracking failure is only logged, so the launch error below is still
                    // thrown.
                    try {
                        TrackManager.getInstance().track(new TrackEvent2(adResponse, componentContext, "launch_activity_failed"));
                    } catch (Exception trackException) {
                        VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, "    >> [TrackHelper]  trackDntStatus Failed: " + trackException);
                    }
                    throw new Exception("app launch failed : " + e);
                }

                VallaniaLog.logDuration(54);
            } catch (Exception e) {
                VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, "    >> [ShowAdComponent] startActivity Failed: " + e);
                // This wraps the exception a second time, so a failed launch reaches the outer
                // handler as "app launch failed : java.lang.Exception: app launch failed : ...".
                throw new Exception("app launch failed : " + e);
            }

            // 3. 注册生命周期监听器
            componentContext.put("broadcast_id", broadcastId);
            // Registered only after startActivity succeeded; the receiver gets this component as
            // its Listener, whose onCreate to onDestroy methods follow.
            lifecycleReceiver = new AdActivityLifecycleReceiver(broadcastId, this);
            lifecycleReceiver.register(lifecycleReceiver, context);
        } catch (Exception e) {
            // "Failed to handle fullscreen show"
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM_WITH_THROWABLE, "Failed to handle fullscreen show", e);
            throw e;
        }
    }

    /**
     * 生命周期回调实现
     */
    @Override
    public final void onCreate() {
        // Records status 1, resolves the activity for broadcastId and routes by type. On failure
        // it reports 30102 and finishes the activity, or closes the last one.
        try {
            saveActivityStatus(1);

            // 1. 根据 identifier 获取 Activity 引用，已在结束中的视为不存在
            long id = broadcastId;
            ConcurrentHashMap<Long, Activity> registered = AdActivityRegistry.activities;
            Activity found = registered.get(id);
            // A registered activity that is already finishing is removed and treated as missing,
            // which closes the last activity and reports 30105.
            if (found != null && found.isFinishing()) {
                registered.remove(id);
                found = null;
            }
            this.activity = found;
            if (null == activity) {
                // 关闭应用内部 上一个 activity
                ActivityHelper.closeLastActivity();

                // Activity 不存在时上报错误
                ComponentErrorReporter.report(componentContext, 30105, "AdActivity not found or already destroyed!");
                return;
            }
            if (null != componentContext) {
                // Published so that the routed template component, for example template_banner,
                // can read it from the context.
                componentContext.put("activity", activity);
            }
            // 3. 记录 Render → render_success
            TrackEvent2 trackEvent2 = new TrackEvent2(componentContext, "render_success");
            TrackManager.getInstance().track(trackEvent2);
            // 4. 路由到广告展示组件
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, "    >> [ShowAdComponent] success");
            // For full-screen types OM SDK is set up here, so "om_sdk" is in the context before
            // the template component starts.
            initOmSdk(adResponse);
            // 5. 广告类型路由
            switch (adType) {
                // interstitial-video and reward share template_play; banner and banner-video take
                // the same routes as routeBannerShow; any other type completes successfully
                // without routing.
                case "interstitial-video":
                case "reward":
                    // 全屏和激励视频，都会走这里
                    componentContext.routeTo("template_play");
                    VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, "    >> [ShowAdComponent] router--》template_play");
                    break;
                case "interstitial-banner":
                    componentContext.routeTo("template_banner");
                    VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, "    >> [ShowAdComponent] router--》template_banner");
                    break;
                case "banner-video":
                    componentContext.routeTo("banner_video");
                    VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, "    >> [ShowAdComponent] router--》template_play");
                    break;
                case "banner":
                    componentContext.routeTo("banner_view");
                    VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, "    >> [ShowAdComponent] router--》template_play");
                    break;
                default:
                    notifyResult(componentExecutor, true, null, componentContext);
                    break;
            }
        } catch (Exception e) {
            ComponentErrorReporter.report(componentContext, 30102, "AdActivity " + "onCreated failed:" + e);
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, ErrorMessageFormatter.format("    >> [ShowAdComponent]  onCreated Failed: ", e));
            if (null != activity && !activity.isFinishing()) {
                activity.finish();
            } else {
                ActivityHelper.closeLastActivity();
            }
        }
    }

    /**
     * Status 2. renderStartTime opens the web_duration_stay interval, and the CCT hooks get true
     * here but false in onStop and onDestroy.
     */
    @Override
    public final void onStart() {
        renderStartTime = SystemClock.elapsedRealtime();
        CctLifecycleHooks.applyShowAdLifecycle(activity, componentContext, true);
        saveActivityStatus(2);
    }

    /**
     * Status 3. The immersive block runs only for template id 1200 while the immersiveSwitch
     * setting is 1. Any exception in it is swallowed, so resume never fails.
     */
    @Override
    public final void onResume() {
        stayStartTime = SystemClock.elapsedRealtime();
        saveActivityStatus(3);

        try {
            if (null != activity && null != adResponse) {
                // 检查模板 id 是否为 1200 且开关为 1
                if (adResponse.getAdTemplateId() == 1200
                        && AppSettingHolder.instance.settings.immersiveSwitch == 1) {

                    Activity actToApply = activity;
                    // 若是 AdActivity，则先主动 requestApplyInsets
                    if (actToApply instanceof AdActivity) {
                        AdActivity aa = (AdActivity) actToApply;
                        // The flag is cleared before the request, so insets are requested on the
                        // first qualifying resume only, even when the root view is null then.
                        if (aa.pendingInsetsApply) {
                            aa.pendingInsetsApply = false;
                            View root = aa.rootView;
                            if (root != null) {
                                try { root.requestApplyInsets(); } catch (Throwable t) {
                                    VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, "    >> [RootBottomInsetsApplier] requestApply failed: " + t);
                                }
                            }

                        }
                    }
                    // 进入沉浸式全屏
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        // API 30 and later hide the status and navigation bars through
                        // WindowInsetsController and let a swipe show them briefly. Older versions
                        // get the same sticky immersive layout from the deprecated system UI
                        // flags.
                        if (activity.getWindow() != null) {
                            activity.getWindow().setDecorFitsSystemWindows(false);
                            WindowInsetsController c1 = activity.getWindow().getInsetsController();
                            if (c1 != null) {
                                c1.hide(WindowInsets.Type.statusBars() | WindowInsets.Type.navigationBars());
                                c1.setSystemBarsBehavior(WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
                            }
                        }
                    } else {
                        if (activity.getWindow() != null) {
                            activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                                    | View.SYSTEM_UI_FLAG_FULLSCREEN);
                        }
                    }
                }
            }
        } catch (Exception ignore) {
        }
    }

    @Override
    public final void onPause() {
        saveActivityStatus(4);
    }

    /**
     * Status 5, then ad_duration_stay measured from the latest onResume: a resume at 10000 ms and
     * a stop at 25000 ms gives 15000. endcard_name is copied from the context unchanged.
     */
    @Override
    public final void onStop() {
        saveActivityStatus(5);
        TrackManager.getInstance().track(new TrackEvent2(componentContext,"ad_duration_stay")
                .addParam("duration",SystemClock.elapsedRealtime()-stayStartTime)
                .addParam("endcard_name", componentContext.get("endcard_name"))
        );
        CctLifecycleHooks.applyShowAdLifecycle(activity, componentContext, false);
    }

    /**
     * Status 6 and onAdClose first, then cleanup. The receiver is unregistered and nulled so that
     * a repeated destroy skips it, destroy tracking and the OM session end run, and the activity,
     * om_sdk and view_control entries are removed. Exceptions are only logged.
     */
    @Override
    public final void onDestroy() {
        try {
            saveActivityStatus(6);

            // 通知广告关闭
            if (this.componentContext != null) {
                AdFlowManager flowManager = this.componentContext.flowManager;
                if (flowManager != null) {
                    flowManager.notifyEvent("onAdClose", null);
                }

            }
            // 取消注册生命周期监听器
            if (null != lifecycleReceiver) {
                BaseBroadcastReceiver listener = lifecycleReceiver;
                listener.unregister(listener);
                lifecycleReceiver = null;
            }
            CctLifecycleHooks.applyShowAdLifecycle(activity, componentContext, false);
            // 埋点 -- 销毁view
            trackViewDestroy(componentContext);
            // om-sdk destroy
            OmsdkUtils.destroySession(componentContext);

            // 上下文资源清理方案
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, "    >> [AdActivity] onDestroy");
            if (componentContext != null) {
                componentContext.remove("activity");
                componentContext.remove("om_sdk");
                componentContext.remove("view_control");
            }
        } catch (Exception e) {
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, ErrorMessageFormatter.format("    >> [ShowAdComponent]  onDestroyed Failed: ", e));
        }
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
    }

    /**
     * For interstitial-banner only, two extra events are sent, tagged "mraid" or "html" and timed
     * from onStart: a start at 4000 ms and a destroy at 9000 ms gives 5000. Every type then logs
     * the destroy time in wall-clock milliseconds.
     */
    public final void trackViewDestroy(FlowContext context) {
        // 埋点 -- 销毁view
        if (!TextUtils.isEmpty(adType) && adType.equals("interstitial-banner")) {
            TrackEvent2 trackEvent2 = new TrackEvent2(context, "web_recycle_done")
                    .addParam("web_load_type", adResponse.isMraid() ? "mraid" : "html");
            TrackManager.getInstance().track(trackEvent2);


            TrackEvent2 durationTrackEvent = new TrackEvent2(context, "web_duration_stay")
                    .addParam("web_load_type", adResponse.isMraid() ? "mraid" : "html")
                    .addParam("duration", SystemClock.elapsedRealtime() - renderStartTime);
            TrackManager.getInstance().track(durationTrackEvent);
        }
        TrackManager.getInstance().track(new TrackEvent2(context, "2000151")
                .addParam("native_view_destroy_time", System.currentTimeMillis())
        );
    }

    /**
     * Each call publishes the same provider under "om_sdk" and runs its "init" again with the
     * given response. A null response skips init but still publishes the provider.
     */
    public final void initOmSdk(AdResponse adResponse) {
        // OMSDK
        if (omSdkProvider == null) {
            omSdkProvider = new OMSDKApiProvider();
        }
        if (componentContext != null) {
            componentContext.put("om_sdk", omSdkProvider);
        }
        if (adResponse != null) {
            omSdkProvider.invoke("init", adResponse, null, null, false, null);
        }
    }

    /**
     * 保存 Activity 生命周期状态
     */
    public final void saveActivityStatus(int status) {
        // Codes in "activity_status": 1 create, 2 start, 3 resume, 4 pause, 5 stop, 6 destroy.
        // Throwable is caught so that a failed write never interrupts a lifecycle callback.
        try {
            if (componentContext != null) {
                componentContext.put("activity_status", status);
            }
        } catch (Throwable e) {
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, LogMessageBuilder.build("    >> [ShowAdComponent]  saveActivityStatus Failed: ", e));
        }
    }
}
