package app.tasks;

import com.vallania.sdk.flow.components.IComponent;
import com.vallania.sdk.flow.f;

/**
 * Signals completion to the callback; type 0 calls it directly, any other type goes through f.
 */
public final class CompleteTask implements Runnable {
    public final int type;
    public final IComponent.ComponentCallback callback;

    public CompleteTask(IComponent.ComponentCallback componentCallback, int i) {
        this.type = i;
        this.callback = componentCallback;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                this.callback.onComplete();
                return;
            default:
                f.a(this.callback);
                return;
        }
    }
}
