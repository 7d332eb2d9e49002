package com.talmevex.adsdk.ad.interstitial.nativead.wrapper;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talmevex.adsdk.ad.interstitial.nativead.wrapper.base.AbstractNativeAd;
import com.talmevex.adsdk.ad.interstitial.nativead.wrapper.base.NativeAdView;
import com.talmevex.adsdk.ad.interstitial.nativead.wrapper.render.CreativeNativeAdPresenter;
import com.talmevex.adsdk.api.Ad;
import com.talmevex.adsdk.api.callback.AdLoadCallback;
import com.talmevex.adsdk.api.core.Ad2;
import com.talmevex.adsdk.api.creative.CreativeAd;
import com.talmevex.adsdk.inner.mraid.MraidListener;
import com.talmevex.adsdk.inner.server.response.model.AdGroup;
import com.talmevex.adsdk.inner.server.response.model.AdResponse2;
import com.talmevex.adsdk.inner.tracking.ImpressionTracker;

/**
 * Wraps a creative native ad presenter.
 */
public final class NativeAdDelegate implements NativeAdView {

	/**
	 * Never null: when disabled it holds a presenter built with null tracker, response, creative
	 * and listener.
	 */
	@NonNull
	public final CreativeNativeAdPresenter delegate;
	/**
	 * Notified when the creative completes.
	 */
	public CompletionListener listener;
	/**
	 * Set once event 1 has been handled.
	 */
	public boolean shown = false;
	/**
	 * Run when the creative reports it is loaded.
	 */
	public Runnable onComplete;
	/**
	 * Enable flags
	 */
	public final boolean enabled;

	/**
	 * Dispatches the events of this ad.
	 */
	final AbstractNativeAd.EventHub eventHub = new AbstractNativeAd.EventHub();

	/**
	 * Load native ad for a given creative
	 */
	public NativeAdDelegate(@NonNull Ad ad,
							@NonNull AdLoadCallback loadedCallback,
							@NonNull AdGroup.AdCreative creative,
							@NonNull Ad2 req,
							@Nullable ImpressionTracker tracker,
							@Nullable AdResponse2 response) {
		final int format = req.getFormat();
		// Enabled for formats 1 and 2 alone; the given creative's validity is not checked here.
		enabled = format == 1 || req.getFormat() == 2;
		if (enabled) {
			delegate = new CreativeNativeAdPresenter(
					ad,
					req,
					tracker,
					response,
					creative,
					new DelegateListenerAdapter()
			);
		} else {
			delegate = new CreativeNativeAdPresenter(
					ad,
					req,
					null,
					null,
					null,
					null
			);
		}
		// onLoaded always fires, whether or not the delegate is enabled.
		loadedCallback.onLoaded();
	}

	/**
	 * Load native ad, looking up the creative from the ad or the response
	 */
	public NativeAdDelegate(@NonNull Ad ad,
							@NonNull AdLoadCallback loadedCallback,
							@NonNull Ad2 req,
							@Nullable ImpressionTracker tracker,
							@Nullable AdResponse2 response) {
		AdGroup.AdCreative creative = null;
		if (ad instanceof CreativeAd) {
			creative = ((CreativeAd) ad).getCreative();
		}
		// The ad's own creative is used if valid; otherwise the first valid creative among
		// non-null response groups.
		if ((creative == null || !creative.isValid()) && response != null) {
			for (AdGroup group : response.groups) {
				if (group != null) {
					creative = group.getCreative();
					if (creative != null && creative.isValid()) {
						break;
					}
				}
			}
		}
		final boolean hasCreative = creative != null && creative.isValid();
		final int format = req.getFormat();
		// Unlike the other constructor, this one also requires a valid creative.
		enabled = hasCreative && (format == 1 || format == 2);
		if (enabled) {
			delegate = new CreativeNativeAdPresenter(
					ad,
					req,
					tracker,
					response,
					creative,
					new DelegateListenerAdapter()
			);
		} else {
			delegate = new CreativeNativeAdPresenter(
					ad,
					req,
					null,
					null,
					null,
					null
			);
		}
		// The load callback fires even when disabled, so callers must check enabled.
		loadedCallback.onLoaded();
	}

	/**
	 * Returns the presenter's ad view.
	 */
	@Override
	@Nullable
	public final View getView() {
		// Returned without checking enabled, so a disabled delegate may still give a view.
		return delegate.adView;
	}

	/**
	 * Forwards the event to the presenter.
	 */
	@Override
	public final void handleEvent(int event) {
		if (event == 1) {
			// shown records that event 1 was seen, even when disabled.
			shown = true;
		}
		delegate.onPageEvent(event);
	}

	/**
	 * Set mraid listener
	 */
	public final void setMraidListener(MraidListener listener) {
		this.delegate.listener = listener;
	}

	/**
	 * Clears the completion runnable if it is the given one
	 */
	public final void clearOnComplete(Runnable listener) {
		// Compared by reference, so only the same Runnable instance that was set clears it.
		if (this.onComplete == listener) {
			this.onComplete = null;
		}
	}

	/**
	 * This will show the current ad.
	 */
	@Override
	public final boolean show(Context m) {
		if (!enabled) return false;
		return delegate.show(m);
	}

	/**
	 * Check whether the ad is ready.
	 */
	@Override
	public final boolean isShowing() {
		if (!enabled) return false;
		return delegate.isReady();
	}

	/**
	 * Destroys the presenter and drops the completion listener.
	 */
	@Override
	public final void onResume() {
		// Destroy
		delegate.destroy();
		// The listener is dropped so onOpen can no longer report completion.
		listener = null;
	}

	@Override
	public final void onDestroy() {
		// Runs whether or not enabled, since delegate is never null.
		delegate.reportViewTime();
	}

	/**
	 * Notified when the creative completes.
	 */
	public interface CompletionListener {

		void onCompleted();
	}

	/**
	 * Create listener adapter for creative renderer
	 */
	public final class DelegateListenerAdapter implements NativeAdView.Listener {

		@Override
		public final void onLoaded() {
			// Copied to a local so a concurrent clearOnComplete cannot null it between check and
			// run.
			Runnable runnable = onComplete;
			if (runnable != null) {
				runnable.run();
			}
		}

		@Override
		public final void onIdle() {
			eventHub.dispatch(0);
		}

		@Override
		public final void onOpen() {
			// Completion is reported on open, not on close or dismiss.
			CompletionListener completionListener = listener;
			if (completionListener != null) {
				completionListener.onCompleted();
			}
		}

		@Override
		public final void onClose() {
			eventHub.dispatch(2);
		}

		@Override
		public final void onDismiss() {
			eventHub.dispatch(1);
		}

		@Override
		public final void onImpression() {
			eventHub.dispatch(5);
		}

		@Override
		public final void onTap() {
			eventHub.dispatch(6);
		}

		@Override
		public final boolean isBackHandled() {
			// Back presses are left unhandled here, unlike the wrapper's adapter.
			return false;
		}
	}

}
