/*
 * Stores a target object, an int index and a kind code, and exposes them through five callback
 * interfaces, so one small object can serve player listener events, view insets and accessibility
 * commands. Each callback casts target to the type its caller expects and forwards the index, with
 * the callback arguments, to a static helper. Only invoke reads kind; the other methods each
 * assume one fixed target type, so the target must suit the interface the object is registered
 * under, or the cast fails at the first callback.
 */
package adapters;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.accessibility.AccessibilityViewCommand;
import androidx.media3.common.MediaItem;
import androidx.media3.common.Player;
import androidx.media3.common.SimpleBasePlayer;
import androidx.media3.common.util.ListenerSet;

import com.google.android.material.sidesheet.SideSheetBehavior;
import com.norritec.meet.call.people.livechat.PurchaseActivity;
import com.norritec.meet.call.people.livechat.databinding.ActivityPurchaseBinding;
import com.vallania.sdk.video.exo.a2;
import com.vallania.sdk.video.exo.b0_2;
import com.vallania.sdk.video.exo.h1_2;
import com.vallania.sdk.video.exo.util.m_2;

import yads.eq2;
import yads.iw4;
import yads.p04;
import yads.tt3;

public final class UiEventAdapter implements m_2, tt3, ListenerSet.Event, AccessibilityViewCommand, OnApplyWindowInsetsListener {
    public final int index;
    public final Object target;
    public final int kind;

    @Override  // com.vallania.sdk.video.exo.util.m_2
    public void a_9(Object listener) {
        // Always treats target as an h1_2, whatever kind holds.
        b0_2.a(((h1_2)this.target), this.index, ((a2)listener));
    }

    @Override  // androidx.media3.common.util.ListenerSet$Event
    public void invoke(Object listener) {
        // This one method serves both tt3 and ListenerSet.Event: kind 1 routes to eq2.a with an
        // iw4 listener, kind 2 to SimpleBasePlayer.B with a MediaItem, and any other kind to
        // SimpleBasePlayer.W with a player State.
        switch(this.kind) {
            case 1: {
                eq2.a(((p04)this.target), this.index, ((iw4)listener));
                return;
            }
            case 2: {
                SimpleBasePlayer.B(((MediaItem)this.target), this.index, ((Player.Listener)listener));
                return;
            }
            default: {
                SimpleBasePlayer.W(((SimpleBasePlayer.State)this.target), this.index, ((Player.Listener)listener));
            }
        }
    }

    /**
     * Arguments arrive as target, index, kind; the index is handed on unchanged to every helper.
     */
    public UiEventAdapter(Object target, int index, int kind) {
        super();
        this.kind = kind;
        this.target = target;
        this.index = index;
    }

    @Override  // androidx.core.view.OnApplyWindowInsetsListener
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        // Returns whatever insets the PurchaseActivity helper produces, so whether they are
        // consumed is decided there.
        return PurchaseActivity.applyInsetsPadding(((ActivityPurchaseBinding)this.target), this.index, view, insets);
    }

    @Override  // androidx.core.view.accessibility.AccessibilityViewCommand
    public boolean perform(View view, AccessibilityViewCommand.CommandArguments arguments) {
        // The boolean tells the accessibility framework whether the command was handled, and it
        // comes straight from SideSheetBehavior.a.
        return SideSheetBehavior.a(((SideSheetBehavior)this.target), this.index, view, arguments);
    }
}
