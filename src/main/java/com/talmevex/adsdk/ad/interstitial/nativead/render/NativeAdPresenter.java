/*
 * Renders an interstitial native ad from the creatives in an AdResponse and reports clicks and
 * load events. The constructor collects valid creatives into an ordered candidate list. show posts
 * a CandidateLoader that consumes that list one creative at a time, until a view is built or the
 * list runs out. The built view is exposed through getView and isReady. Clicks from TouchTracker
 * or TouchFrameLayout go through present, which builds a ClickResult, fires the impression tracker
 * once and notifies the listener. destroy releases the WebView, detaches the view, and makes any
 * pending loader step do nothing.
 */
package com.talmevex.adsdk.ad.interstitial.nativead.render;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Point;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talmevex.adsdk.ad.AdDetails;
import com.talmevex.adsdk.ad.interstitial.nativead.InterstitialNativeAd;
import com.talmevex.adsdk.ad.interstitial.nativead.render.api.NativeAdRenderer;
import com.talmevex.adsdk.api.Ad;
import com.talmevex.adsdk.api.core.AdConfig;
import com.talmevex.adsdk.api.core.ClickResult;
import com.talmevex.adsdk.base.common.TouchInfo;
import com.talmevex.adsdk.base.common.concurrent.MainThreadExecutor;
import com.talmevex.adsdk.base.common.utils.ViewUtils;
import com.talmevex.adsdk.inner.tracking.ImpressionTracker;
import com.talmevex.adsdk.inner.data.model.ad.AdGroup;
import com.talmevex.adsdk.inner.data.model.ad.AdGroup.AdCreative;
import com.talmevex.adsdk.inner.data.model.ad.AdResponse;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class NativeAdPresenter implements NativeAdRenderer {
    /**
     * Assigned from outside after construction. While it is null, clicks still build a ClickResult
     * and fire the tracker but are not forwarded.
     */
    public NativeAdRenderer.RenderListener listener;
    @NonNull
    final Ad ad;
    @NonNull
    final AdConfig adConfig;
    /**
     * May be null; every load, failure and cancel notification checks it first.
     */
    @Nullable
    final NativeAdRenderer.RenderCallback callback;
    @Nullable
    private final ImpressionTracker tracker;
    @Nullable
    private final AdResponse adResponse;
    /**
     * Filled once in the constructor and then consumed by CandidateLoader, which removes creatives
     * from the front.
     */
    @NonNull
    private final List<AdCreative> candidates;
    /**
     * The creative currently loading or shown; present builds its ClickResult from it.
     */
    AdCreative currentCreative;
    WebView webView;
    View adContent;
    View contentView;
    /**
     * Set when show starts loading. It stays zero if loading never started, and reportViewTime
     * checks this.
     */
    long loadStartTime;
    /**
     * Records whether the constructor found any valid creative; unlike candidates, it does not
     * change as creatives are consumed.
     */
    private final boolean hasCandidates;
    /**
     * shown and failed record which final callback was sent, so reportViewTime does not send a
     * cancel after it.
     */
    boolean shown;
    /**
     * Once destroy sets this, loader steps stop and isReady returns false.
     */
    boolean destroyed = false;
    boolean failed = false;

    public NativeAdPresenter(@NonNull Ad ad, @NonNull AdConfig adConfig, @Nullable ImpressionTracker tracker, @Nullable AdResponse adResponse, @Nullable NativeAdRenderer.RenderCallback callback) {
        this.tracker = tracker;
        this.adResponse = adResponse;
        this.ad = ad;
        this.adConfig = adConfig;
        this.callback = callback;
        this.candidates = new ArrayList();
        if (adResponse != null) {
            List groups = adResponse.groups;
            Iterator groupIterator = groups.iterator();

            // Per group, image creatives are queued before HTML creatives
            label62:
            while (groupIterator.hasNext()) {
                // Example: a group with creatives [HTML A, image B, HTML C] adds B, then A, then
                // C. Groups keep their response order.
                AdGroup group = (AdGroup) groupIterator.next();
                List<AdCreative> creatives = group.creatives;
                if (creatives != null) {
                    Iterator creativeIterator = creatives.iterator();

                    AdCreative creative;
                    while (creativeIterator.hasNext()) {
                        creative = (AdCreative) creativeIterator.next();
                        // Invalid creatives, and creatives that are neither image nor HTML, are
                        // never queued.
                        if (creative.isValid() && creative.isImage()) {
                            this.candidates.add(creative);
                        }
                    }

                    creativeIterator = creatives.iterator();

                    while (true) {
                        do {
                            if (!creativeIterator.hasNext()) {
                                // When the HTML pass over this group ends, control returns to the
                                // outer loop for the next group.
                                continue label62;
                            }

                            creative = (AdCreative) creativeIterator.next();
                        } while (!creative.isValid() || !creative.isHtml());

                        this.candidates.add(creative);
                    }
                }
            }
        }

        this.hasCandidates = !this.candidates.isEmpty();
    }

    @Override
    public final boolean isReady() {
        return this.destroyed ? false : this.contentView != null;
    }

    @Override
    public final boolean show(Context context) {
        // Returns false without notifying the callback when there is nothing to load or after
        // destroy. A second show after the list has been consumed also returns false.
        if (!this.hasCandidates) {
            return false;
        } else if (this.destroyed) {
            return false;
        } else if (this.candidates.isEmpty()) {
            return false;
        } else {
            this.loadStartTime = SystemClock.elapsedRealtime();
            if (this.callback != null) {
                this.callback.onLoadStart();
            }

            // Starts at index 0 with no fallback creative. The result arrives later through the
            // callback, so returning true only means loading was scheduled.
            this.loadCandidates(context, this.candidates, null, 0);
            return true;
        }
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public final void destroy() {
        if (this.webView != null) {
            this.webView.setOnTouchListener(null);
            this.webView.destroy();
            this.webView = null;
        }

        if (this.contentView != null) {
            // Detaches the container from its parent and then drops it, so isReady and getView
            // report nothing.
            ViewUtils.removeFromParent(this.contentView);
            this.contentView = null;
        }

        // An already posted CandidateLoader checks this flag and stops, but an image load already
        // in flight still reaches CandidateLoadListener.
        this.destroyed = true;
    }

    private void loadCandidates(Context context, List<AdCreative> remaining, @Nullable AdCreative fallback, int index) {
        // Each step is posted to MainThreadExecutor rather than run inline, so skipping a creative
        // never recurses directly.
        MainThreadExecutor.post(new CandidateLoader(this, remaining, fallback, index, context));
    }

    /**
     * Static entry point that CandidateLoader and CandidateLoadListener use to schedule the next
     * step.
     */
    public static void loadCandidatesFor(NativeAdPresenter presenter, Context context, List remaining, AdCreative fallback, int index) {
        presenter.loadCandidates(context, remaining, fallback, index);
    }

    public final void present(Context context, TouchInfo touchInfo) {
        ClickResult clickResult = NativeAdBuilder.build(
                context,
                this.ad,
                this.adConfig,
                null,
                this.adResponse,
                this.currentCreative
        );
        // The impression tracker fires at most once here: on the first click, if it has not
        // already been tracked by then.
        if (this.tracker != null && !this.tracker.isTracked()) {
            this.tracker.track();
        }

        if (this.listener != null) {
            this.listener.onAdClicked(touchInfo, clickResult);
        }
    }

    @Override
    public final void onPageEvent(int event) {
        // Only event code 1 reaches the tracker; other codes are ignored.
        if (event == 1 && this.tracker != null) {
            this.tracker.handleEvent();
        }
    }

    @Override
    @Nullable
    public final View getView() {
        return this.contentView;
    }

    @Override
    public final void reportViewTime() {
        // Reports a cancel only for a load that started and ended in neither onLoaded nor
        // onLoadFailed.
        if (this.callback != null && !this.failed && !this.shown && this.loadStartTime > 0L) {
            long viewTime = SystemClock.elapsedRealtime();
            this.callback.onLoadCancelled();
        }

    }

    /**
     * Container that records where the last gesture went down and up, for the click report built
     * by ContainerClickListener.
     */
    public final class TouchFrameLayout extends FrameLayout {
        private TouchInfo touchPoints = new TouchInfo();

        public TouchFrameLayout(@NonNull Context context) {
            super(context);
        }

        public static TouchInfo getTouchPoints(NativeAdPresenter.TouchFrameLayout frame) {
            return frame.touchPoints;
        }

        @Override
        public final boolean onTouchEvent(MotionEvent event) {
            // Coordinates are truncated to whole pixels.
            if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                Point point = new Point((int) event.getX(), (int) event.getY());
                touchPoints.upPoint = point;
            }

            if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                Point point = new Point((int) event.getX(), (int) event.getY());
                touchPoints.downPoint = point;
            }

            // Calling super keeps normal click handling, which triggers the container's
            // OnClickListener.
            return super.onTouchEvent(event);
        }
    }

    /**
     * Touch listener on the creative view that turns a short tap into a click.
     */
    public final class TouchTracker implements View.OnTouchListener {
        final AdCreative creative;
        /**
         * pressed makes sure an UP counts only after a matching DOWN; CANCEL clears it.
         */
        boolean pressed = false;
        TouchInfo touchPoints = new TouchInfo();
        float downX;
        float downY;
        final int touchSlop;
        final ViewConfiguration viewConfig;

        public TouchTracker(Context context, AdCreative creative) {
            this.creative = creative;
            this.viewConfig = ViewConfiguration.get(context);
            this.touchSlop = this.viewConfig.getScaledTouchSlop();
        }

        @Override
        public final boolean onTouch(View v, MotionEvent event) {
            if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                this.pressed = true;
                this.downX = event.getX();
                this.downY = event.getY();
                Point point = new Point((int) this.downX, (int) this.downY);
                this.touchPoints.downPoint = point;
            } else if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                if (this.pressed) {
                    this.pressed = false;
                    float upX = event.getX();
                    float upY = event.getY();
                    Point point = new Point((int) upX, (int) upY);
                    this.touchPoints.upPoint = point;
                    // Only a tap within the touch slop counts as a click
                    if (Math.abs(this.downX - upX) < this.touchSlop && Math.abs(this.downY - upY) < this.touchSlop) {
                        Ad ad = NativeAdPresenter.this.ad;
                        // The context passed to present comes from the ad details' params. An
                        // InterstitialNativeAd supplies its adDetails; otherwise the ad itself is
                        // cast to AdDetails.
                        NativeAdPresenter.this.present((ad instanceof InterstitialNativeAd ? ((InterstitialNativeAd) ad).adDetails : (AdDetails) ad).params.context, this.touchPoints);
                    }
                }
            } else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
                this.pressed = false;
            }

            // Returning true consumes every event, so neither the creative view's own touch
            // handling nor the parent's click listener sees touches on it.
            return true;
        }
    }
}
