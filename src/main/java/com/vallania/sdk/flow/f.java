/*
 * Two static methods that hand a result to a ComponentCallback, one for completion and one for an
 * error.
 */
package com.vallania.sdk.flow;

import com.vallania.sdk.flow.components.IComponent;
import com.vallania.sdk.flow.model.ComponentError;

/**
 * A component's result handed on as a posted task (app.tasks.CompleteTask and ErrorTask take this
 * route for every type but 0).
 */
public final class f {
    private f() {
    }

    public static void a(IComponent.ComponentCallback callback) {
        // Calls the callback at once on the current thread; a null callback throws
        // NullPointerException.
        callback.onComplete();
    }

    public static void a(IComponent.ComponentCallback callback, ComponentError error) {
        callback.onError(error);
    }
}
