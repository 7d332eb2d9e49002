/*
 * Handler.Callback that forwards each Message to a handler method on a stored target, with kind
 * choosing the target's type.
 */
package app.dispatch2;

import android.os.Handler;
import android.os.Message;

import androidx.media3.common.util.ListenerSet;

import yads.qk2;
import yads.wt3;

public final class MessageHandler implements Handler.Callback {

    public final int kind;
    public final Object target;


    public MessageHandler(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // android.os.Handler.Callback
    public final boolean handleMessage(Message message) {

        // The target's boolean is returned unchanged. Android's Handler skips its own
        // handleMessage when the callback returns true. Any kind other than 0 to 2 goes to
        // ListenerSet.b.
        switch (this.kind) {
            case 0:
                return ((qk2) this.target).a(message);
            case 1:
                return ((wt3) this.target).a(message);
            case 2:
                return ((com.vallania.sdk.video.exo.util.p_2) this.target).a(message);
            default:
                return ListenerSet.b((ListenerSet) this.target, message);
        }
    }
}
