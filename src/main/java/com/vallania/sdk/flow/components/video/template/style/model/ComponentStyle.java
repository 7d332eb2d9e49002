/*
 * One component's style as parsed from one entry of a style's JSON; copy makes it independent of
 * the shared parsed style.
 */
package com.vallania.sdk.flow.components.video.template.style.model;

/**
 * The style of one component: visibility and clickable (1 yes, 0 no, null unset), its timing and
 * animations.
 */
public class ComponentStyle {
    public String componentId;
    public Integer visibility;
    public Integer clickable;
    public TimingConfig timing;
    public EnterAnimation enterAnimation;
    public LoopAnimation loopAnimation;

    public ComponentStyle copy() {
        ComponentStyle copy = new ComponentStyle();
        copy.componentId = componentId;
        copy.visibility = visibility;
        copy.clickable = clickable;
        // The nested configs are copied as well, so editing a copy's timing or animations never
        // changes the original; the Integer and String fields cannot change and are shared.
        copy.timing = timing == null ? null : timing.copy();
        copy.enterAnimation = enterAnimation == null ? null : enterAnimation.copy();
        copy.loopAnimation = loopAnimation == null ? null : loopAnimation.copy();
        return copy;
    }
}
