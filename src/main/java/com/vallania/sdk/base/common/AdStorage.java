/*
 * An eager singleton exposing a Dao whose query reads the campaign DAO from
 * AdCacheManager.INSTANCE again at each call, so no DAO is held here.
 */
package com.vallania.sdk.base.common;

import com.vallania.sdk.base.common.campaign.db.CampaignDao;
import com.vallania.sdk.base.network.AdResponse;

import java.util.ArrayList;

/**
 * Reads the stored ads of a unit for session recovery.
 */
public final class AdStorage {
    public static final AdStorage instance = new AdStorage();

    public final Dao dao = new Dao();

    public Dao getDao() {
        return dao;
    }

    public static final class Dao {
        /** Up to limit valid stored ads of the unit, best price first. */
        public ArrayList<AdResponse> queryResponses(int limit, String unitId) {
            CampaignDao campaignDao = AdCacheManager.INSTANCE.getCampaignDao();
            // A null campaign DAO gives an empty list, never null, so callers can iterate the
            // result without a check.
            return campaignDao == null ? new ArrayList<>() : campaignDao.queryValidByUnit(limit, unitId);
        }
    }
}
