/*
 * Packs a target, an int and one extra object into a Runnable so a call can be handed off and
 * performed later. run casts target and argument to the types the variant expects and forwards
 * them, with the int, to a static helper or an instance method. The variant must match the objects
 * supplied, or run throws ClassCastException. There are twelve branches: 0 to 10 explicitly, and a
 * default for every other value.
 */
package app.dispatch2;

import android.graphics.Bitmap;

import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.drm.DrmSessionEventListener;
import androidx.profileinstaller.DeviceProfileWriter;

import com.applovin.mediation.nativeAds.adPlacer.MaxAdPlacer;
import com.inmobi.media.va;
import com.inmobi.media.xi;
import com.norritec.meet.call.people.livechat.messages.utils.ActiveUsersListLoader;
import com.unity3d.ads.InitializationListener;
import com.unity3d.services.core.properties.SdkProperties;
import com.vallania.sdk.flow.api.ApiResultCallback;
import com.vallania.sdk.flow.api.DatabaseApiProvider;

import java.util.Collection;
import java.util.concurrent.CopyOnWriteArraySet;

import yads.tt3;
import yads.wt3;

public final class DispatchRunnable2 implements Runnable {
    public final int variant;
    /**
     * The real type depends on the variant. It is a CopyOnWriteArraySet for 0, 1 and 3, and the
     * receiver object for the others.
     */
    public final Object target;
    /**
     * Unboxed int whose role varies by branch, such as an event flag, an index, a state code or a
     * count.
     */
    public final int value;
    public final Object argument;

    public DispatchRunnable2(Object target, int value, Object argument, int i) {
        this.variant = i;
        this.target = target;
        this.value = value;
        this.argument = argument;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.variant) {
            case 0:
                int eventFlag = this.value;
                tt3 event = (tt3) this.argument;
                // Variants 0, 1 and 3 share one shape: a CopyOnWriteArraySet, an int flag and an
                // event object handed to a static helper. Because the set is copy-on-write, it can
                // be read here while another thread changes it without
                // ConcurrentModificationException.
                wt3.a((CopyOnWriteArraySet) this.target, eventFlag, event);
                return;
            case 1:
                int flag = this.value;
                com.vallania.sdk.video.exo.util.m_2 listenerEvent = (com.vallania.sdk.video.exo.util.m_2) this.argument;
                com.vallania.sdk.video.exo.util.p_2.a((CopyOnWriteArraySet) this.target, flag, listenerEvent);
                return;
            case 2:
                Bitmap bitmap = (Bitmap) this.argument;
                int index = this.value;
                com.vungle.ads.internal.util.i.a((com.vungle.ads.internal.util.j) this.target, bitmap, index);
                return;
            case 3:
                ListenerSet.a((CopyOnWriteArraySet) this.target, this.value, (ListenerSet.Event) this.argument);
                return;
            case 4:
                // Here the argument is the listener and goes second, with the int moved to the
                // last position.
                DrmSessionEventListener.EventDispatcher.c((DrmSessionEventListener.EventDispatcher) this.target,
                        (DrmSessionEventListener) this.argument, this.value);
                return;
            case 5:
                DeviceProfileWriter.a((DeviceProfileWriter) this.target, this.value, this.argument);
                return;
            case 6:
                Collection collection = (Collection) this.argument;
                MaxAdPlacer.b((MaxAdPlacer) this.target, this.value, collection);
                return;
            case 7:
                xi item = (xi) this.argument;
                int state = this.value;
                com.inmobi.media.e2.a((com.inmobi.media.e2) this.target, item, state);
                return;
            case 8:
                va source = (va) this.argument;
                int code = this.value;
                // Unlike variant 7, target is cast to xi and the static method is on va, the
                // argument's type, so the two slots swap roles.
                va.a((xi) this.target, source, code);
                return;
            case 9:
                ActiveUsersListLoader.notifyCallback((ActiveUsersListLoader) this.target, this.value, (ActiveUsersListLoader.Callback) this.argument);
                return;
            case 10:
                String str = (String) this.argument;
                SdkProperties.d((InitializationListener) this.target, this.value, str);
                return;
            default:
                int count = this.value;
                ApiResultCallback apiResultCallback = (ApiResultCallback) this.argument;
                ((DatabaseApiProvider) this.target).queryCampaignsSync(count, apiResultCallback);
                return;
        }
    }

    /**
     * Takes argument before value but fills the same fields, so callers may use either order. The
     * variant stays last in both forms.
     */
    public DispatchRunnable2(Object target, Object argument, int value, int i) {
        this.variant = i;
        this.target = target;
        this.argument = argument;
        this.value = value;
    }
}
