/*
 * Gives each config one fixed redirect timeout object; the field is final, so readers can keep the
 * reference.
 */
package com.vallania.sdk.base.common.setting.model.config;

import com.vallania.sdk.base.network.volley.v_2;

/**
 * Network limits: the connect and read timeouts when following a click URL's redirects.
 */
public class HttpConfig {
    public final v_2 redirectTimeout = new v_2(5000L, 5000L);
}
