/*
 * One callback carries both outcomes, so an implementer must check the result's type to tell a
 * failure from success.
 */
package com.vallania.sdk.base.common.campaign.db;

import java.io.Serializable;

/**
 * Result of a campaign table task: the rows, the row id, or the Throwable it failed with.
 */
public interface CompleteCallbackListener {
    void onComplete(Serializable result);
}
