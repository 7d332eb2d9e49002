/*
 * Hosts an ad-library banner inside a FrameLayout that hides itself on Android 8.1 and below, when
 * ads are disabled or when the user is premium, and otherwise builds the inner banner lazily.
 * Attaching to a window or becoming visible calls requestBannerLoad, which polls the app's ads
 * pipeline every 2 s for up to 10 tries. It then hands off to runWhenAdsReady, which creates,
 * sizes, adds and loads the banner once. Detaching or hiding disables refresh, and becoming
 * visible again re-enables it. The flags bannerInitialized and isDestroyed are shared by every
 * path, and after destroy() canLoad returns false, so nothing loads again.
 */
package com.norritec.meet.call.people.livechat.ads;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velvovik.internal.content.ContentAd;
import com.cleversolutions.ads.AdError;
import com.cleversolutions.ads.AdSize;
import com.cleversolutions.ads.AdStatusHandler;
import com.cleversolutions.ads.AdViewListener;
import com.cleversolutions.ads.android.CASBannerView;
import com.norritec.meet.call.people.livechat.AppApplication;
import com.norritec.meet.call.people.livechat.R;
import com.norritec.meet.call.people.livechat.utils.CasAdRevenueLogger;
import com.norritec.meet.call.people.livechat.utils.SharedPref;

/**
 * Banner Ad View (banner_default) — Adaptive BANNER, Auto-Load, tự Refresh 30s.
 *
 * <ul>
 *   <li>ADAPTIVE mặc định</li>
 *   <li>Resize khi xoay màn hình</li>
 *   <li>Ẩn hoàn toàn khi premium</li>
 * </ul>
 */
public class CustomCASBannerView extends FrameLayout {

    private static final String TAG = "CustomCASBannerView";

    private static final String DEFAULT_PLACEMENT = "banner_default";

    /**
     * Passed to setRefreshInterval both at creation and on every resume, because pauseRefresh
     * disables refresh.
     */
    private static final int REFRESH_INTERVAL_SEC = 30;
    private static final int CAS_READY_RETRY_MS = 2000;
    /**
     * Caps the pipeline polling: 10 retries at 2000 ms stop after about 20 s without creating the
     * banner, and the counter is never reset in this class.
     */
    private static final int MAX_CAS_READY_RETRIES = 10;

    /**
     * Chosen from the layout attribute in init and mapped to an ad-library size in resolveAdSize;
     * attribute values 1 to 4 pick SMART through LEADERBOARD, and any other value falls back to
     * ADAPTIVE.
     */
    public enum BannerSize {
        /** Mặc định — adaptive banner. */
        ADAPTIVE,
        /** Smart banner. */
        SMART,
        BANNER,
        MEDIUM_RECTANGLE,
        LEADERBOARD
    }

    private CASBannerView bannerView;
    private BannerSize bannerSize = BannerSize.ADAPTIVE;
    private String placementName = DEFAULT_PLACEMENT;
    private SharedPref sharedPref;
    /**
     * Set only after the inner banner is added and loaded; later load requests then resume refresh
     * instead of recreating the banner.
     */
    private boolean bannerInitialized;
    private boolean isDestroyed;
    private int casReadyRetries;
    /**
     * Holds the single outstanding delayed retry so that detach or destroy can cancel it; null
     * when no retry is queued.
     */
    @Nullable
    private Runnable pendingReadyRetry;

    /**
     * Retries are posted to the main looper, so tryCreateWhenReady reruns on the UI thread.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private final AdViewListener adListener = new AdViewListener() {
        @Override
        public void onAdViewLoaded(@NonNull CASBannerView view) {
            if (isDestroyed) return;
            Log.d(TAG, "evt=cas_banner_loaded place=" + placementName);
            // Reveals the host only if something else had hidden it and the user is still not
            // premium.
            if (getVisibility() != VISIBLE && canShowHost()) {
                setVisibility(VISIBLE);
            }
        }

        @Override
        public void onAdViewFailed(@NonNull CASBannerView view, @NonNull AdError error) {
            Log.w(TAG, "evt=cas_banner_load_failed place=" + placementName
                    + " error=" + error.getMessage());
        }

        @Override
        public void onAdViewPresented(@NonNull CASBannerView view,
                                      @NonNull AdStatusHandler info) {
        }

        @Override
        public void onAdViewClicked(@NonNull CASBannerView view) {
            Log.d(TAG, "evt=cas_banner_clicked place=" + placementName);
            // Tells the app-open ad manager to suppress its next foreground event, which a click
            // on the banner can trigger.
            CASAppOpenManager.getInstance().suppressNextForeground();
        }
    };

    public CustomCASBannerView(@NonNull Context context) {
        this(context, null);
    }

    public CustomCASBannerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomCASBannerView(@NonNull Context context,
                               @Nullable AttributeSet attrs,
                               int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, @Nullable AttributeSet attrs) {
        sharedPref = new SharedPref(context.getApplicationContext());

        // On API 27 and below the view is hidden and no attach listener is registered, so it never
        // loads.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.O_MR1) {
            setVisibility(GONE);
            return;
        }

        // Ads disabled or premium at construction also leave the view GONE with no listeners; a
        // premium change after construction is caught by canLoad instead.
        if (!AdConfig.isAdsEnabled() || sharedPref.getPremium()) {
            setVisibility(GONE);
            return;
        }

        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CustomCASBannerView);
            // Index 1 of the styleable array holds the size value and index 0 holds the placement;
            // an unset size reads as 0, which maps to ADAPTIVE.
            int sizeIndex = a.getInt(1, 0);
            switch (sizeIndex) {
                case 1:
                    bannerSize = BannerSize.SMART;
                    break;
                case 2:
                    bannerSize = BannerSize.BANNER;
                    break;
                case 3:
                    bannerSize = BannerSize.MEDIUM_RECTANGLE;
                    break;
                case 4:
                    bannerSize = BannerSize.LEADERBOARD;
                    break;
                default:
                    bannerSize = BannerSize.ADAPTIVE;
                    break;
            }

            String customPlacement = a.getString(0);
            if (customPlacement != null && !customPlacement.isEmpty()) {
                placementName = customPlacement;
            }
            // Recycling returns the TypedArray to the pool, so it must come after the last read.
            a.recycle();
        }

        // Attaching starts the load flow, and detaching drops any queued retry and disables
        // refresh without destroying the banner.
        addOnAttachStateChangeListener(new OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                requestBannerLoad();
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                cancelPendingReady();
                pauseRefresh();
            }
        });
    }

    /**
     * Premium is reread from SharedPref on every call, so switching to premium stops any new load
     * even after the view has been built.
     */
    private boolean canLoad() {
        if (isDestroyed || (sharedPref != null && sharedPref.getPremium())) return false;
        return getVisibility() == VISIBLE && isAttachedToWindow();
    }

    /**
     * Unlike canLoad, this ignores visibility and attachment, because it decides whether the host
     * itself may become visible.
     */
    private boolean canShowHost() {
        return sharedPref == null || !sharedPref.getPremium();
    }

    private void cancelPendingReady() {
        if (pendingReadyRetry != null) {
            mainHandler.removeCallbacks(pendingReadyRetry);
            pendingReadyRetry = null;
        }
    }

    /**
     * Tạo CASBannerView khi ads pipeline sẵn sàng (thử lại nếu chưa sẵn sàng).
     */
    public void requestBannerLoad() {
        if (!canLoad()) return;
        tryCreateWhenReady();
    }

    private void tryCreateWhenReady() {
        // When the banner already exists it is resumed even if canLoad fails, because
        // resumeRefreshAndLoadIfNeeded itself checks only bannerView and isDestroyed.
        if (!canLoad() || bannerInitialized) {
            if (bannerInitialized) resumeRefreshAndLoadIfNeeded();
            return;
        }
        if (!AppApplication.isAdsPipelineReady()) {
            if (casReadyRetries >= MAX_CAS_READY_RETRIES) {
                Log.w(TAG, "evt=cas_banner_init_skip place=" + placementName
                        + " reason=ads_pipeline_not_ready");
                return;
            }
            // Each retry cancels the previous one first, so only one delayed runnable is ever
            // queued; attaching twice within 2 s still yields a single retry but uses up two
            // counts.
            casReadyRetries++;
            cancelPendingReady();
            Runnable retry = new Runnable() {
                @Override
                public void run() {
                    tryCreateWhenReady();
                }
            };
            pendingReadyRetry = retry;
            mainHandler.postDelayed(retry, CAS_READY_RETRY_MS);
            return;
        }
        // The pipeline check above only decides whether to keep polling; creation still waits for
        // runWhenAdsReady's callback, and ensureBannerInitialized rechecks canLoad there.
        AppApplication.runWhenAdsReady(new Runnable() {
            @Override
            public void run() {
                ensureBannerInitialized();
            }
        });
    }

    /** Tạo và load CAS banner (idempotent). */
    private void ensureBannerInitialized() {
        if (!canLoad()) return;
        // Stops duplicate creation when several ready callbacks arrive, because the second
        // callback only resumes refresh.
        if (!bannerInitialized) {
            initializeBanner(getContext());
        } else {
            resumeRefreshAndLoadIfNeeded();
        }
    }

    private void initializeBanner(Context context) {
        if (isDestroyed || bannerView != null) return;

        // ADAPTIVE cần chiều rộng thật — đợi layout xong rồi thử lại
        if (bannerSize == BannerSize.ADAPTIVE && getWidth() <= 0) {
            // Retries on a later main-thread message and keeps reposting while the width stays 0;
            // the checks inside skip the retry if the view was destroyed, hidden or detached in
            // the meantime.
            post(new Runnable() {
                @Override
                public void run() {
                    if (!isDestroyed && bannerView == null && canLoad()) {
                        initializeBanner(context);
                    }
                }
            });
            return;
        }

        bannerView = new CASBannerView(context, "com.norritec.meet.call.people.livechat");
        bannerView.setAdListener(adListener);
        // The size is set before load, and for ADAPTIVE it uses the width that is now known to be
        // non-zero.
        bannerView.setSize(resolveAdSize(context));

        // Auto-Load + refresh định kỳ
        bannerView.setAutoloadEnabled(true);
        bannerView.setRefreshInterval(REFRESH_INTERVAL_SEC);
        bannerView.setPlacement(placementName);
        // The impression info is cast to ContentAd to log its network and CPM, then passed whole
        // to the revenue logger.
        bannerView.setOnImpressionListener(info -> {
            Log.d(TAG, "evt=cas_impression format=banner place=" + placementName
                    + " network=" + ((ContentAd) info).getNetwork()
                    + " revenue=$" + ((ContentAd) info).getCpmInUnits());
            CasAdRevenueLogger.logImpression(context.getApplicationContext(), info);
        });

        LayoutParams lp = new LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        // The wrap-content banner is centered horizontally, so a narrower fixed size leaves equal
        // space on both sides.
        lp.gravity = Gravity.CENTER_HORIZONTAL;
        addView(bannerView, lp);

        bannerView.load();
        bannerInitialized = true;

        Log.d(TAG, "evt=cas_banner_init place=" + placementName
                + " size=" + bannerSize + " refreshSec=" + REFRESH_INTERVAL_SEC);
    }

    private AdSize resolveAdSize(Context context) {
        switch (bannerSize) {
            case SMART:
                return AdSize.getSmartBanner(context);
            case MEDIUM_RECTANGLE:
                return AdSize.MEDIUM_RECTANGLE;
            case LEADERBOARD:
                return AdSize.LEADERBOARD;
            case BANNER:
                return AdSize.BANNER;
            case ADAPTIVE:
            default:
                return adaptiveSize(context);
        }
    }

    /**
     * Converts the measured width from pixels to dp; for example, 1080 px at density 2.75 gives
     * 392 dp. With no width yet it asks the library for a full-screen adaptive size, and if that
     * throws it derives dp from the screen width instead.
     */
    private AdSize adaptiveSize(Context context) {
        int widthDp = 0;
        if (getWidth() > 0) {
            float density = getResources().getDisplayMetrics().density;
            widthDp = (int) (getWidth() / density);
        }
        if (widthDp <= 0) {
            try {
                return AdSize.getAdaptiveBannerInScreen(context);
            } catch (Throwable t) {
                float density = context.getResources().getDisplayMetrics().density;
                widthDp = (int) (context.getResources().getDisplayMetrics().widthPixels / density);
            }
        }
        return AdSize.getAdaptiveBanner(context, widthDp);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Only ADAPTIVE banners depend on the width, so fixed sizes are left unchanged on
        // rotation.
        if (bannerView != null && !isDestroyed && bannerInitialized
                && bannerSize == BannerSize.ADAPTIVE) {
            // Waits for the next layout of this view so the width reflects the new orientation; a
            // posted runnable can still run before that layout.
            addOnLayoutChangeListener(new OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View v, int left, int top, int right, int bottom,
                        int oldLeft, int oldTop, int oldRight, int oldBottom) {
                    // Removing the listener first makes it run once, so later layouts do not
                    // resize the banner again.
                    removeOnLayoutChangeListener(this);
                    if (bannerView == null || isDestroyed) return;
                    bannerView.setSize(adaptiveSize(getContext()));
                    // A manual load is issued only when autoload is off; with autoload on, as
                    // initializeBanner sets it, no load is made here.
                    if (!bannerView.isAutoloadEnabled() && canLoad()) {
                        bannerView.load();
                    }
                    Log.d(TAG, "evt=cas_banner_resize place=" + placementName
                            + " reason=orientation");
                }
            });
        }
    }

    /**
     * Re-enables the refresh interval that pauseRefresh turned off, and loads only if no ad is
     * currently loaded, so a shown ad is not replaced on every resume.
     */
    private void resumeRefreshAndLoadIfNeeded() {
        if (bannerView != null && !isDestroyed) {
            bannerView.setRefreshInterval(REFRESH_INTERVAL_SEC);
            if (!bannerView.isLoaded()) {
                bannerView.load();
            }
        }
    }

    /** Tắt refresh khi màn ẩn — không destroy view. */
    private void pauseRefresh() {
        if (bannerView != null && !isDestroyed) {
            bannerView.disableAdRefresh();
        }
    }

    /** Load/refresh khi view hiển thị, tắt refresh khi ẩn. */
    @Override
    public void onVisibilityChanged(@NonNull View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // Visibility changes on ancestors are ignored; only a visibility change on this view
        // itself drives loading or pausing.
        if (changedView != this || isDestroyed) return;
        if (visibility == VISIBLE) {
            requestBannerLoad();
        } else {
            pauseRefresh();
        }
    }

    /**
     * Nothing in this class calls destroy, since detaching only pauses; destroy is final because
     * isDestroyed is never cleared and canLoad, initializeBanner and the resume and pause paths
     * all check it.
     */
    public void destroy() {
        cancelPendingReady();
        if (bannerView != null) {
            bannerView.destroy();
            bannerView = null;
        }
        isDestroyed = true;
        bannerInitialized = false;
        Log.d(TAG, "evt=cas_banner_destroy place=" + placementName);
    }
}
