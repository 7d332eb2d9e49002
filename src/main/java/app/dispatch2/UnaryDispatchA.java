/*
 * A Function1 with no captured state: the selector chosen at construction alone decides which
 * static function gets the argument and how the argument is cast first. Most cases cast the
 * argument and forward it in a single call. One case formats a byte, and the last two filter a
 * coroutine context element by type. An argument of the wrong type for the chosen selector throws
 * ClassCastException when invoke runs.
 */
package app.dispatch2;

import androidx.datastore.core.CorruptionException;

import com.google.android.gms.appset.AppSetIdInfo;
import com.google.firebase.sessions.FirebaseSessionsComponent;
import com.inmobi.media.Fi;
import com.inmobi.media.ai;
import com.inmobi.media.ch;
import com.inmobi.media.fg;
import com.inmobi.media.gf;
import com.inmobi.media.l6;
import com.inmobi.media.mh;
import com.inmobi.media.nh;
import com.inmobi.media.vk;
import com.inmobi.media.xi;
import com.inmobi.media.z7;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Map;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;

import org.json.JSONObject;

import yads.ja6;
import yads.r96;
import yads.v14;
import yads.zg1;
import yads.zl4;
import yads.zq3;
import yads.zq5;
import yads.zu0;

/*
 * Unary-specialized lambda-callsite dispatcher (group A).
 */
public final class UnaryDispatchA implements Function1 {
    public final int selector;

    public UnaryDispatchA(int selector) {
        this.selector = selector;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final Object invoke(Object p1) {
        switch (selector) {
            case 0:
                // Cases 0 to 3 pass the argument without any cast.
                return zg1.b(p1);
            case 1:
                return zg1.c(p1);
            case 2:
                return zg1.d(p1);
            case 3:
                return zg1.f(p1);
            case 4:
                return zl4.b((r96) p1);
            case 5:
                return zl4.a((r96) p1);
            case 6:
                return zl4.a((ja6) p1);
            case 7:
                return zl4.a((v14) p1);
            case 8:
                return zq3.a((z4.i) p1);
            case 9:
                return zq5.b((List) p1);
            case 10:
                return zu0.a((String) p1);
            case 11:
                {
                    // Formats the byte as two lowercase hex digits.
                    Object[] formatArgs = new Object[1];
                    Byte value = (Byte) p1;
                    formatArgs[0] = value;
                    return androidx.core.app.c.k("%02x", "format(...)", 1, formatArgs);
                }
            case 12:
                return FirebaseSessionsComponent.MainModule.Companion.c((CorruptionException) p1);
            case 13:
                // Cases 13, 15 and 22 all take a com.inmobi.media.N2_2 and differ only in the
                // class that receives it.
                return com.inmobi.media.E3_2.a((com.inmobi.media.N2_2) p1);
            case 14:
                return com.inmobi.media.F1.a((AppSetIdInfo) p1);
            case 15:
                return ai.a((com.inmobi.media.N2_2) p1);
            case 16:
                return ch.a((String) p1);
            case 17:
                return ch.b((String) p1);
            case 18:
                return fg.a((WeakReference) p1);
            case 19:
                return gf.a((Map.Entry) p1);
            case 20:
                // The Integer is unboxed before the call, so a null argument throws
                // NullPointerException.
                return l6.a(((Integer) p1).intValue());
            case 21:
                return mh.a((nh) p1);
            case 22:
                return vk.a((com.inmobi.media.N2_2) p1);
            case 23:
                return xi.a((Fi) p1);
            case 24:
                return xi.b((Fi) p1);
            case 25:
                return xi.c((Fi) p1);
            case 26:
                // This uses the same method name as cases 23 to 25, but the JSONObject cast
                // selects a different overload of xi.a.
                return xi.a((JSONObject) p1);
            case 27:
                return z7.a((xi) p1);
            case 28:
                {
                    CoroutineContext.Element element = (CoroutineContext.Element) p1;
                    // Returns the element typed as j4.z if it is one and null otherwise, so
                    // elements that don't match never throw. A null element also yields null,
                    // because instanceof is false for null.
                    return element instanceof j4.z ? (j4.z) element : null;
                }
            default:
                {
                    CoroutineContext.Element element = (CoroutineContext.Element) p1;
                    // Applies the same filter as case 28 but for j4.h0_2. The default also serves
                    // any selector outside 0 to 28.
                    return element instanceof j4.h0_2 ? (j4.h0_2) element : null;
                }
        }
    }
}
