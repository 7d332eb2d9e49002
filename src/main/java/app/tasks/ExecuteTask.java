package app.tasks;

import com.vallania.sdk.flow.components.IComponent;
import com.vallania.sdk.flow.context.FlowContext;
import com.vallania.sdk.flow.executor.ComponentExecutor;

import org.json.JSONObject;

/**
 * Defers one executor call with fixed arguments; type 0 runs d, any other type runs e.
 */
public final class ExecuteTask implements Runnable {
    public final int type;
    public final IComponent component;
    public final IComponent.ComponentCallback callback;
    public final JSONObject data;
    public final FlowContext context;
    public final ComponentExecutor executor;

    public ExecuteTask(ComponentExecutor executor, IComponent component, FlowContext context, IComponent.ComponentCallback callback, JSONObject data, int i) {
        this.type = i;
        this.executor = executor;
        this.component = component;
        this.context = context;
        this.callback = callback;
        this.data = data;
    }

    @Override
    public final void run() {
        // Both branches receive the same four arguments in the same order, so only the executor
        // method differs.
        switch (this.type) {
            case 0:
                this.executor.execute(this.component, this.context, this.callback, this.data);
                return;
            default:
                this.executor.executeDirectly(this.component, this.context, this.callback, this.data);
                return;
        }
    }
}
