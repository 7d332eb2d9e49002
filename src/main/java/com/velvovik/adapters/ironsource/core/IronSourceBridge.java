/*
 * The request is kept in a private field that setTranslator replaces; it starts null and can be
 * cleared by passing null.
 */
package com.velvovik.adapters.ironsource.core;

import androidx.annotation.Nullable;

import com.ironsource.mediationsdk.adunit.adapter.internal.BaseAdAdapter;

/**
 * The custom network adapter that LevelPlay loads through; it holds the request it is serving.
 */
public class IronSourceBridge extends BaseAdAdapter {
    @Nullable
    private PickerValueChangeListener translator;

    public void setTranslator(@Nullable PickerValueChangeListener translator) {
        this.translator = translator;
    }
}
