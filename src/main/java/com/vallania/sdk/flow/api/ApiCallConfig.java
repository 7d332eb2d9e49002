/*
 * Carries one configured API call from the flow config to the API registry.
 */
package com.vallania.sdk.flow.api;

import com.vallania.sdk.flow.model.ApiCallRouter;

import java.util.Map;

/**
 * One API call of a flow config: the "@{module.method(contextKey)}" expression, whether it runs
 * asynchronously, the router it answers to and its parameters.
 */
public final class ApiCallConfig {
    public final String expression;
    public final boolean async;
    public ApiCallRouter router;
    /**
     * Null unless set after construction; neither constructor fills it.
     */
    public Map<String, Object> parameters;
    /** Used as the argument when the context has no value under the expression's key. */
    public Object defaultArg;

    public ApiCallConfig(String expression, boolean async) {
        this.expression = expression;
        this.async = async;
    }

    public ApiCallConfig(String expression, boolean async, ApiCallRouter router) {
        this(expression, async);
        this.router = router;
        // Without a router, defaultArg stays null. With one, the router's params become the
        // fallback argument.
        if (router != null) {
            this.defaultArg = router.params;
        }
    }
}
