/*
 * Holds a controller and an inner SessionRestorer that builds a fresh AdSession2 for a given
 * stored ad and source. The restorer wires a new FlowContext to the session's flow manager and
 * fills it with the ad and the controller's ad unit.
 */
package com.vallania.sdk.base.common;

import com.vallania.sdk.base.network.AdResponse;
import com.vallania.sdk.flow.AdFlowManager;
import com.vallania.sdk.flow.context.FlowContext;

import java.util.UUID;

/**
 * Turns a stored ad back into a ready session of its controller, for a banner show that found no
 * loaded ad.
 */
public final class AdQueueRecoveryManager {
    public final AdController controller;
    public final SessionRestorer sessionRestorer;

    public AdQueueRecoveryManager(AdController controller) {
        this.controller = controller;
        this.sessionRestorer = new SessionRestorer();
    }

    public final class SessionRestorer {
        /** A new session whose flow context holds the stored ad as its loaded ad. */
        public AdSession2 restore(AdResponse ad, String source) {
            // A fresh random UUID, so a restored session never reuses the id of an earlier one.
            String sessionId = UUID.randomUUID().toString();
            AdSession2 session = new AdSession2(sessionId, controller.adType, controller);
            FlowContext context = new FlowContext();
            context.put("adSessionId", sessionId);
            context.put("ad_session", session);
            context.put("adResponse", ad);
            context.put("current_ad", ad);
            // The ad must be non-null, since its id is read here.
            context.put("current_used_ad_id", ad.getId());
            context.put("current_used_ad_source", source);
            context.put("load_campaign_status", "done");
            // The link is set both ways, manager to context and context to manager, so either side
            // can reach the other.
            AdFlowManager manager = session.flowManager;
            manager.flowContext = context;
            context.flowManager = manager;
            // The controller's unit is kept both on the manager and under default_ad_model in the
            // context.
            manager.adModel = controller.adUnit;
            context.put("default_ad_model", controller.adUnit);
            return session;
        }
    }
}
