/*
 * Holds a context object, a data object and a boolean, and exposes them through three unrelated
 * callback interfaces. Each interface method casts the two objects to the types it needs. An rm0
 * call needs a um0 context and mm0 data, apply needs a b_2 context and a MotionEvent, and then
 * needs a ConfigCacheClient and a ConfigContainer. A mismatch shows up as a ClassCastException
 * when the method runs, not at construction.
 */
package app.dispatch2;

import android.view.MotionEvent;

import androidx.arch.core.util.Function;

import com.applovin.impl.m5;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.internal.ConfigCacheClient;
import com.google.firebase.remoteconfig.internal.ConfigContainer;

import java.util.List;

import yads.f06;
import yads.mm0;
import yads.rm0;
import yads.um0;

public final class ConfigTask implements rm0, Function, SuccessContinuation {
    public final Object context;
    public final boolean flag;
    public final Object data;

    public ConfigTask(ConfigCacheClient configCacheClient, boolean z, ConfigContainer configContainer) {
        this.context = configCacheClient;
        this.flag = z;
        this.data = configContainer;
    }

    /**
     * This constructor takes its arguments in a different order from the first one: flag first,
     * then context, then data.
     */
    public ConfigTask(boolean z, Object obj, Object obj2) {
        this.context = obj;
        this.data = obj2;
        this.flag = z;
    }

    @Override // yads.rm0
    public List a(int i, f06 firstCard, int[] direction) {
        mm0 cardLayoutManager = (mm0) data;
        return ((um0) context).a(cardLayoutManager, flag, i, firstCard, direction);
    }

    @Override // androidx.arch.core.util.Function
    public Object apply(Object obj) {
        m5 response = (m5) obj;
        return com.applovin.impl.sdk.ad.b_2.x((com.applovin.impl.sdk.ad.b_2) context, (MotionEvent) data, flag, response);
    }

    @Override // com.google.android.gms.tasks.SuccessContinuation
    public Task then(Object obj) {
        Void response = (Void) obj;
        return ConfigCacheClient.a((ConfigCacheClient) context, flag, (ConfigContainer) data, response);
    }
}
