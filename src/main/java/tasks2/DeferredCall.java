/*
 * Packages one of three delayed calls into a Runnable: an analytics metric report, a load of
 * active chat users, and a YNManager request. Each constructor fixes kind and fills the shared
 * target, arg, extra and value fields in its own layout, and run casts them back according to that
 * kind. Because the constructor sets kind rather than taking it as a parameter, the stored objects
 * always match the branch run takes.
 */
package tasks2;

import android.content.Context;

import com.norritec.meet.call.people.livechat.messages.utils.ChatManager;
import com.vungle.ads.internal.AnalyticsClient;
import com.vungle.ads.internal.protos.Sdk;
import com.vungle.ads.internal.util.s_2;
import com.ysocorp.ysonetwork.YNManager;
import com.ysocorp.ysonetwork.YsoNetwork;

public final class DeferredCall implements Runnable {
    public final Object arg;
    public final Object target;
    public final int kind;
    public final long value;
    public final Object extra;

    @Override  // java.lang.Runnable
    public final void run() {
        switch(this.kind) {
            case 0: {
                AnalyticsClient.b(((Sdk.SDKMetric.SDKMetricType)this.target), this.value, ((s_2)this.arg), ((String)this.extra));
                return;
            }
            case 1: {
                ChatManager.runLoadActiveUsers(((ChatManager)this.target), ((Context)this.arg), this.value, ((ChatManager.ActiveUsersCallback)this.extra));
                return;
            }
            default: {
                YNManager.d(((YNManager)this.target), ((YNManager.YNRequest)this.arg), ((YsoNetwork.ActionLoad)this.extra), this.value);
            }
        }
    }

    /**
     * Kind 0 layout: target is the metric type, arg the s_2 details, extra the message string, and
     * value the long passed on to AnalyticsClient.b.
     */
    public DeferredCall(Sdk.SDKMetric.SDKMetricType metricType, long value, s_2 details, String message) {
        super();
        this.kind = 0;
        this.target = metricType;
        this.value = value;
        this.arg = details;
        this.extra = message;
    }

    /**
     * Kind 1 layout: the long value sits between the context and the callback, matching the
     * argument order of runLoadActiveUsers.
     */
    public DeferredCall(ChatManager manager, Context context, long value, ChatManager.ActiveUsersCallback callback) {
        super();
        this.kind = 1;
        this.target = manager;
        this.arg = context;
        this.value = value;
        this.extra = callback;
    }

    public DeferredCall(YNManager manager, YNManager.YNRequest request, YsoNetwork.ActionLoad action, long value) {
        super();
        this.kind = 2;
        this.target = manager;
        this.arg = request;
        this.extra = action;
        this.value = value;
    }
}
