/*
 * Gives typed field access to the views of the activity_vipdialog layout. A call to inflate builds
 * that layout and passes the root to bind. bind then finds twenty-two views under the root in a
 * fixed order and passes them, with the root, to the private constructor. The fields never change
 * after construction, and getRoot returns the root given to bind. An absent id makes bind throw,
 * naming the first id that was missing.
 */
package com.norritec.meet.call.people.livechat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.norritec.meet.call.people.livechat.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Instances are made only by bind, because the constructor is private, so each public field refers
 * to a view that was actually found.
 */
public final class ActivityVipdialogBinding implements ViewBinding {
    /**
     * The layout's top view. bind requires it to be a RelativeLayout, and getRoot returns it as
     * is.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * accept is a LottieAnimationView while reject is a TextView, so the two are driven through
     * different view APIs.
     */
    @NonNull
    public final LottieAnimationView accept;

    @NonNull
    public final TextView acceptText;

    @NonNull
    public final TextView ageUser;

    @NonNull
    public final TextView countryUser;

    @NonNull
    public final RelativeLayout freeLayout;

    @NonNull
    public final RelativeLayout imageLayout;

    /**
     * incomingCall and incomingCall1 are two separate RelativeLayouts with separate ids; the
     * binding sets no link between them.
     */
    @NonNull
    public final RelativeLayout incomingCall;

    @NonNull
    public final RelativeLayout incomingCall1;

    @NonNull
    public final ImageView loadClose;

    @NonNull
    public final RelativeLayout loadLayout;

    /**
     * Bound to R.id.loadText but typed as LinearLayout, so the view with that id in the layout
     * must be a LinearLayout or a subclass.
     */
    @NonNull
    public final LinearLayout loadText;

    /**
     * lotie, lotie1 and lotie2 are three independent LottieAnimationViews, each found by its own
     * id.
     */
    @NonNull
    public final LottieAnimationView lotie;

    @NonNull
    public final LottieAnimationView lotie1;

    @NonNull
    public final LottieAnimationView lotie2;

    @NonNull
    public final TextView matchedText;

    @NonNull
    public final TextView matchedText1;

    /**
     * Found under R.id.name_layout. The profile screen layout uses the same id constant for a
     * RelativeLayout, which works because each binding searches only beneath its own root.
     */
    @NonNull
    public final LinearLayout nameLayout;

    @NonNull
    public final TextView nameUser;

    /**
     * Typed as CircleImageView from the de.hdodenhof library, so the view under this id must be
     * that class or a subclass of it.
     */
    @NonNull
    public final CircleImageView profileImageUser;

    @NonNull
    public final CircleImageView profileLoadImage;

    @NonNull
    public final TextView reject;

    @NonNull
    public final TextView rejectText;

    /**
     * Copies the twenty-two views and the root into final fields without checking them; bind has
     * already excluded nulls.
     */
    private ActivityVipdialogBinding(@NonNull RelativeLayout rootView, @NonNull LottieAnimationView accept,
            @NonNull TextView acceptText, @NonNull TextView ageUser, @NonNull TextView countryUser,
            @NonNull RelativeLayout freeLayout, @NonNull RelativeLayout imageLayout,
            @NonNull RelativeLayout incomingCall, @NonNull RelativeLayout incomingCall1, @NonNull ImageView loadClose,
            @NonNull RelativeLayout loadLayout, @NonNull LinearLayout loadText, @NonNull LottieAnimationView lotie,
            @NonNull LottieAnimationView lotie1, @NonNull LottieAnimationView lotie2,
            @NonNull TextView matchedText, @NonNull TextView matchedText1, @NonNull LinearLayout nameLayout,
            @NonNull TextView nameUser, @NonNull CircleImageView profileImageUser,
            @NonNull CircleImageView profileLoadImage, @NonNull TextView reject, @NonNull TextView rejectText) {
        this.rootView = rootView;
        this.accept = accept;
        this.acceptText = acceptText;
        this.ageUser = ageUser;
        this.countryUser = countryUser;
        this.freeLayout = freeLayout;
        this.imageLayout = imageLayout;
        this.incomingCall = incomingCall;
        this.incomingCall1 = incomingCall1;
        this.loadClose = loadClose;
        this.loadLayout = loadLayout;
        this.loadText = loadText;
        this.lotie = lotie;
        this.lotie1 = lotie1;
        this.lotie2 = lotie2;
        this.matchedText = matchedText;
        this.matchedText1 = matchedText1;
        this.nameLayout = nameLayout;
        this.nameUser = nameUser;
        this.profileImageUser = profileImageUser;
        this.profileLoadImage = profileLoadImage;
        this.reject = reject;
        this.rejectText = rejectText;
    }

    /**
     * Returns the root with its concrete RelativeLayout type, so no cast is needed at the call
     * site.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Delegates with a null parent and attachToParent false, so the root is neither attached nor
     * given layout params from a container.
     */
    @NonNull
    public static ActivityVipdialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only while attachToParent is false; with true, parent.addView is called
     * on it.
     */
    @NonNull
    public static ActivityVipdialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing false keeps the returned view as the layout's root rather than parent, which is
        // the view bind must search.
        View root = inflater.inflate(R.layout.activity_vipdialog, parent, false);
        if (attachToParent) {
            // The root is added to parent before bind runs, so it stays attached even if bind then
            // throws for a missing view.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Can also bind a tree inflated by other code, as long as the root is a RelativeLayout holding
     * every one of the twenty-two ids.
     */
    @NonNull
    public static ActivityVipdialogBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id kept for the error message.
        int id;
        // The order of the checks decides the error message. With both R.id.lotie and R.id.reject
        // absent, lotie is reported, because it is checked first.
        missingId: {
            id = R.id.accept;
            LottieAnimationView accept = ViewBindings.findChildViewById(rootView, id);
            if (accept == null) {
                break missingId;
            }

            id = R.id.acceptText;
            TextView acceptText = ViewBindings.findChildViewById(rootView, id);
            if (acceptText == null) {
                break missingId;
            }

            id = R.id.ageUser;
            TextView ageUser = ViewBindings.findChildViewById(rootView, id);
            if (ageUser == null) {
                break missingId;
            }

            id = R.id.countryUser;
            TextView countryUser = ViewBindings.findChildViewById(rootView, id);
            if (countryUser == null) {
                break missingId;
            }

            id = R.id.freeLayout;
            RelativeLayout freeLayout = ViewBindings.findChildViewById(rootView, id);
            if (freeLayout == null) {
                break missingId;
            }

            id = R.id.imageLayout;
            RelativeLayout imageLayout = ViewBindings.findChildViewById(rootView, id);
            if (imageLayout == null) {
                break missingId;
            }

            id = R.id.incomingCall;
            RelativeLayout incomingCall = ViewBindings.findChildViewById(rootView, id);
            if (incomingCall == null) {
                break missingId;
            }

            id = R.id.incomingCall1;
            RelativeLayout incomingCall1 = ViewBindings.findChildViewById(rootView, id);
            if (incomingCall1 == null) {
                break missingId;
            }

            id = R.id.loadClose;
            ImageView loadClose = ViewBindings.findChildViewById(rootView, id);
            if (loadClose == null) {
                break missingId;
            }

            id = R.id.loadLayout;
            RelativeLayout loadLayout = ViewBindings.findChildViewById(rootView, id);
            if (loadLayout == null) {
                break missingId;
            }

            id = R.id.loadText;
            LinearLayout loadText = ViewBindings.findChildViewById(rootView, id);
            if (loadText == null) {
                break missingId;
            }

            id = R.id.lotie;
            LottieAnimationView lotie = ViewBindings.findChildViewById(rootView, id);
            if (lotie == null) {
                break missingId;
            }

            id = R.id.lotie1;
            LottieAnimationView lotie1 = ViewBindings.findChildViewById(rootView, id);
            if (lotie1 == null) {
                break missingId;
            }

            id = R.id.lotie2;
            LottieAnimationView lotie2 = ViewBindings.findChildViewById(rootView, id);
            if (lotie2 == null) {
                break missingId;
            }

            id = R.id.matchedText;
            TextView matchedText = ViewBindings.findChildViewById(rootView, id);
            if (matchedText == null) {
                break missingId;
            }

            id = R.id.matchedText1;
            TextView matchedText1 = ViewBindings.findChildViewById(rootView, id);
            if (matchedText1 == null) {
                break missingId;
            }

            id = R.id.name_layout;
            LinearLayout nameLayout = ViewBindings.findChildViewById(rootView, id);
            if (nameLayout == null) {
                break missingId;
            }

            id = R.id.nameUser;
            TextView nameUser = ViewBindings.findChildViewById(rootView, id);
            if (nameUser == null) {
                break missingId;
            }

            id = R.id.profileImageUser;
            CircleImageView profileImageUser = ViewBindings.findChildViewById(rootView, id);
            if (profileImageUser == null) {
                break missingId;
            }

            id = R.id.profileLoadImage;
            CircleImageView profileLoadImage = ViewBindings.findChildViewById(rootView, id);
            if (profileLoadImage == null) {
                break missingId;
            }

            id = R.id.reject;
            TextView reject = ViewBindings.findChildViewById(rootView, id);
            if (reject == null) {
                break missingId;
            }

            id = R.id.rejectText;
            TextView rejectText = ViewBindings.findChildViewById(rootView, id);
            if (rejectText == null) {
                break missingId;
            }

            // Runs only after every lookup returned a view. The RelativeLayout cast of rootView is
            // the last check and throws ClassCastException for any other root type.
            return new ActivityVipdialogBinding((RelativeLayout) rootView, accept, acceptText, ageUser, countryUser,
                    freeLayout, imageLayout, incomingCall, incomingCall1, loadClose, loadLayout, loadText, lotie,
                    lotie1, lotie2, matchedText, matchedText1, nameLayout, nameUser, profileImageUser, profileLoadImage,
                    reject, rejectText);
        }
        // id holds the value from the failed lookup, and getResourceName expands it to a
        // package:id/entry name such as one ending in id/accept.
        String missingId = rootView.getResources().getResourceName(id);
        // Each absent view gives a NullPointerException whose message is the fixed prefix followed
        // by that resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
