package com.vallania.sdk.flow.components.video.template.style;

import java.util.Collections;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * Pure rules about which style properties each component supports.
 *
 * <p>This class answers exactly one question:
 * "does component X support style property Y?"
 *
 * <p>It has <b>zero</b> dependency on Android View, Animator, or
 * Handler. It can be unit-tested with plain JVM tests.
 */
public abstract class ComponentStyleRules {

    /**
     * Immutable mapping from component template names to supported style flags.
     *
     * <p>Example:
     * <pre>
     *   flagsByTemplate["cta_button"].contains(StyleProperty.LOOP_ANIMATION) == true
     *   flagsByTemplate["cta_button"].contains(StyleProperty.VISIBILITY) == false
     * </pre>
     */
    public static final Map<String, Set<StyleProperty>> flagsByTemplate;

    static {
        // The map is filled once here and only ever exposed wrapped as unmodifiable, so the sets
        // below are fixed for the life of the process; a template missing from this map supports
        // nothing.
        Map<String, Set<StyleProperty>> map = new HashMap<>();

        // container_video_view: only Clickable
        map.put("container_video_view", EnumSet.of(StyleProperty.CLICKABLE));

        // cta_banner: Visibility + Clickable + DisplayTiming + CtaEnterAnimation
        map.put("cta_banner",
                EnumSet.of(StyleProperty.VISIBILITY,
                        StyleProperty.CLICKABLE,
                        StyleProperty.DISPLAY_TIMING,
                        StyleProperty.CTA_ENTER_ANIMATION));

        // cta_card: Visibility + Clickable + DisplayTiming (NO animation)
        map.put("cta_card",
                EnumSet.of(StyleProperty.VISIBILITY,
                        StyleProperty.CLICKABLE,
                        StyleProperty.DISPLAY_TIMING));

        // cta_pop: Visibility + Clickable
        map.put("cta_pop",
                EnumSet.of(StyleProperty.VISIBILITY,
                        StyleProperty.CLICKABLE));

        // cta_button: Clickable + DisplayTiming + LoopAnimation
        map.put("cta_button",
                EnumSet.of(StyleProperty.CLICKABLE,
                        StyleProperty.DISPLAY_TIMING,
                        StyleProperty.LOOP_ANIMATION));

        // accessory: Visibility + Clickable + DisplayTiming + LoopAnimation + CtaEnterAnimation
        map.put("accessory",
                EnumSet.of(StyleProperty.VISIBILITY,
                        StyleProperty.CLICKABLE,
                        StyleProperty.DISPLAY_TIMING,
                        StyleProperty.LOOP_ANIMATION,
                        StyleProperty.CTA_ENTER_ANIMATION));

        // endcard_cta_view: Visibility + Clickable
        map.put("endcard_cta_view",
                EnumSet.of(StyleProperty.VISIBILITY,
                        StyleProperty.CLICKABLE));

        // endcard_cta_button: Clickable + Visibility + LoopAnimation + DisplayTiming
        map.put("endcard_cta_button", EnumSet.of(StyleProperty.CLICKABLE,
                        StyleProperty.VISIBILITY,
                        StyleProperty.LOOP_ANIMATION,
                        StyleProperty.DISPLAY_TIMING));


        // The wrapper blocks put and remove on the outer map, but the EnumSet values stay mutable
        // through get(), so callers must not change them.
        flagsByTemplate = Collections.unmodifiableMap(map);
    }

    /**
     * Returns {@code true} if the given template supports the given
     * style property.
     *
     * <p>Returns {@code false} for:
     * <ul>
     *   <li>unknown template names</li>
     *   <li>null template</li>
     * </ul>
     *
     * @param template template name (e.g. "cta_button"), or {@code null}
     * @param flag     the style property to check
     * @return {@code true} if the component supports this property
     */
    public static boolean supports(String template, StyleProperty flag) {
        // HashMap accepts a null key, so this early return is what guarantees the documented false
        // for a null template rather than relying on the map contents.
        if (template == null) return false;
        Set<StyleProperty> flags = flagsByTemplate.get(template);
        // A null flag also yields false here, because EnumSet.contains returns false for null
        // instead of throwing.
        return flags != null && flags.contains(flag);
    }
}
