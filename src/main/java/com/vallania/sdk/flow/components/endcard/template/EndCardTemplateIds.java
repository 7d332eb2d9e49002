/*
 * Holds the end card template IDs that createLayer accepts for dynamic layouts; the set holds only
 * 2601.
 */
package com.vallania.sdk.flow.components.endcard.template;

import java.util.Arrays;
import java.util.HashSet;

public abstract class EndCardTemplateIds {

    // 当前配置模板ID
    private static final int ID_SUPPORTED_2601 = 2601;

    public static final HashSet<Integer> supportedIds = new HashSet<>(
            Arrays.asList(ID_SUPPORTED_2601)
    );
}
