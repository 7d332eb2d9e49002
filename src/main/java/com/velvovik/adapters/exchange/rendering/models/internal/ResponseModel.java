/*
 * Either a failure or the parsed documents. Each constructor sets one field and leaves the other
 * null, so only one of exception and parsers is filled.
 */
package com.velvovik.adapters.exchange.rendering.models.internal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velvovik.adapters.exchange.api.exceptions.AdRenderException;
import com.velvovik.adapters.exchange.rendering.parser.AdResponseParserVast;

/**
 * The result of loading an ad response: the failure, or the parsed VAST documents (the root of
 * the wrapper chain and the innermost one).
 */
public class ResponseModel {
    @Nullable
    public final AdRenderException exception;
    @Nullable
    public final AdResponseParserVast[] parsers;

    public ResponseModel(@NonNull AdRenderException exception) {
        this.exception = exception;
        this.parsers = null;
    }

    /**
     * The caller's array is stored itself, so its order and length come from the caller, and its
     * slots stay changeable even though the field is final.
     */
    public ResponseModel(@NonNull AdResponseParserVast[] parsers) {
        this.exception = null;
        this.parsers = parsers;
    }
}
