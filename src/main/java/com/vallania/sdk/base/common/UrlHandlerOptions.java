package com.vallania.sdk.base.common;

/**
 * The options a click builds its UrlHandler from.
 */
public class UrlHandlerOptions extends UrlHandlerBuilder {
}
