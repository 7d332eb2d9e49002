/*
 * Runs the rich-video interstitial by driving its inherited countdown button, auto-close, reload
 * and media timers from lifecycle hooks. onLayoutReady finds the media view, turns off media
 * clicks when needed, caps the media height, loads the content and then leaves the media and
 * reload timers paused. Focus changes and back presses in state 0 go through reloadAd. onPause
 * pauses the running timers, onDismissed cancels the reload timer, and onDestroy releases the
 * timers.
 */
package com.talmevex.adsdk.ad.interstitial.nativead;

import android.app.Activity;
import android.view.View;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;

import com.talmevex.adsdk.R;
import com.talmevex.adsdk.api.adview.MediaView;
import com.talmevex.adsdk.base.common.utils.DisplayUtils;

import java.util.concurrent.atomic.AtomicBoolean;

public class RichVideoInterstitialAd extends CompleteCallbackListener {

	private boolean completed;
	private boolean initialized = false;

	/**
	 * Whether the media area on the ad can be clicked.
	 */
	protected boolean mediaAreaClickable = true;

	/**
	 * Only ever set to true, in reloadAd, once an auto-close timer exists; from then on every
	 * reloadAd call also goes through restartTimer.
	 */
	private final AtomicBoolean pendingReload = new AtomicBoolean(false);

	public RichVideoInterstitialAd(@NonNull Activity activity) {
		super(activity);
	}

	@Override
	public final void onFocusChanged(boolean hasFocus) {
		super.onFocusChanged(hasFocus);
		// Runs on every focus change, whether focus was gained or lost.
		reloadAd();
	}

	@Override
	public final void onPause() {
		super.onPause();
		if (countDownButton != null && !countDownButton.finished) {
			countDownButton.pause();
		}
		if (autoCloseTimer != null && autoCloseTimer.isRunning()) {
			autoCloseTimer.pause();
		}
		if (reloadTimer != null && reloadTimer.isRunning()) {
			reloadTimer.pause();
		}
	}

	@Override
	public final void onDismissed(int unload) {
		super.onDismissed(unload);
		completed = true;
		if (reloadTimer != null) {
			reloadTimer.cancel();
			reloadTimer = null;
		}
		// The reload timer was cancelled and cleared just above, so getReloadTimer is only reached
		// again when state is 0 and unload is 0.
		if (getState() == 0 && unload == 0) {
			getReloadTimer();
		}
	}

	private void reloadAd() {
		// schedule reload
		getReloadTimer().start();
		if (autoCloseTimer != null) {
			autoCloseTimer.cancel();
			pendingReload.set(true);
		}
		if (pendingReload.get()) {
			restartTimer(autoCloseTimer, getReloadTimer());
		}
	}

	@Override
	public final int getLayoutId() {
		return R.layout.talmevex_activity_interstitial_rich_video;
	}

	@Override
	public final void onLayoutReady(@LayoutRes int layoutId) {
		super.onLayoutReady(layoutId);
		if (rootView != null) {
			if (rootView != null) {
				MediaView imageView = rootView.findViewById(R.id.inter_media);
				// The height cap is the screen height minus 292dp in pixels; for example, a 2400px
				// screen at density 3 gives 2400 - 876 = 1524px.
				if (imageView != null) {
					if (!mediaAreaClickable) imageView.setMediaAreaClickable(false);
					// limit the media height to the screen height minus 292dp
					if (imageView instanceof MaximumHeightMediaView) {
						((MaximumHeightMediaView) imageView).setMaxHeight(
								DisplayUtils.getScreenHeight(activity)
										- DisplayUtils.dpToPx(activity, 292));
					}
					initMediaView();
				}
			}
			loadAdContent();
			// These timers are left paused once the content has been loaded.
			if (mediaTimer != null) mediaTimer.pause();
			if (reloadTimer != null) reloadTimer.pause();
		}
	}

	@Override
	public final void onDestroy() {
		super.onDestroy();
		if (autoCloseTimer != null) autoCloseTimer.release();
		if (reloadTimer != null) reloadTimer.release();
		// The countdown is paused here only if it had not finished.
		if (countDownButton != null && !countDownButton.finished) countDownButton.pause();
	}

	@Override
	public boolean handleBackPress(boolean def) {
		// In state 0, the back press reloads the ad through onFocusChanged(true) and returns true
		// only when def is true and there is no more content; for example, def=true with more
		// content returns false.
		if (getState() == 0) {
			onFocusChanged(true);
			boolean hasMore = hasMoreContent();
			if (def && !hasMore) return true;
			return false;
		}
		return def;
	}

	@Override
	public void finishAd() {
		// The finished flag is set before the superclass finish step runs.
		finished = true;
		super.finishAd();
	}

	/**
	 * Create the adView instance, you can override the default impl.
	 */
	@Override
	@NonNull
	public RichVideoAdView createAdView() {
		return new RichVideoAdView(adData);
	}


	@Override
	public void hideCloseButton() {
		super.hideCloseButton();
		if (countDownButton != null) {
			countDownButton.setShowCloseButtonInCountdown(false);
			countDownButton.setTakeoverTickEvent(false);
		}
	}

	@Override
	public void showCountdown() {
		if (countDownButton != null) {
			// Fading in happens only on the change to visible, so repeated calls do not replay it.
			if (countDownButton.getVisibility() != View.VISIBLE) {
				countDownButton.setVisibility(View.VISIBLE);
				ClickRouterListener.fadeIn(countDownButton);
			}
			// The countdown starts from config.seconds only in state 0.
			if (getState() == 0) {
				int countDown = config.seconds;
				countDownButton.start(countDown, null);
			}
		}
	}
}
