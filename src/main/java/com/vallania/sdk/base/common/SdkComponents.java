/*
 * A plain holder with public, non-volatile fields and no logic. Each field stays null until
 * something assigns it.
 */
package com.vallania.sdk.base.common;

import android.content.Context;

import com.vallania.sdk.track.db.TrackDao;
import com.vallania.sdk.track.db.TrackDatabase;

/**
 * The SDK's shared pieces set at init: the context, the tracking database and its DAO.
 */
public final class SdkComponents {
    public Context context;
    public TrackDatabase database;
    public TrackDao trackDao;
}
