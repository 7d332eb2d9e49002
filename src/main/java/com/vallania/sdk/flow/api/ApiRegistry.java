/*
 * Parses call expressions of the form @{provider.method(contextKey)} and dispatches them to the
 * provider registered under the provider part. executeCall takes the argument from the FlowContext
 * under the parsed key, falls back to the config's default argument, and passes it on with the
 * config's router and async flag. Any parse, lookup or provider failure is logged and reported to
 * the callback as null.
 */
package com.vallania.sdk.flow.api;

import com.vallania.sdk.base.common.logging.VallaniaLog;
import com.vallania.sdk.ads.banner.ErrorMessageFormatter;
import com.vallania.sdk.flow.context.FlowContext;

import java.util.HashMap;

public class ApiRegistry {
    public static final ApiRegistry instance = new ApiRegistry();

    /**
     * Keyed by the module part of the expression, e.g. "db" in "@{db.query(limit)}".
     */
    public final HashMap providers = new HashMap();

    private ApiRegistry() {
    }

    public final void executeCall(ApiCallConfig config, FlowContext context, ApiResultCallback callback) {
        try {
            // Expected format: @{provider.method(contextKey)}
            String methodName = config.expression;
            if (!methodName.startsWith("@{") || !methodName.endsWith("}")) {
                throw new IllegalArgumentException("Invalid API call format: " + methodName);
            }
            // Worked example: "@{db.query(limit)}" becomes "db.query(limit)", the dot split gives
            // ["db", "query(limit)"], the parenthesis split gives ["query", "limit)"], and
            // removing ")" leaves context key "limit".
            String content = methodName.substring(2, methodName.length() - 1);
            String[] split = content.split("\\.");
            // Exactly one dot is allowed, so a context key containing a dot makes the whole call
            // invalid.
            if (split.length != 2) {
                throw new IllegalArgumentException("Invalid API call format: " + content);
            }
            String module = split[0];
            String[] methodCall = split[1].split("\\(");
            if (methodCall.length != 2) {
                throw new IllegalArgumentException("Invalid API call format: " + content);
            }
            String method = methodCall[0];
            String contextKey = methodCall[1].replace(")", "");

            ApiProvider provider = (ApiProvider) providers.get(module);
            if (provider == null) {
                throw new IllegalArgumentException("Unknown API provider: " + module);
            }
            // A key that is absent or mapped to null in the context both fall back to defaultArg.
            Object arg = context.get(contextKey);
            if (arg == null) {
                arg = config.defaultArg;
            }
            provider.execute(method, arg, config.router, context, config.async, callback);
        } catch (Exception e) {
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM_WITH_THROWABLE, "Failed to execute API call: " + config.expression, e);
            // Exceptions thrown inside the provider are caught here too, so the callback then gets
            // null even if the provider had already reported something.
            if (callback != null) {
                callback.onResult(null);
            }
        }
    }

    public final ApiProvider getApiProvider(String methodName) {
        try {
            // Returns null for an unknown provider name.
            return (ApiProvider) providers.get(methodName);
        } catch (Exception e) {
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, ErrorMessageFormatter.format("    >> [ApiRegistry] getApiProvider failed: ", e));
            return null;
        }
    }
}
