/*
 * Serves as the callback of a settings request for one unit key. Both outcomes end in the
 * manager's onFetchFinished: success passes the parsed setting and error passes null, so the
 * manager alone decides what to keep.
 */
package com.vallania.sdk.base.common.setting;

import com.vallania.sdk.base.common.setting.model.AdTypeSetting;
import com.vallania.sdk.base.network.MaticooRequest;
import com.vallania.sdk.base.network.volley.VolleyError;

/**
 * Ends an ad unit settings fetch: the answer (or, on error, the setting held) is stored.
 */
public final class AdUnitSettingListener implements MaticooRequest.Listener<AdTypeSetting> {
    public final AdUnitSettingManager manager;
    /**
     * The key the request was made for; it ties the answer to its unit, since the callback itself
     * carries no id.
     */
    public final String key;

    public AdUnitSettingListener(AdUnitSettingManager manager, String key) {
        this.manager = manager;
        this.key = key;
    }

    @Override
    public void onSuccessResponse(AdTypeSetting response) {
        manager.onFetchFinished(key, response);
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // The error itself is not passed on; the manager sees only null.
        manager.onFetchFinished(key, null);
    }
}
