/*
 * Runtime retention keeps the annotation readable by reflection on the component class, and
 * threadMode is MAIN unless a component sets it.
 */
package com.vallania.sdk.flow.components;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Names a flow component for the registry (the "sceneId" of the flow config) and tells on which
 * thread the executor runs it.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface SceneComponent {
    String value();

    ThreadMode threadMode() default ThreadMode.MAIN;

    enum ThreadMode { MAIN, BACKGROUND }
}
