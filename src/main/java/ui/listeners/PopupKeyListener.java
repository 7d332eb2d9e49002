/*
 * Handles key events for a view, with kind choosing the handler and the type the target is cast
 * to. Kind 0 and any kind other than 1 return whatever the target's handling reports. Kind 1
 * handles only the back key for an MraidResize target.
 */
package ui.listeners;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;

import com.velvovik.adapters.exchange.rendering.mraid.methods.MraidCloseTask;
import com.velvovik.adapters.exchange.rendering.mraid.methods.MraidResize;
import com.velvovik.adapters.exchange.rendering.sdk.ActivityContext;
import com.inmobi.media.Jc;
import com.vallania.sdk.flow.components.video.popup.e;

public final class PopupKeyListener implements View.OnKeyListener {
    public final int kind;
    public final Object target;

    public PopupKeyListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent event) {
        switch(this.kind) {
            case 0:
                return ((e) this.target).a(view, keyCode, event);
            case 1:
                MraidResize handler = (MraidResize) this.target;
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    // The back key's down event is consumed without action; the close work runs
                    // only on the up event, so one press acts once.
                    if (event.getAction() != KeyEvent.ACTION_UP) {
                        return true;
                    }
                    View adView = handler.g;
                    Context context = adView.getContext();
                    ActivityContext action = new ActivityContext(context, handler.d_3, adView, false, 8);
                    // With a null context the close task is not posted and only an error is
                    // logged. onInterstitialClosed below still runs in both cases.
                    if (context == null) {
                        com.velvovik.adapters.exchange.ExchangeLogger.error("zt", "Context is null");
                    } else {
                        (new Handler(Looper.getMainLooper())).post(new MraidCloseTask(action, 0));
                    }

                    handler.e_3.onInterstitialClosed(adView);
                    return true;
                }

                // Keys other than back are not consumed, so the view's usual handling continues.
                return false;
            default:
                return Jc.a((Jc) this.target, view, keyCode, event);
        }
    }
}
