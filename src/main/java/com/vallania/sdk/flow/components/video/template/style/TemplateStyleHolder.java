package com.vallania.sdk.flow.components.video.template.style;

import org.json.JSONObject;

import java.util.concurrent.atomic.AtomicReference;

/**
 * The template style definitions in force, keyed by style id; prepared (empty: every template
 * uses its own look) until the server delivers styles.
 */
public final class TemplateStyleHolder {
    public static final TemplateStyleHolder instance = new TemplateStyleHolder();

    public final AtomicReference<JSONObject> styleRef = new AtomicReference<>();

    public void prepare() {
        styleRef.compareAndSet(null, new JSONObject());
    }
}
