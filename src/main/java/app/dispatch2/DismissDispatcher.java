/*
 * A dialog dismiss listener that routes onDismiss to one of seven static handlers, chosen by a
 * selector fixed at construction. It passes each handler the captured target and the dismissed
 * dialog.
 */
package app.dispatch2;

import android.content.DialogInterface;

import com.norritec.meet.call.people.livechat.createaccont.DateOfBirthScreen;
import com.norritec.meet.call.people.livechat.splashandnetwork.SplashScreen;
import com.norritec.meet.call.people.livechat.utils.AppRatingManager;
import com.vungle.ads.internal.presenter.w_2;

import kotlin.jvm.functions.Function0;

import yads.ao1;
import yads.co0;
import yads.do0;

/*
 * DialogInterface.OnDismissListener that forwards onDismiss to the
 * handler chosen by {@code selector}.
 */
public final class DismissDispatcher implements DialogInterface.OnDismissListener {
    public final int selector;
    public final Object target;

    /**
     * The target comes first and the selector second. The target's real type must match what the
     * chosen case casts it to.
     */
    public DismissDispatcher(Object target, int selector) {
        this.selector = selector;
        this.target = target;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        // Selectors 0 to 5 each name a handler. The default catches 6 and every other value, so a
        // stray selector reaches AppRatingManager and throws ClassCastException unless the target
        // is an AppRatingManager.
        switch (selector) {
            case 0:
                ao1.a((ao1) target, dialogInterface);
                return;
            case 1:
                co0.a((Function0) target, dialogInterface);
                return;
            case 2:
                do0.a((do0) target, dialogInterface);
                return;
            case 3:
                w_2.a((w_2) target, dialogInterface);
                return;
            case 4:
                DateOfBirthScreen.onDialogDismissed((DateOfBirthScreen) target, dialogInterface);
                return;
            case 5:
                SplashScreen.onDebugPickerDismissed((SplashScreen) target, dialogInterface);
                return;
            default:
                AppRatingManager.onDialogDismissed((AppRatingManager) target, dialogInterface);
                return;
        }
    }
}
