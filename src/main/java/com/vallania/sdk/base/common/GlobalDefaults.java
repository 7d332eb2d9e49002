/*
 * Holds one shared SdkComponents instance, created when the class is initialized.
 */
package com.vallania.sdk.base.common;

public abstract class GlobalDefaults {

    public static final SdkComponents defaultInstance = new SdkComponents();
}
