package app.tasks;

import com.vallania.sdk.flow.components.IComponent;
import com.vallania.sdk.flow.executor.WrappedComponentCallback;
import com.vallania.sdk.flow.f;
import com.vallania.sdk.flow.model.ComponentError;

/**
 * Delivers a component error to the callback on whichever thread runs it; type chooses the route.
 */
public final class ErrorTask implements Runnable {
    public final int type;
    public final ComponentError error;
    public final IComponent.ComponentCallback callback;

    public ErrorTask(IComponent.ComponentCallback componentCallback, ComponentError componentError, int i) {
        this.type = i;
        this.callback = componentCallback;
        this.error = componentError;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                WrappedComponentCallback.dispatchError(this.callback, this.error);
                return;
            // Every type except 0 takes this route, with the same callback and error.
            default:
                f.a(this.callback, this.error);
                return;
        }
    }
}
