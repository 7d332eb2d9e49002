/*
 * Adds a public FlowContext field and a required destroy hook to BaseComponent's execute and start
 * path; nothing here assigns the field.
 */
package com.vallania.sdk.flow.components;

import com.vallania.sdk.flow.context.FlowContext;

/**
 * Base of the components that build a native ad's media: they keep the flow's context and give
 * their views back when the native ad is destroyed.
 */
public abstract class NativeBaseComponent extends BaseComponent {
    public FlowContext flowContext;

    /** Releases the component's views; resourceSet names what the native ad gives up. */
    public abstract void destroy(String resourceSet);
}
