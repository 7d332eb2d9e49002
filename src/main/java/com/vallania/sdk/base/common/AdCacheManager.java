/*
 * Singleton access to the campaign database, created lazily on first use from the stored context
 * or, failing that, the shared app context. Both query methods return an empty result instead of
 * failing while no context exists.
 */
package com.vallania.sdk.base.common;

import android.content.Context;

import com.vallania.sdk.base.common.campaign.db.CampaignDao;
import com.vallania.sdk.base.common.campaign.db.CampaignDatabase;
import com.vallania.sdk.base.common.campaign.db.CompleteCallbackListener;
import com.vallania.sdk.base.network.AdResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * The ads kept for later shows (the campaign table), set up at SDK init.
 */
public final class AdCacheManager {
    public static final AdCacheManager instance = new AdCacheManager();
    /**
     * An alias of instance; Companion.getInstance returns the same object.
     */
    public static final AdCacheManager INSTANCE = instance;
    public static final Companion Companion = new Companion();

    public volatile Context context;
    public volatile CampaignDatabase database;

    public static final class Companion {
        public AdCacheManager getInstance() {
            return instance;
        }
    }

    public CampaignDao getCampaignDao() {
        CampaignDatabase db = database;
        // Double-checked creation: the volatile read skips the lock once the database is built,
        // and the re-check inside the lock stops two threads from each creating one.
        if (db == null) {
            Context ctx = context != null ? context : AppContextHolder.getInstance().getContext();
            // With no context anywhere, callers get null and the query methods fall back to empty
            // lists.
            if (ctx == null) return null;
            synchronized (this) {
                if (database == null) database = new CampaignDatabase(ctx);
                db = database;
            }
        }
        return db.getCampaignDao();
    }

    /** The unit's valid ads, best price first, told to the callback. */
    public void getValidCampaignsByPositionAsync(String unitId, CompleteCallbackListener callback) {
        CampaignDao dao = getCampaignDao();
        if (dao == null) {
            // Without a DAO, the callback is invoked at once on the calling thread with an empty
            // list.
            callback.onComplete(new ArrayList<AdResponse>());
            return;
        }
        dao.queryValidAsync(unitId, 0, callback);
    }

    /** Up to limit valid ads of the unit, best price first. */
    public List<AdResponse> getAdByPriority(int limit, String unitId) {
        CampaignDao dao = getCampaignDao();
        return dao == null ? new ArrayList<>() : dao.queryValidByUnit(limit, unitId);
    }
}
