/*
 * Picks one renderer for a native interstitial and forwards view, show, readiness and page events
 * to it behind an enabled gate. When fast is false and the format is 1 or 2, a valid primary
 * creative gives a CreativeNativeAdPresenter; otherwise a valid fallback creative gives a
 * NativeAdPresenter. Callbacks from either renderer become integer codes on listenerHub. When fast
 * is true or the format differs, no delegate is built, enabled stays false and the load callback
 * is never invoked.
 */
package com.talmevex.adsdk.ad.interstitial.nativead.wrapper;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talmevex.adsdk.ad.interstitial.nativead.wrapper.base.AbstractNativeAd;
import com.talmevex.adsdk.ad.interstitial.nativead.wrapper.base.NativeAdRenderer;
import com.talmevex.adsdk.ad.interstitial.nativead.wrapper.base.NativeAdView;
import com.talmevex.adsdk.ad.interstitial.nativead.wrapper.render.CreativeNativeAdPresenter;
import com.talmevex.adsdk.ad.interstitial.nativead.render.NativeAdPresenter;
import com.talmevex.adsdk.api.Ad;
import com.talmevex.adsdk.api.callback.AdLoadCallback;
import com.talmevex.adsdk.api.core.Ad2;
import com.talmevex.adsdk.api.creative.CreativeAd;
import com.talmevex.adsdk.inner.server.response.model.AdGroup;
import com.talmevex.adsdk.inner.server.response.model.AdResponse2;
import com.talmevex.adsdk.inner.tracking.ImpressionTracker;

public final class NativeAdWrapper implements NativeAdView, NativeAdRenderer {

	/**
	 * Dispatches the events of this ad.
	 */
	final AbstractNativeAd.EventHub listenerHub = new AbstractNativeAd.EventHub();
	/**
	 * Stays null when fast is true, when the format is not 1 or 2, or when no valid creative is
	 * found.
	 */
	@Nullable
	public AbstractNativeAd delegate;
	/**
	 * Whether a delegate was created
	 */
	public boolean enabled;

	/**
	 * Load native ad
	 */
	public NativeAdWrapper(boolean fast, @NonNull Ad ad,
						   @NonNull AdLoadCallback callback,
						   @NonNull Ad2 req,
						   @Nullable ImpressionTracker tracker,
						   @Nullable AdResponse2 response) {
		if (!fast) {
			final int format = req.getFormat();
			if (format == 1 || req.getFormat() == 2) {
				// Check if could be creative response
				AdGroup.AdCreative creative = null, fallbackCreative = null;
				if (ad instanceof CreativeAd) {
					creative = ((CreativeAd) ad).getCreative();
					fallbackCreative = ((CreativeAd) ad).getFallbackCreative();
				}
				// Response groups are searched only when neither creative from the ad is valid. In
				// each group, the fallback is looked up by group key before the group's own
				// creative, and the loop stops at the first valid one. For example, if a group has
				// no fallback but has a valid creative, the loop stops with creative set.
				if ((fallbackCreative == null || !fallbackCreative.isValid())
						&& (creative == null || !creative.isValid())
						&& response != null) {
					for (AdGroup group : response.groups) {
						if (group != null) {
							fallbackCreative = AdGroup.creativeFor(group.key);
							if (fallbackCreative != null && fallbackCreative.isValid()) {
								break;
							}
							creative = group.getCreative();
							if (creative != null && creative.isValid()) {
								break;
							}
						}
					}
				}
				// A valid primary creative takes priority over any fallback.
				if (creative != null && creative.isValid()) {
					delegate = new CreativeNativeAdPresenter(
							ad,
							req,
							tracker,
							response,
							creative,
							new WrapperListenerAdapter()
					);
				}
				// Secondary check
				if (delegate == null && fallbackCreative != null && fallbackCreative.isValid()) {
					// The fallback creative only decides whether this presenter is built; it is
					// not passed to it.
					delegate = new NativeAdPresenter(
							ad,
							req,
							tracker,
							response,
							new WrapperCallbackAdapter()
					);
				}
				// onLoaded fires for formats 1 and 2 even when no delegate could be built.
				enabled = delegate != null;
				callback.onLoaded();
			}
		}
	}

	@Override
	@Nullable
	public final View getView() {
		if (!enabled) return null;
		return delegate != null ? delegate.getView() : null;
	}

	@Override
	public final boolean isShowing() {
		if (!enabled) return false;
		return delegate != null && delegate.isReady();
	}

	@Override
	public final void handleEvent(int event) {
		if (!enabled) return;
		// The field is read once into a local, so the null check and the call use the same
		// instance.
		final AbstractNativeAd delegate = this.delegate;
		if (delegate != null) {
			delegate.onPageEvent(event);
		}
	}

	@Override
	public final boolean show(Context ctx) {
		if (!enabled) return false;
		return delegate != null && delegate.show(ctx);
	}

	@Override
	public final void onResume() {
		// Destroy
		final AbstractNativeAd delegate = this.delegate;
		// The delegate is destroyed but the field keeps its reference.
		if (delegate != null) {
			delegate.destroy();
		}
	}

	@Override
	public final void onDestroy() {
		// The view time is reported whenever a delegate exists, whatever the enabled flag holds.
		if (delegate != null) {
			delegate.reportViewTime();
		}
	}

	/**
	 * Create listener adapter for creative renderer
	 */
	public final class WrapperListenerAdapter implements NativeAdView.Listener {

		/**
		 * Load and open callbacks from the creative renderer do not produce events here.
		 */
		@Override
		public final void onLoaded() {
		}

		@Override
		public final void onIdle() {
			// The creative renderer maps idle to 0, dismiss to 1, close to 2, impression to 5 and
			// tap to 6.
			listenerHub.dispatch(0);
		}

		@Override
		public final void onOpen() {
		}

		@Override
		public final void onClose() {
			listenerHub.dispatch(2);
		}

		@Override
		public final void onDismiss() {
			listenerHub.dispatch(1);
		}

		@Override
		public final void onImpression() {
			listenerHub.dispatch(5);
		}

		@Override
		public final void onTap() {
			listenerHub.dispatch(6);
		}

		@Override
		public final boolean isBackHandled() {
			// Always reports the back press as handled.
			return true;
		}
	}

	/**
	 * Create render callback adapter for extra renderer type
	 */
	public final class WrapperCallbackAdapter implements NativeAdRenderer.RenderCallback {

		@Override
		public final void onPrepared() {
			// Prepare (3) and render (4) go through dispatchNow, while open and close use
			// dispatch.
			listenerHub.dispatchNow(3);
		}

		@Override
		public final void onRendered() {
			listenerHub.dispatchNow(4);
		}

		@Override
		public final void onOpened() {
			// Open reuses event code 5, which the creative adapter uses for impression; close
			// uses the same close code 2 as the creative adapter.
			listenerHub.dispatch(5);
		}

		@Override
		public final void onClosed() {
			listenerHub.dispatch(2);
		}
	}

}
