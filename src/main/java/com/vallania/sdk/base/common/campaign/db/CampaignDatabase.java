/*
 * Creates a single CampaignDao for its context on first request and returns that same instance to
 * every caller afterwards.
 */
package com.vallania.sdk.base.common.campaign.db;

import android.content.Context;

/**
 * The campaign store: the DAO of the zm_campaign table, made on first use.
 */
public final class CampaignDatabase {
    public final Context context;
    public CampaignDao campaignDao;

    public CampaignDatabase(Context context) {
        this.context = context;
    }

    /**
     * The method is synchronized, so two threads asking at the same time cannot each construct
     * their own DAO.
     */
    public final synchronized CampaignDao getCampaignDao() {
        if (campaignDao == null) {
            campaignDao = new CampaignDao(context);
        }
        return campaignDao;
    }
}
