// Stand-in for an R8 lambda group (Unity Ads package, merged into the ad SDK): runs CampaignDao's queued delete (kind 6) and insert (kind 7) tasks.
package com.unity3d.ads;

import com.vallania.sdk.base.common.campaign.db.CampaignDao;
import com.vallania.sdk.base.common.campaign.db.CompleteCallbackListener;
import com.vallania.sdk.base.network.AdResponse;

public final class d implements Runnable {
    public final CampaignDao dao;
    public final Object arg;
    public final CompleteCallbackListener listener;
    public final int kind;

    public d(CampaignDao dao, Object arg, CompleteCallbackListener listener, int kind) {
        this.dao = dao;
        this.arg = arg;
        this.listener = listener;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 6) {
            dao.deleteByUnitId((String) arg);
            if (listener != null) listener.onComplete(Boolean.TRUE);
        } else {
            dao.insertWithCallback((AdResponse) arg, listener);
        }
    }
}
