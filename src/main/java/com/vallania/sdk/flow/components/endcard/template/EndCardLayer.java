package com.vallania.sdk.flow.components.endcard.template;

import android.view.View;
import android.widget.FrameLayout;

import com.vallania.sdk.base.network.AdResponse;
import com.vallania.sdk.flow.components.BaseFullscreenContainer;
import com.vallania.sdk.flow.components.endcard.EndCardActionHandler;

/**
 * EndCard 模板层接口
 * <p>
 * 定义 EndCard 落地页模板的生命周期，包含初始化、事件绑定、视图检索以及释放。
 */
public interface EndCardLayer {

    /**
     * 模板初始化
     * <p>
     * 负责将具体 XML 布局 inflate 到容器中，并填充数据。
     *
     * @param rootContainer   包裹挂载布局根容器
     * @param containerCallback 容器回调
     * @param response        接口下发的 EndCard 模板与元素数据
     */
    void initLayer(FrameLayout rootContainer, BaseFullscreenContainer.ContainerCallback containerCallback, AdResponse response);

    /**
     * 绑定事件监听器
     * <p>
     * 为 CTA 等可点击区域绑定点击事件。
     */
    void setListener(EndCardActionHandler handler);

    /**
     * 检索内容顶层布局视图
     *
     * @return 模版挂载后对应的页面根 View 实例；未加载时返回 null
     */
    View getContentView();

    /**
     * 释放资源并清空视图引用
     */
    void getActivity();

    /**
     * 是否处于主图展示状态
     */
    boolean hasMainImage();
}
