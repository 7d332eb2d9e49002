/*
 * Base for one network's adapter. The SDK starts the adapter through initAds, then calls the
 * loadAd overload for a request's format. That call returns what loads the ad, or null once the
 * request has been failed. Every loadAd overload fails its request as not implemented until a
 * subclass overrides it, so an adapter declares only the formats it serves. The adapter owns its
 * config, and the config links back to the adapter through a WeakReference.
 */
package com.velvovik.mediation.core;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velvovik.internal.services.AppServices;
import com.velvovik.mediation.ConsentProvider;
import com.velvovik.internal.content.InitializingAdContent;
import com.velvovik.internal.content.nativead.AdLoadRequest;
import com.velvovik.mediation.Loggable;

import java.lang.ref.WeakReference;

/**
 * The adapter of one network: it initializes the network's SDK and creates, per format, what
 * loads an ad for a request. A format the adapter does not serve fails its request as not
 * implemented. The adapter's initialization state and settings live in its config.
 */
public abstract class MediationAdapter implements Loggable {
    /** The initialization of this adapter and the network's settings. */
    @NonNull
    public final InitializingAdContent config;

    protected MediationAdapter() {
        this("");
    }

    protected MediationAdapter(@NonNull String appId) {
        config = new InitializingAdContent();
        // The link is weak, so it does not by itself keep the adapter from being collected.
        config.adapterRef.reference = new WeakReference<>(this);
        // The no-argument constructor passes an empty app id here.
        config.appId = appId;
    }

    @NonNull
    @Override
    public String getLogTag() {
        // Uses the config's tag rather than a tag of its own.
        return config.getLogTag();
    }

    @NonNull
    public abstract String getAdapterVersion();

    @NonNull
    public abstract String getSDKVersion();

    /** The oldest SDK version of the network the adapter works with; empty: any. */
    @NonNull
    public String getMinSDKVersion() {
        return "";
    }

    /**
     * What is missing from the app for the network to work (a manifest entry, an app id...), null
     * when nothing is. Adapters that can check override it.
     */
    @Nullable
    public String getIntegrationError(@NonNull Context context) {
        return null;
    }

    /** The activity class of the network's full-screen ads, if it has one. */
    @Nullable
    public Class<?> getActivityClass() {
        return null;
    }

    public abstract boolean isInitialized();

    /** The initialization of this adapter, under the name the adapters use for their config. */
    @NonNull
    public InitializingAdContent getInitRequest() {
        return config;
    }

    /** A value of the app manifest's meta-data (how apps pass a network its settings), null when not set. */
    @Nullable
    public String getMetaData(@NonNull String key) {
        // Reads the application's meta-data bundle through the package manager. Any exception,
        // such as the package not being found, gives null instead of being thrown.
        try {
            Context context = AppServices.INSTANCE.getApplication();
            android.content.pm.ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), android.content.pm.PackageManager.GET_META_DATA);
            Object value = info.metaData == null ? null : info.metaData.get(key);
            // Values that are not strings come back as text: integer meta-data of 5 returns "5".
            return value == null ? null : value.toString();
        } catch (Exception e) {
            return null;
        }
    }

    /** The formats (AdFormat values as a mask) the adapter bids for; 0: it does not bid. */
    public int supportBidding() {
        // A bidding adapter returns AdFormat flags combined: banner and rewarded give 1 | 4 = 5.
        return 0;
    }

    /** Starts the network's SDK; the adapter reports the result to the request. */
    public abstract void initAds(@NonNull InitializingAdContent request);

    @Nullable
    public BindableRequest loadAd(@NonNull MediationBannerAdRequest request) {
        // Adapters that take the banner request with its size override loadAd(BannerRequest).
        if (request instanceof BannerRequest) {
            // A banner request that also carries its size goes to the BannerRequest overload, so
            // an adapter overrides only that one.
            return loadAd((BannerRequest) request);
        }
        return notImplemented(request);
    }

    @Nullable
    public BindableRequest loadAd(@NonNull BannerRequest request) {
        return notImplemented(request);
    }

    @Nullable
    public BindableRequest loadAd(@NonNull MediationInterstitialAdRequest request) {
        return notImplemented(request);
    }

    @Nullable
    public BindableRequest loadAd(@NonNull MediationRewardedAdRequest request) {
        return notImplemented(request);
    }

    @Nullable
    public BindableRequest loadAd(@NonNull MediationAppOpenAdRequest request) {
        return notImplemented(request);
    }

    @Nullable
    public BindableRequest loadAd(@NonNull MediationNativeAdRequest request) {
        return notImplemented(request);
    }

    /** Collects the network's bidding signals for the request; a network without bidding fails it. */
    public void collectSignals(@NonNull MediationQueryRequest request) {
        ((AdLoadRequest) request).failNotImplemented();
    }

    /** The user's privacy choices changed; an adapter passes them on to its network. */
    public void onUserPrivacyChanged(@NonNull ConsentProvider privacy) {
    }

    /** The app muted or unmuted ad sounds; an adapter passes it on to its network. */
    public void onMuteAdSoundsChanged(boolean muted) {
    }

    /**
     * Fails the request through AdLoadRequest, so a request of another class makes the cast throw
     * ClassCastException.
     */
    @Nullable
    private BindableRequest notImplemented(@NonNull Object request) {
        ((AdLoadRequest) request).failNotImplemented();
        // Null tells the caller that there is nothing to load.
        return null;
    }
}
