/*
 * Chooses and initializes the end card layer for an ad. createLayer tries a dynamic template only
 * when isArea is set, template data exists and the FlowContext has not yet shown one. It records
 * each such attempt through trackTemplateMatch. In every other case it builds a default layer
 * picked by ort. The 'endcard_template_shown' flag in the FlowContext limits dynamic templates to
 * one per context.
 */
package com.vallania.sdk.flow.components.endcard.template;

import android.widget.FrameLayout;

import com.vallania.sdk.ads.banner.ErrorMessageFormatter;
import com.vallania.sdk.base.common.logging.VallaniaLog;
import com.vallania.sdk.base.network.AdResponse;
import com.vallania.sdk.flow.components.BaseFullscreenContainer;
import com.vallania.sdk.flow.context.FlowContext;
import com.vallania.sdk.track.TrackEvent2;
import com.vallania.sdk.track.TrackManager;

public abstract class EndCardTemplateHelper {


    // region 模板类型判定与创建：匹配动态模板 ID，不支持则降级到默认布局
    public static EndCardTemplate createLayer(boolean isArea, int ort, int creatType, AdResponse ad, FrameLayout cnt, BaseFullscreenContainer.ContainerCallback ctrl, FlowContext context) {
        if (isArea) {
            EndCardTemplate dynLayer = null;
            if (ad != null && ad.getTemplateData() != null) {
                Boolean endcardShown = (context == null) ? null : (Boolean) context.get("endcard_template_shown");
                if (endcardShown == null || !endcardShown) {
                    // Example: ID 2601 is in supportedIds, and creatType 2 gives
                    // EndCardLand2601Layer while any other creatType gives EndCardLayer2601. An
                    // unlisted ID is tracked as unmatched and falls through to the default layer.
                    int endcardTemplateId = ad.getEndcard1Id();
                    if (!EndCardTemplateIds.supportedIds.contains(endcardTemplateId)) {
                        trackTemplateMatch(context, creatType, false, false);
                    } else {
                        try {
                            EndCardTemplate layer = null;
                            if (endcardTemplateId == 2601) {
                                layer = (creatType == 2) ? new EndCardLand2601Layer() : new EndCardLayer2601();
                            }
                            if (layer == null) {
                                trackTemplateMatch(context, creatType, false, false);
                            } else {
                                layer.initLayer(cnt, ctrl, ad);
                                // Read right after initLayer, so it reports the layer's state at
                                // that moment.
                                boolean hasMainImage = layer.hasMainImage();
                                trackTemplateMatch(context, creatType, true, hasMainImage);
                                dynLayer = layer;
                                if (context != null) {
                                    // Set only after a successful build, so a later call with the
                                    // same context skips the dynamic path.
                                    context.put("endcard_template_shown", true);
                                }
                            }
                        } catch (Exception e) {
                            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, ErrorMessageFormatter.format("    >> [EndCardTemplateHelper] dynamic layer build Failed: ", e));
                            trackTemplateMatch(context, creatType, false, false);
                        }
                    }
                }
            }
            if (dynLayer != null) {
                return dynLayer;
            }
        }
        // 未使用或无法使用动态模板时，降级到默认布局
        EndCardTemplate layer = ort == 2 ? new EndCardDefault2Layer(creatType) : new EndCardDefault1Layer(creatType);
        try {
            layer.initLayer(cnt, ctrl, ad);
        } catch (Exception e) {
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, ErrorMessageFormatter.format("    >> [EndCardTemplateHelper] default layer init Failed: ", e));
        }
        return layer;
    }
    // endregion --------------------------------------------------------------

    // region 埋点：记录模板匹配结果
    public static void trackTemplateMatch(FlowContext context, int ort, boolean matched, boolean isMain) {
        try {
            // The first int is reported under the 'ort' key; createLayer passes creatType there.
            TrackEvent2 evt = new TrackEvent2(context, "endcard_template_match")
                    .addParam("ort", ort)
                    .addParam("matched", matched ? 1 : 0)
                    .addParam("is_main_image", isMain ? 1 : 0);
            TrackManager.getInstance().track(evt);
        } catch (Exception e) {
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, ErrorMessageFormatter.format("    >> [EndCardTemplateHelper] trackTemplateMatchResult Failed: ", e));
        }
    }
    // endregion --------------------------------------------------------------
}
