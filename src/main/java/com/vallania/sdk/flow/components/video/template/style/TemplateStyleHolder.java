/*
 * One process-wide holder (instance) of the raw style JSON and of the styles parsed from it. Each
 * value sits in an atomic reference or a concurrent map, so threads can read and replace it
 * without locking.
 */
package com.vallania.sdk.flow.components.video.template.style;

import com.vallania.sdk.flow.components.video.template.style.model.StyleConfig;

import org.json.JSONObject;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicReference;

/**
 * The template style definitions in force, keyed by style id; prepared (empty: every template
 * uses its own look) until the server delivers styles.
 */
public final class TemplateStyleHolder {
    public static final TemplateStyleHolder instance = new TemplateStyleHolder();

    public final AtomicReference<JSONObject> styleRef = new AtomicReference<>();
    /** The parsed styles by style id, and the style used when an ad names none that is known. */
    public final ConcurrentHashMap<String, StyleConfig> styleMap = new ConcurrentHashMap<>();
    public final AtomicReference<StyleConfig> defaultStyle = new AtomicReference<>();

    public void prepare() {
        // Sets an empty JSONObject only while none is held, so it never overwrites styles already
        // delivered, and calling it again changes nothing.
        styleRef.compareAndSet(null, new JSONObject());
    }
}
