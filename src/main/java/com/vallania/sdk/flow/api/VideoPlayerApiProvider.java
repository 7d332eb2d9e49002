/*
 * Exposes video-player control to a flow engine. execute maps a method name to a static handler,
 * and every handler reports its outcome through an optional ApiResultCallback instead of returning
 * or throwing. createPlayer builds an AdVideoView from the ad stored in the FlowContext under
 * "show_ad", attaches it to a caller-supplied container, and stores the view under
 * "temp_adPlayerView". The other handlers find the view through getPlayerView, so "preparePlayer"
 * must run before them; once "release" removes the entry, they report an IllegalArgumentException.
 * Depending on the handler, a failure arrives as an exception object, a message string, or a
 * fallback value such as false or 0.
 */
package com.vallania.sdk.flow.api;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.vallania.sdk.ads.banner.ErrorMessageFormatter;
import com.vallania.sdk.base.common.AppContextHolder;
import com.vallania.sdk.base.common.MessageFormatter;
import com.vallania.sdk.base.common.executor.BackgroundDispatcher;
import com.vallania.sdk.base.common.logging.VallaniaLog;
import com.vallania.sdk.base.common.video.view.AdVideoView;
import com.vallania.sdk.base.common.video.view.VideoErrorListener;
import com.vallania.sdk.base.common.video.view.VideoPrepareTask;
import com.vallania.sdk.base.common.video.view.VideoProgressListener;
import com.vallania.sdk.base.common.video.view.VideoSizeAdjuster;
import com.vallania.sdk.base.common.video.view.VideoStateChangeListener;
import com.vallania.sdk.base.common.video.view.VideoViewListener;
import com.vallania.sdk.base.common.video.view.PauseType;
import com.vallania.sdk.base.network.AdResponse;
import com.vallania.sdk.base.network.bean.VideoResponse;
import com.vallania.sdk.flow.context.FlowContext;
import com.vallania.sdk.flow.model.ApiCallRouter;

import java.util.Map;

/**
 * The class holds no fields. The one piece of shared state is the player view kept in the
 * FlowContext, so any execute calls that pass the same context act on the same player.
 */
public class VideoPlayerApiProvider implements ApiProvider {

    @Override
    public final void execute(String methodName, Object arg, ApiCallRouter router, FlowContext context, boolean b, ApiResultCallback callback) {

        try {

            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, "VideoPlayerApiProvider execute: " + methodName);

            switch (methodName) {
                case "preparePlayer":
                    createPlayer(arg, router,context, callback);
                    break;
                case "start":
                    start(context, callback);
                    break;
                case "pause":
                    pause(context,router, callback);
                    break;
                case "seekTo":
                    seekTo(arg, router, context,callback);
                    break;
                case "updateMute":
                    setVolume(arg, router, context, callback);
                    break;
                case "isPlaying":
                    isPlaying(context, callback);
                    break;
                case "getCurrentPosition":
                    getCurrentPosition(context, callback);
                    break;
                case "getDuration":
                    getDuration(context, callback);
                    break;
                case "release":
                    release(context, callback);
                    break;
                // An unknown name is reported as a String result rather than an exception object,
                // so a caller can tell it apart from a handler's failure by the type of the
                // result.
                default:
                    String errMsg = "Unknown method: " + methodName;
                    VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, "VideoPlayerApiProvider " + " " + errMsg);
                    if (callback != null) callback.onResult(errMsg);
                    break;
            }
        } catch (Exception ex) {
            String errMsg = " execute failed: " + methodName + "  Exception = " + ex;
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM_WITH_THROWABLE, MessageFormatter.concat("VideoPlayerApiProvider execute failed: ", methodName), ex);
            if (callback != null) callback.onResult(errMsg);
        }
    }

    /**
     * Pauses the stored player. An optional "pause_type" entry in router.params is used only when
     * it is a PauseType instance; a missing, null or differently typed value falls back to
     * PauseType.Normal. The type is set on the view before pause() is called.
     */
    public static void pause(FlowContext context,  ApiCallRouter apiCallRouter, ApiResultCallback callback) {
        try {
            PauseType pauseType = null;
            if (apiCallRouter != null && apiCallRouter.params != null &&
                    apiCallRouter.params.containsKey("pause_type") && apiCallRouter.params.get("pause_type") instanceof PauseType) {
                pauseType = (PauseType) apiCallRouter.params.get("pause_type");
            }
            // getPlayerView returns either the AdVideoView or a String that explains why there is
            // none. The instanceof String test is how every handler here tells the two apart, and
            // it turns the message into an IllegalArgumentException for the callback.
            Object adPlayerViewType = getPlayerView(context);
            if (adPlayerViewType instanceof String) {
                String errMsg = (String) adPlayerViewType;
                IllegalArgumentException ex = new IllegalArgumentException(errMsg);
                if (callback != null)
                    callback.onResult(ex);
            } else {
                AdVideoView adPlayerView = (AdVideoView) adPlayerViewType;
                if (adPlayerView != null) {
                    if (pauseType == null) {
                        pauseType = PauseType.Normal;
                    }
                    adPlayerView.setPauseType(pauseType);
                    adPlayerView.pause();
                }
                VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, "VideoPlayerApiProvider Player paused");
                // Success is reported as Boolean true as soon as pause() returns.
                if (callback != null) callback.onResult(true);
            }
        } catch (Exception ex) {
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM_WITH_THROWABLE, "VideoPlayerApiProvider pause failed", ex);
            if (callback != null) callback.onResult(ex);
        }

    }

    /**
     * Starts playback on the view stored by createPlayer and reports true once start() returns.
     * Lookup failures and thrown exceptions both reach the callback as exception objects.
     */
    public static void start(FlowContext context, ApiResultCallback callback) {
        try {
            Object adPlayerViewType = getPlayerView(context);
            if (adPlayerViewType instanceof String) {
                String errMsg = (String) adPlayerViewType;
                IllegalArgumentException ex = new IllegalArgumentException(errMsg);
                if (callback != null)
                    callback.onResult(ex);
            } else {
                AdVideoView adPlayerView = (AdVideoView) adPlayerViewType;
                if (adPlayerView != null) {
                    adPlayerView.start();
                }
                VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, "VideoPlayerApiProvider Player started");
                if (callback != null) callback.onResult(true);
            }
        } catch (Exception ex) {
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM_WITH_THROWABLE, "VideoPlayerApiProvider start failed", ex);
            if (callback != null) callback.onResult(ex);
        }
    }

    /**
     * Looks up the player for a context and never returns null. The result starts as a default
     * message, and every branch assigns either the stored AdVideoView or another message string.
     * Any stored value that is not an AdVideoView, null included, yields the "not a AdVideoView"
     * message, and an exception from context.get leaves the default message in place.
     */
    public static Object getPlayerView(FlowContext context) {
        Object result = "getPlayerView default";
        try {
            if (context == null) {
                result = "getPlayerView, context is null";
            } else {
                Object playerViewObj = context.get("temp_adPlayerView");
                if (playerViewObj instanceof AdVideoView) {
                    result = playerViewObj;
                } else {
                    result = "getPlayerView, adPlayerView is not a AdVideoView";
                }
            }
        } catch (Exception ex) {
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, ErrorMessageFormatter.format("    >> [VideoPlayerApiProvider] getPlayerView Failed: ", ex));
        }
        return result;
    }

    /**
     * Creates the player and attaches it. Parameters come from arg when it is a Map, otherwise
     * from the "playerParams" entry of router.params. Each required input is checked in turn:
     * params, context, "show_ad" response, application context, media URL, then container. The
     * first one that is missing reports an IllegalArgumentException and stops. A true result means
     * the view is attached and stored, not that the video has finished preparing.
     */
    public static void createPlayer(Object arg, ApiCallRouter router, FlowContext context, ApiResultCallback callback) {
        try {
            Map<String, Object> paramsData = null;
            // A Map in arg takes precedence; router.params is only consulted when arg is null or
            // is not a Map.
            if (arg != null && arg instanceof Map) {
                paramsData = (Map<String, Object>) arg;
            } else if (router != null) {
                Object paramsDataObj = router.params != null ? router.params.get("playerParams") : null;
                if (paramsDataObj != null && paramsDataObj instanceof Map) {
                    paramsData = (Map<String, Object>) paramsDataObj;
                }
            }

            if (paramsData != null) {

                if (context == null) {
                    String errMsg = "PreparePlayer, context is null";
                    IllegalArgumentException ex = new IllegalArgumentException(errMsg);
                    if (callback != null) callback.onResult(ex);
                } else {
                    // The value stored under "show_ad" is cast directly. A value of another type
                    // throws ClassCastException, which the outer catch passes to the callback.
                    AdResponse adResponse = (AdResponse) context.get("show_ad");
                    if (adResponse == null) {
                        String errMsg = "PreparePlayer, adResponse is null";
                        IllegalArgumentException ex = new IllegalArgumentException(errMsg);
                        if (callback != null) callback.onResult(ex);
                    } else {
                        // The view is built with the context held by AppContextHolder, not with
                        // anything from the flow or the container.
                        Context contextTemp = AppContextHolder.getInstance().getContext();
                        if (contextTemp == null) {
                            String errMsg = "PreparePlayer, contextTemp is null";
                            IllegalArgumentException ex = new IllegalArgumentException(errMsg);
                            if (callback != null) callback.onResult(ex);
                        } else {
                            // The video URL always comes from the ad response's media file, never
                            // from the call parameters.
                            String videoUrl = adResponse.getMediaFile();
                            if (TextUtils.isEmpty(videoUrl)) {
                                String errMsg = "PreparePlayer, videoUrl is null or empty";
                                IllegalArgumentException ex = new IllegalArgumentException(errMsg);
                                if (callback != null) callback.onResult(ex);
                            } else {

                                Object viewContainerObj = paramsData.get("containerView");
                                // The container entry is removed from the map that was passed in.
                                // If the same map is reused for a later preparePlayer call, that
                                // call takes the "video container is null or not ViewGroup"
                                // branch.
                                paramsData.remove("containerView");
                                if (viewContainerObj != null && viewContainerObj instanceof ViewGroup) {

                                    Object progressListenerObj = paramsData.get("progressListener");
                                    Object stateChangeListenerObj = paramsData.get("stateChangeListener");
                                    Object errorListenerObj = paramsData.get("errorListener");
                                    Object firstFrameListenerObj = paramsData.get("firstFrameListener");
                                    Object muteTempObj = paramsData.get("isMute");
                                    // Audio starts muted unless "isMute" is explicitly Boolean
                                    // false; an absent or non-Boolean value keeps volume 0 further
                                    // down.
                                    boolean isMute = true;
                                    if (muteTempObj != null && muteTempObj instanceof Boolean) {
                                        isMute = (Boolean) muteTempObj;
                                    }

                                    ViewGroup viewContainer = (ViewGroup) viewContainerObj;
                                    AdVideoView adPlayerView = new AdVideoView(contextTemp);

                                    // 设置 SurfaceType
                                    if (paramsData.containsKey("surfaceType")) {
                                        // The value is cast to Integer, so a "surfaceType" of any
                                        // other type throws ClassCastException and the whole call
                                        // fails through the outer catch.
                                        Integer surfaceType = (Integer) paramsData.get("surfaceType");
                                        adPlayerView.setSurfaceType(surfaceType);
                                    }

                                    // surfaceType 为 1 时按视频宽高延迟调整尺寸
                                    if (adPlayerView.getSurfaceType() == 1) {
                                        // The size adjustment needs the ad's VideoResponse.
                                        // Without one, no adjuster is posted and the view keeps
                                        // the full-container layout set below.
                                        VideoResponse videoResponse = adResponse.getVideoResponse();
                                        if (videoResponse != null) {
                                            int videoWidth = videoResponse.getWidth();
                                            int videoHeight = videoResponse.getHeight();
                                            adPlayerView.postDelayed(new VideoSizeAdjuster(adPlayerView, videoWidth, videoHeight), 100);
                                        }
                                    }

                                    // 初始化播放器，创建并添加 Surface
                                    try {
                                        // Errors in this block are reported through the view's
                                        // reportError and do not abort the call. The view is still
                                        // added to the container and stored in the context, and
                                        // the checks below skip the prepare step if the player or
                                        // surface is missing. The surface goes in at index 0 of
                                        // the view's container, so it sits below any other
                                        // children.
                                        adPlayerView.init();
                                        adPlayerView.surfaceView = adPlayerView.createSurface();
                                        adPlayerView.surfaceView.setLayoutParams(new FrameLayout.LayoutParams(
                                                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                                        adPlayerView.container.addView(adPlayerView.surfaceView, 0);
                                    } catch (Exception ex) {
                                        adPlayerView.reportError(12, 1010, "VideoView Init Error", ex);
                                    }

                                    // 准备视频源
                                    if (adPlayerView.player != null && adPlayerView.surfaceView != null) {
                                        try {
                                            BackgroundDispatcher.INSTANCE.submit(new VideoPrepareTask(adPlayerView, videoUrl));
                                        } catch (Exception prepareEx) {
                                            adPlayerView.reportError(12, 1011, "VideoView Prepare Error", prepareEx);
                                        }
                                    }

                                    if (adPlayerView.player != null) {
                                        // Volume is applied at once on the player object,
                                        // independent of whether the background prepare has run
                                        // yet; muted maps to 0 and unmuted to 1.
                                        adPlayerView.player.setVolume(isMute ? 0f : 1f);
                                    }

                                    // Each listener is attached only when its value has the
                                    // matching interface type. A wrong type is ignored without an
                                    // error, and the result is still true.
                                    if (progressListenerObj != null && progressListenerObj instanceof VideoProgressListener) {
                                        adPlayerView.setProgressListener((VideoProgressListener) progressListenerObj);
                                    }
                                    if (stateChangeListenerObj != null && stateChangeListenerObj instanceof VideoStateChangeListener) {
                                        adPlayerView.setStateChangeListener((VideoStateChangeListener) stateChangeListenerObj);
                                    }
                                    if (errorListenerObj != null && errorListenerObj instanceof VideoErrorListener) {
                                        adPlayerView.setErrorListener((VideoErrorListener) errorListenerObj);
                                    }
                                    if (firstFrameListenerObj != null && firstFrameListenerObj instanceof VideoViewListener) {
                                        adPlayerView.setFirstFrameListener((VideoViewListener) firstFrameListenerObj);
                                    }

                                    // The view fills the supplied container; any sizing for
                                    // surface type 1 comes later from the posted adjuster.
                                    adPlayerView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                                    viewContainer.addView(adPlayerView);

                                    // Storing the view under this key is what lets start, pause,
                                    // seekTo and the other handlers find it through getPlayerView.
                                    context.put("temp_adPlayerView", adPlayerView);

                                    VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, "VideoPlayerApiProvider create player : " + adPlayerView);
                                    if (callback != null) callback.onResult(true);

                                } else {
                                    String errMsg = "PreparePlayer, video container is null or not ViewGroup";
                                    IllegalArgumentException ex = new IllegalArgumentException(errMsg);
                                    if (callback != null) callback.onResult(ex);
                                }
                            }
                        }
                    }
                }
            } else {

                String errMsg = "PreparePlayer, param is not a map";
                IllegalArgumentException ex = new IllegalArgumentException(errMsg);
                if (callback != null) callback.onResult(ex);
            }

        } catch (Exception ex) {
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM_WITH_THROWABLE, "VideoPlayerApiProvider createPlayer failed", ex);
            if (callback != null) callback.onResult(ex);
        }
    }

    /**
     * Reports the view's current position as a Long, using whatever unit
     * AdVideoView.getCurrentPosition returns. A missing view is reported as an exception, while an
     * exception thrown during the call is reported as Long 0.
     */
    public static void getCurrentPosition(FlowContext context, ApiResultCallback callback) {
        long currentPosition = 0;
        try {
            Object adPlayerViewType = getPlayerView(context);
            if (adPlayerViewType instanceof String) {
                String errMsg = (String) adPlayerViewType;
                IllegalArgumentException ex = new IllegalArgumentException(errMsg);
                if (callback != null) callback.onResult(ex);
            } else {
                AdVideoView adPlayerView = (AdVideoView) adPlayerViewType;
                if (adPlayerView != null) {
                    currentPosition = adPlayerView.getCurrentPosition();
                }
                Long result = currentPosition;
                if (callback != null) callback.onResult(result);
                VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, "VideoPlayerApiProvider Player , currentPosition = " + currentPosition);
            }

        } catch (Exception ex) {
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM_WITH_THROWABLE, "VideoPlayerApiProvider getCurrentPosition failed", ex);
            Long result = Long.valueOf(0);
            if (callback != null) callback.onResult(result);
        }
    }

    /**
     * Reports the view's duration as a Long in the same way. When an exception is thrown, the
     * callback receives the literal 0 instead of the duration.
     */
    public static void getDuration(FlowContext context, ApiResultCallback callback) {
        long duration = 0;
        try {
            Object adPlayerViewType = getPlayerView(context);
            if (adPlayerViewType instanceof String) {
                String errMsg = (String) adPlayerViewType;
                IllegalArgumentException ex = new IllegalArgumentException(errMsg);
                if (callback != null) callback.onResult(ex);
            } else {
                AdVideoView adPlayerView = (AdVideoView) adPlayerViewType;
                if (adPlayerView != null) {
                    duration = adPlayerView.getDuration();
                }

                Long result = duration;
                if (callback != null) callback.onResult(result);
                VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, "VideoPlayerApiProvider Player , currentPosition = " + duration);
            }

        } catch (Exception ex) {
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM_WITH_THROWABLE, "VideoPlayerApiProvider getDuration failed", ex);
            if (callback != null) callback.onResult(0);
        }
    }

    /**
     * Reads isPlaying from the underlying player rather than from the view. The result is false
     * when the player is null, and it is also false when an exception is thrown.
     */
    public static void isPlaying(FlowContext context, ApiResultCallback callback) {
        boolean result = false;
        try {
            Object adPlayerViewType = getPlayerView(context);
            if (adPlayerViewType instanceof String) {
                String errMsg = (String) adPlayerViewType;
                IllegalArgumentException ex = new IllegalArgumentException(errMsg);
                if (callback != null) callback.onResult(ex);
            } else {
                AdVideoView adPlayerView = (AdVideoView) adPlayerViewType;
                if (adPlayerView != null && adPlayerView.player != null) {
                    result = adPlayerView.player.isPlaying();
                }
                if (callback != null) callback.onResult(result);
                VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, "VideoPlayerApiProvider Player , isPlaying = " + result);
            }

        } catch (Exception ex) {
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM_WITH_THROWABLE, "VideoPlayerApiProvider isPlaying failed", ex);
            if (callback != null) callback.onResult(false);
        }
    }
    /**
     * Releases the underlying player, clears the view's prepared flag, and drops the context
     * entry, so later handler calls on this context report "not a AdVideoView". The callback fires
     * before the entry is removed, so a callback that synchronously calls another handler still
     * finds the view.
     */
    public static void release(FlowContext context, ApiResultCallback callback) {
        try {
            Object adPlayerViewType = getPlayerView(context);
            if (adPlayerViewType instanceof String) {
                String errMsg = (String) adPlayerViewType;
                IllegalArgumentException ex = new IllegalArgumentException(errMsg);
                if (callback != null) callback.onResult(ex);
            } else {
                AdVideoView adPlayerView = (AdVideoView) adPlayerViewType;
                if (adPlayerView != null) {
                    if (adPlayerView.player != null) {
                        adPlayerView.player.release();
                    }
                    adPlayerView.prepared = false;
                }
                if (callback != null) callback.onResult(true);
                if (context != null) {
                    context.remove("temp_adPlayerView");
                }
                VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, "VideoPlayerApiProvider Player , release");
            }
        } catch (Exception ex) {
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM_WITH_THROWABLE, "VideoPlayerApiProvider release failed", ex);
            if (callback != null) callback.onResult(false);
        }
    }

    /**
     * Seeks to a fraction of the video's length. Parameters come from arg when it is a Map,
     * otherwise from router.params itself, not from a nested entry as in createPlayer. A missing
     * map or missing "videoPercent" is reported as an exception, while an exception thrown during
     * the seek is reported as false.
     */
    public static void seekTo(Object arg, ApiCallRouter router, FlowContext context, ApiResultCallback callback) {
        try {
            Map<String, Object> paramsData = null;
            if (arg != null && arg instanceof Map) {
                paramsData = (Map<String, Object>) arg;
            } else if (router != null) {
                paramsData =  router.params;
            }
            if (paramsData == null) {
                String errMsg = "seekTo, paramsData is null";
                IllegalArgumentException ex = new IllegalArgumentException(errMsg);
                if (callback != null) callback.onResult(ex);
            } else {
                // Any Number is accepted and converted to double. The value is used as given, with
                // no clamping, so Integer 1 becomes 1.0 and seeks to the full duration.
                Object seekToPositionObj = paramsData.get("videoPercent");
                if (seekToPositionObj != null && seekToPositionObj instanceof Number) {
                    double seekToPosition = ((Number) seekToPositionObj).doubleValue();

                    Object adPlayerViewType = getPlayerView(context);
                    if (adPlayerViewType instanceof String) {
                        String errMsg = (String) adPlayerViewType;
                        IllegalArgumentException ex = new IllegalArgumentException(errMsg);
                        if (callback != null) callback.onResult(ex);
                    } else {
                        AdVideoView adPlayerView = (AdVideoView) adPlayerViewType;
                        if (adPlayerView != null && adPlayerView.player != null) {
                            long duration = adPlayerView.player.getDuration();
                            // The position is the player's duration times the fraction, truncated
                            // toward zero. For example, a duration of 30000 and a fraction of 0.25
                            // give 7500, and 0.3333 gives 9999.0, which becomes 9999.
                            long finalTime = (long) (duration * seekToPosition);
                            adPlayerView.player.seekTo(finalTime);
                        }
                        if (callback != null) callback.onResult(true);
                    }

                } else {
                    String errMsg = "seekToPosition, no seekToPosition in paramsData";
                    IllegalArgumentException ex = new IllegalArgumentException(errMsg);
                    if (callback != null) callback.onResult(ex);
                }
            }
        } catch (Exception ex) {
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM_WITH_THROWABLE, "VideoPlayerApiProvider seekTo failed", ex);
            if (callback != null) callback.onResult(false);
        }
    }

    /**
     * Mutes or unmutes the stored player. The map comes from arg or router.params in the same way
     * as seekTo, and it must hold a Boolean "isMute". True sets volume 0 and false sets 1; a
     * missing or non-Boolean value is reported as an exception.
     */
    public static void setVolume(Object arg, ApiCallRouter router, FlowContext context, ApiResultCallback callback) {
        try {

            Map<String, Object> paramsData = null;
            if (arg != null && arg instanceof Map) {
                paramsData = (Map<String, Object>) arg;
            } else if (router != null) {
                paramsData =  router.params;
            }
            if (paramsData == null) {
                String errMsg = "seekTo, paramsData is null";
                IllegalArgumentException ex = new IllegalArgumentException(errMsg);
                if (callback != null) callback.onResult(ex);
            } else {
                Object muteVolumeObj = paramsData.get("isMute");
                if (muteVolumeObj != null && muteVolumeObj instanceof Boolean) {

                    boolean mute = (Boolean) muteVolumeObj;
                    Object adPlayerViewType = getPlayerView(context);
                    if (adPlayerViewType instanceof String) {
                        String errMsg = (String) adPlayerViewType;
                        IllegalArgumentException ex = new IllegalArgumentException(errMsg);
                        if (callback != null) callback.onResult(ex);
                    } else {
                        AdVideoView adPlayerView = (AdVideoView) adPlayerViewType;
                        // With no player, nothing changes, but the call still reports true.
                        if (adPlayerView != null && adPlayerView.player != null) {
                            adPlayerView.player.setVolume(mute ? 0 : 1f);
                        }
                        if (callback != null) callback.onResult(true);
                    }

                } else {
                    String errMsg = "updateVolume, no isMute in intermediateState";
                    IllegalArgumentException ex = new IllegalArgumentException(errMsg);
                    if (callback != null) callback.onResult(ex);
                }
            }

        } catch (Exception ex) {
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM_WITH_THROWABLE, "VideoPlayerApiProvider setVolume failed", ex);
            if (callback != null) callback.onResult(false);
        }
    }
}
