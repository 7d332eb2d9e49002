/*
 * Splits the single onComplete result into onSuccess or onFailure by checking whether it is a
 * Throwable. Subclasses override only the branch they care about.
 */
package com.vallania.sdk.base.common.campaign.db;

import java.io.Serializable;

/**
 * A campaign task listener split into success and failure: a Throwable result is a failure.
 */
public abstract class CampaignQueryCallback implements CompleteCallbackListener {
    @Override
    public void onComplete(Serializable result) {
        // Throwable is Serializable, so a failure travels through the same parameter as the rows.
        if (result instanceof Throwable) {
            onFailure((Throwable) result);
        } else {
            onSuccess(result);
        }
    }

    public void onSuccess(Serializable result) {
    }

    /**
     * By default a failure is forwarded to onError, so overriding onError alone is enough to
     * handle failures.
     */
    public void onFailure(Throwable throwable) {
        onError(throwable);
    }

    public void onError(Throwable throwable) {
    }
}
