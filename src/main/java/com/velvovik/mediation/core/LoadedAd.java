/*
 * Gives every loaded ad one contract for its source, its expiry and its bid notices. The defaults
 * let an ad that is not a bid answer harmlessly: it has no markup and no penalty, it ignores the
 * notices, and it stays valid while it has not expired. Every notice name ends in sendWinNotice or
 * sendLossNotice, so an implementation overrides only those two to act on every name.
 */
package com.velvovik.mediation.core;

import androidx.annotation.Nullable;

import com.velvovik.internal.content.nativead.AdLoadRequest;

/**
 * The part of every loaded ad (MediationAd) that the SDK reads both as getters and as properties:
 * where the ad comes from, whether it can still be shown, and the bid operations, which only bids
 * (BidAd) do more than answer for.
 */
public interface LoadedAd {
    /** The name of the network that filled the ad. */
    String getSourceName();

    /** The id of the network that filled the ad (33: the SDK's own mediation). */
    int getSourceId();

    void setSourceId(int sourceId);

    /** True once the ad may no longer be shown. */
    boolean isExpired();

    /** Releases what the network holds for the ad. */
    void destroy();

    /** This ad while it can be shown, else null. */
    @Nullable
    default LoadedAd getReadyAd() {
        // An expired ad answers null, so a caller that shows only a ready ad skips it.
        return isExpired() ? null : this;
    }

    /** The markup of a bid; null for an ad that is not a bid. */
    @Nullable
    default String getBidResponse() {
        // Bids override this with their markup.
        return null;
    }

    /** Seconds a failed bid blocks its unit. */
    default int getBidPenaltySec() {
        // 0 means that, by default, a failed bid blocks nothing.
        return 0;
    }

    default boolean isBidValid() {
        // Unless a bid overrides this, its validity follows expiry alone.
        return !isExpired();
    }

    /** Forgets a received bid. */
    default void reset() {
    }

    /** A bid won at the second price: its content loads for the request. */
    default void sendWinNotice(AdLoadRequest request, double secondPrice, int reason) {
    }

    /** A bid lost to another bid at the price; reason is the OpenRTB loss reason. */
    default void sendLossNotice(double auctionPrice, int winnerPriority, int reason) {
    }

    /** Loads the content of a won bid for the request: the win notice under another name. */
    default void loadAdContent(AdLoadRequest request, double secondPrice, int reason) {
        // Passes the same three arguments on in the same order, so overriding sendWinNotice covers
        // this name as well.
        sendWinNotice(request, secondPrice, reason);
    }

    /** The win notice under the name the core bridges use. */
    default void loadContent(AdLoadRequest request, double secondPrice, int reason) {
        sendWinNotice(request, secondPrice, reason);
    }

    /** The loss notice under the name the core bridges use. */
    default void sendLoss(double auctionPrice, int winnerPriority, int reason) {
        // Overriding sendLossNotice covers this name and notifyLoss alike.
        sendLossNotice(auctionPrice, winnerPriority, reason);
    }

    /** The loss notice under the name the Google bridge uses. */
    default void notifyLoss(double auctionPrice, int winnerPriority, int reason) {
        sendLossNotice(auctionPrice, winnerPriority, reason);
    }
}
