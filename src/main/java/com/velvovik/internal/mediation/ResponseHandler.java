/*
 * A round is read by count and by index, then told each unit's result and whether it won or lost.
 * The single-argument onWinner and notifyLoss are the only defaults that end a chain, and both do
 * nothing.
 */
package com.velvovik.internal.mediation;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * The round of units a waterfall controller runs (the waterfall, or the bidding auction), told
 * how each unit ended and which unit won or lost the request.
 *
 * Rounds name some calls differently (getUnitCount or getSize, onUnitResult or onUnitReady,
 * onWinnerChanged or onWinner with the runner-up, onLoss or notifyLoss). Each round overrides
 * one name of each pair where it acts and the other leads to it; the count must be given under
 * one of its names.
 */
public interface ResponseHandler {
    @NonNull
    String getLogTag();

    @NonNull
    MediationUnit2 getUnit(int index);

    /**
     * Must be overridden here or in getSize, because the two defaults only call each other.
     */
    default int getUnitCount() {
        return getSize();
    }

    default int getSize() {
        return getUnitCount();
    }

    /** The unit loaded (success) or failed. */
    default void onUnitResult(@NonNull MediationUnit2 unit, boolean success) {
        // A round that takes unit results must override this method or onUnitReady, because
        // neither default handles the result itself.
        onUnitReady(unit, success);
    }

    default void onUnitReady(@NonNull MediationUnit2 unit, boolean success) {
        onUnitResult(unit, success);
    }

    /** A unit of this round won. */
    default void onWinner(@NonNull MediationUnit2 winner) {
    }

    /** A unit of this round won over the runner-up of the other round. */
    default void onWinnerChanged(@NonNull MediationUnit2 winner, @Nullable MediationUnit2 runnerUp) {
        // onWinnerChanged and the two-argument onWinner forward to each other, so a round that
        // takes winner notices overrides one of them. The single-argument onWinner is a separate
        // call.
        onWinner(winner, runnerUp);
    }

    default void onWinner(@NonNull MediationUnit2 winner, @Nullable MediationUnit2 runnerUp) {
        onWinnerChanged(winner, runnerUp);
    }

    /** A unit of the other round won over this round. */
    default void onLoss(@NonNull MediationUnit2 winner) {
        // Forwards to notifyLoss, which does nothing by default, so a round that implements
        // neither ignores losses.
        notifyLoss(winner);
    }

    default void notifyLoss(@NonNull MediationUnit2 winner) {
    }
}
