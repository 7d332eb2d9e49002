package com.vallania.sdk.flow.components.endcard.template;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * 层回调协议
 */
public interface EndCardTemplateHost {
    /** 显示仅图片状态 */
    void showImageState();

    /** 显示降级状态 */
    void showFallbackState();

    /** 获取 Context */
    Context getContext();

    /**
     * 收拢布局
     */
    void collapseLayout();

    /**
     * 设置图片
     */
    void setImage(Bitmap bitmap);
}
