/*
 * Routes clicks on unrelated views through one listener class. The constructor stores a kind code
 * with two objects. Each click picks a handler by that code, casts the stored owner and argument
 * to the types that handler takes, and passes the clicked view along. Kinds 0 to 17 each have
 * their own branch, and every other value goes to the default handler. A kind that does not match
 * the stored types fails with ClassCastException only when the click arrives, not at construction.
 */
package app.dispatch2;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RadioButton;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.snackbar.Snackbar;
import com.inmobi.media.Vj;
import com.inmobi.media.ads.network.inmobiJson.model.Image;
import com.mbridge.msdk.config.dynamic.baseview.cusview.FeedBackLinerLayout;
import com.norritec.meet.call.people.livechat.adapter.BlockedUserAdapter;
import com.norritec.meet.call.people.livechat.languages.LanguageAdapter;
import com.norritec.meet.call.people.livechat.languages.LanguageModel;
import com.norritec.meet.call.people.livechat.languages.LanguageSelectionActivity;
import com.norritec.meet.call.people.livechat.messages.ChatActivity;
import com.norritec.meet.call.people.livechat.messages.adapter.ConversationAdapter;
import com.norritec.meet.call.people.livechat.messages.model.ConversationModel;
import com.norritec.meet.call.people.livechat.model.BlockedUser;
import com.norritec.meet.call.people.livechat.splashandnetwork.SplashScreen;
import com.norritec.meet.call.people.livechat.utils.SharedPref;
import com.vallania.sdk.base.network.AdResponse;

import yads.as2;
import yads.bc0;
import yads.bt0;
import yads.cm4;
import yads.kh0;
import yads.nh0;
import yads.tt;
import yads.ua;
import yads.yb0;

public final class ClickHandler3 implements View.OnClickListener {
    /**
     * Receiver of the handler call, either as the first static argument or as the instance
     * invoked; its required type depends on kind.
     */
    public final Object owner;
    /**
     * Second value handed to the handler, such as the list item, dialog, preference store or
     * message text tied to the clicked view.
     */
    public final Object argument;
    /**
     * Selects the branch in onClick; it is fixed at construction and never changes.
     */
    public final int kind;

    /**
     * Takes kind first, unlike the field order; the two objects are stored uncast and only checked
     * when a click casts them.
     */
    public ClickHandler3(int kind, Object owner, Object argument) {
        this.kind = kind;
        this.owner = owner;
        this.argument = argument;
    }

    @Override
    public final void onClick(View view) {
        // Each branch returns right after its handler, so exactly one handler runs per click.
        switch (this.kind) {
            case 0:
                bc0.a((bc0) this.owner, (yb0) this.argument, view);
                return;
            case 1:
                bt0.a((as2) this.owner, (tt) this.argument, view);
                return;
            case 2:
                cm4.a((cm4) this.owner, (CheckBox) this.argument, view);
                return;
            case 3:
                ua.a((ua) this.owner, (kh0) this.argument, view);
                return;
            case 4:
                yads.v0_2.a((yads.v0_2) this.owner, (nh0) this.argument, view);
                return;
            case 5:
                Snackbar.a((Snackbar) this.owner, (View.OnClickListener) this.argument, view);
                return;
            case 6:
                Vj.a((Vj) this.owner, (Image) this.argument, view);
                return;
            case 7:
                FeedBackLinerLayout.b((FeedBackLinerLayout) this.owner, (RadioButton) this.argument, view);
                return;
            case 8:
                BlockedUserAdapter.onUnblockClick((BlockedUserAdapter) this.owner, (BlockedUser) this.argument, view);
                return;
            case 9:
                LanguageAdapter.onLanguageClicked((LanguageAdapter) this.owner, (LanguageModel) this.argument, view);
                return;
            case 10:
                LanguageSelectionActivity.onSaveClicked((LanguageSelectionActivity) this.owner, (SharedPref) this.argument, view);
                return;
            case 11:
                // Here the argument is the String handed to the chat screen's tap handler along
                // with the view.
                ChatActivity.dispatchQuickMessageTap((ChatActivity) this.owner, (String) this.argument, view);
                return;
            case 12:
                ConversationAdapter.onConversationClicked((ConversationAdapter) this.owner, (ConversationModel) this.argument, view);
                return;
            case 13:
                SplashScreen.onBottomSheetAgree((SplashScreen) this.owner, (BottomSheetDialog) this.argument, view);
                return;
            // Kinds 14 to 17 call an instance method on the owner rather than a static helper that
            // receives the owner.
            case 14:
                ((com.vallania.sdk.base.common.pop.a_2) this.owner).a((Context) this.argument, view);
                return;
            case 15:
                ((com.vallania.sdk.flow.components.endcard.b_2) this.owner).a((AdResponse) this.argument, view);
                return;
            case 16:
                ((com.vallania.sdk.flow.components.endcard.c) this.owner).a((AdResponse) this.argument, view);
                return;
            case 17:
                ((com.vallania.sdk.flow.components.endcard.n_2) this.owner).a((AdResponse) this.argument, view);
                return;
            // Any kind above 17, and any negative kind, lands here and casts the owner to this
            // type.
            default:
                ((com.vallania.sdk.flow.components.helper.d) this.owner).a((AdResponse) this.argument, view);
                return;
        }
    }
}
