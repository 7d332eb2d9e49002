/*
 * Keeps one process-wide map from component names to component classes, so flow code can look a
 * class up by name. getInstance lazily creates the single registry; registerComponent fills the
 * map and getComponent reads it back. Registration errors are logged, not thrown.
 */
package com.vallania.sdk.flow;

import com.vallania.sdk.base.common.LogMessageBuilder;
import com.vallania.sdk.base.common.logging.VallaniaLog;
import com.vallania.sdk.flow.components.SceneComponent;

import com.vallania.sdk.ads.banner.ErrorMessageFormatter;

import java.util.HashMap;
import java.util.Objects;

/**
 * 组件注册表
 * 管理所有可用的组件
 */
public final class ComponentRegistry {
    /**
     * Raw map from name to Class; registering a second class under an existing name replaces the
     * first.
     */
    public final HashMap components = new HashMap();
    
    public static volatile ComponentRegistry instance;
    
    public static ComponentRegistry getInstance() {
        if (instance == null) {
            // The second null check inside the lock stops two threads that both saw null from each
            // creating a registry.
            synchronized (ComponentRegistry.class) {
                if (instance == null) {
                    instance = new ComponentRegistry();
                }
            }
        }
        return instance;
    }
    
    /**
     * 注册组件
     */
    public final void registerComponent(Class<?> componentClass) {
        try {
            String componentName;
            // Annotated classes are keyed by the annotation's value, others by simple name, so an
            // unannotated com.a.Foo and com.b.Foo both map to "Foo" and the later one wins.
            if (componentClass.isAnnotationPresent(SceneComponent.class)) {
                SceneComponent annotation = componentClass.getAnnotation(SceneComponent.class);
                Objects.requireNonNull(annotation);
                componentName = annotation.value();
            } else {
                componentName = componentClass.getSimpleName();
            }

            components.put(componentName, componentClass);
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, "Registered component: " + componentName);
        } catch (Throwable e) {
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, LogMessageBuilder.build("    >> [ComponentRegistry]  registerComponent Failed: ", e));
        }
    }

    /**
     * 获取组件类
     */
    public final Class getComponent(String componentName) {
        try {
            // Returns null when nothing is registered under the name.
            return (Class) components.get(componentName);
        } catch (Exception e) {
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, ErrorMessageFormatter.format("    >> [ComponentRegistry]  getComponent Failed: ", e));
            return null;
        }
    }
}
