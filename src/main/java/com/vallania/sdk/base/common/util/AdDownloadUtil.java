package com.vallania.sdk.base.common.util;

import com.vallania.sdk.flow.context.FlowContext;

/**
 * Values of a flow config that may name a context value: "${key}" stands for the context's value
 * under key; a numeric string stands for its number.
 */
public abstract class AdDownloadUtil {
    public static Object resolveValue(Object value, FlowContext context) {
        if (!(value instanceof String)) return value;
        String text = ((String) value).trim();
        if (text.startsWith("${") && text.endsWith("}")) {
            return context == null ? null : context.get(text.substring(2, text.length() - 1));
        }
        try {
            return Long.parseLong(text);
        } catch (NumberFormatException e) {
            try {
                return Double.parseDouble(text);
            } catch (NumberFormatException e2) {
                return value;
            }
        }
    }
}
