package com.vallania.sdk.base.common.cct;

/**
 * The custom-tab session a flow keeps under "cct_helper"; a click passes it on with its click
 * data so the page can open in that tab.
 */
public class CustomTabActivityHelper {
}
