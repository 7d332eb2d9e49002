/*
 * Captures the arguments of a provider call so that the call can run later on whatever thread
 * executes this Runnable. run checks kind and, for kind 4, passes the stored state, context and
 * callback to the provider's campaign update.
 */
package tasks;

import com.vallania.sdk.flow.api.ApiResultCallback;
import com.vallania.sdk.flow.api.DatabaseApiProvider;
import com.vallania.sdk.flow.context.FlowContext;

/**
 * A database call queued with a state and a flow context; kind 4 updates the context's campaign
 * to the state.
 */
public final class ContextTaskRunnable implements Runnable {
    public final DatabaseApiProvider provider;
    public final int state;
    public final FlowContext context;
    public final ApiResultCallback callback;
    public final int kind;

    public ContextTaskRunnable(DatabaseApiProvider provider, int state, FlowContext context, ApiResultCallback callback, int kind) {
        this.provider = provider;
        this.state = state;
        this.context = context;
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Kind 4 is the only case handled; for any other kind, run returns without calling the
        // provider.
        if (kind == 4) {
            provider.updateCampaignFromContextSync(state, context, callback);
        }
    }
}
