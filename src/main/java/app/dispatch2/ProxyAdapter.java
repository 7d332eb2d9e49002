/*
 * One class implements many single-purpose interfaces at once, with kind choosing among several
 * static targets in some methods. The methods a(), a(Bundle), a(Object) and a(List) switch on
 * kind. The others, a_7, b_5, release, b and a(Exception), behave identically for every kind. A
 * single instance can therefore stand in wherever any of these interfaces is expected, and the
 * kind value decides which branch each switching method takes.
 */
package app.dispatch2;

import android.os.Bundle;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.List;

import listener.ListenerHandle;

import yads.bt2;
import yads.jv;
import yads.kv;
import yads.l66;
import yads.st3;
import yads.vu5;
import yads.ws2;
import yads.x92;
import yads.xe1;
import yads.xi2;
import yads.xk0;
import yads.xt4;
import yads.xu5;
import yads.yq3;
import yads.yt1;
import yads.z25;
import yads.z35;
import yads.z5;
import yads.z51;
import yads.z71;
import yads.zg1;
import yads.zk0;

public final class ProxyAdapter implements l66, jv, vu5, st3, bt2, xk0, ListenerHandle, com.vallania.sdk.video.exo.drm.j,
        com.vallania.sdk.video.exo.extractor.i {
    /**
     * Read only by the switching methods. Each switch has its own default, so a kind that matters
     * in one method falls to that method's default in the others.
     */
    public final int kind;

    public ProxyAdapter(int kind) {
        this.kind = kind;
    }

    @Override
    public int a_7() {
        // Ignores kind and returns whatever xu5.h() returns.
        return xu5.h();
    }

    @Override
    public com.vallania.sdk.video.exo.extractor.d[] b_5() {
        return com.vallania.sdk.video.exo.extractor.mp4.q_2.c();
    }

    @Override
    public void release() {
        // Delegates to the static a() on the implemented drm.j interface, whatever the kind.
        com.vallania.sdk.video.exo.drm.j.a();
    }

    @Override
    public Constructor a() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // Only kind 25 takes zk0.c; every other kind takes zk0.d. Any of the four declared
        // reflection exceptions propagates to the caller.
        switch (kind) {
            case 25:
                return zk0.c();
            default:
                return zk0.d();
        }
    }

    @Override
    public ws2[] b() {
        return z25.a();
    }

    @Override
    public kv a(Bundle bundle) {
        // Kind 6 calls xt4.b and kind 11 calls z35.a; all other kinds, including those used by
        // a(Object), call z5.a.
        switch (kind) {
            case 6:
                return xt4.b(bundle);
            case 11:
                return z35.a(bundle);
            default:
                return z5.a(bundle);
        }
    }

    @Override
    public boolean a(Object value) {
        // Casts the Object to the type each target expects: a Long, a String or a Double. A value
        // of the wrong type throws ClassCastException. Branches that call longValue() or
        // doubleValue() also throw NullPointerException on null, while kinds 3, 4, 5 and 14 pass
        // the boxed Long without unboxing. Kinds 6, 7, 9, 10, 11 and 12 have no case here and
        // reach the default.
        switch (kind) {
            case 0:
                return x92.d(((Long) value).longValue());
            case 1:
                return xe1.a((String) value);
            case 2:
                return xe1.b((String) value);
            case 3:
                return xi2.a((Long) value);
            case 4:
                return xi2.b((Long) value);
            case 5:
                return xi2.c((Long) value);
            case 8:
                return yq3.a((String) value);
            case 13:
                return z51.a(((Long) value).longValue());
            case 14:
                return z51.b((Long) value);
            case 15:
                return z71.a(((Long) value).longValue());
            case 16:
                return z71.b(((Long) value).longValue());
            case 17:
                return zg1.a(((Double) value).doubleValue());
            case 18:
                // Kinds 17 and 18 both call zg1.a, but kind 17 passes a double and kind 18 a long,
                // selecting different overloads.
                return zg1.a(((Long) value).longValue());
            case 19:
                return zg1.b(((Long) value).longValue());
            case 20:
                return zg1.c(((Long) value).longValue());
            case 21:
                return zg1.d(((Long) value).longValue());
            case 22:
                return zg1.e(((Long) value).longValue());
            // Any kind without a case, for example 7 or 24, calls zg1.f and needs a Long value.
            default:
                return zg1.f(((Long) value).longValue());
        }
    }

    @Override
    public boolean a(List list) {
        // Kind 9 calls yt1.a and every other kind calls zg1.a on the list.
        switch (kind) {
            case 9:
                return yt1.a(list);
            default:
                return zg1.a(list);
        }
    }

    /**
     * Ignores the exception for every kind.
     */
    @Override
    public void a(Exception error) {
        // Explicit no-op for this path.
    }
}
