/*
 * Gives typed field access to the nine views of the activity_who_liked_you layout. Either inflate
 * method builds that layout and hands its root to bind. bind finds each view by id in a fixed
 * order, stops at the first one absent by throwing, and otherwise passes them all to the private
 * constructor. getRoot returns the same root.
 */
package com.norritec.meet.call.people.livechat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norritec.meet.call.people.livechat.R;

/**
 * Built only through bind, because the constructor is private, so every field refers to a view
 * that was found.
 */
public final class ActivityWhoLikedYouBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Typed as a plain View, so any kind of view with this id passes the lookup.
     */
    @NonNull
    public final View blurOverlay;

    @NonNull
    public final ImageView btnBack;

    /**
     * Bound to R.id.btnUnlockLiked and typed as TextView, so the layout's view with that id must
     * be a TextView or a subclass.
     */
    @NonNull
    public final TextView btnUnlockLiked;

    @NonNull
    public final LinearLayout ctaContainer;

    /**
     * This is the framework android.widget.GridLayout, so a view of another GridLayout class under
     * this id fails the assignment in bind.
     */
    @NonNull
    public final GridLayout profileGrid;

    @NonNull
    public final LinearLayout topBar;

    @NonNull
    public final TextView tvLikedCount;

    @NonNull
    public final TextView tvNoProfiles;

    @NonNull
    public final TextView tvTopLikedBadge;

    /**
     * Stores the root and nine views as given; bind has already rejected any null.
     */
    private ActivityWhoLikedYouBinding(@NonNull RelativeLayout rootView, @NonNull View blurOverlay,
            @NonNull ImageView btnBack, @NonNull TextView btnUnlockLiked, @NonNull LinearLayout ctaContainer,
            @NonNull GridLayout profileGrid, @NonNull LinearLayout topBar, @NonNull TextView tvLikedCount,
            @NonNull TextView tvNoProfiles, @NonNull TextView tvTopLikedBadge) {
        this.rootView = rootView;
        this.blurOverlay = blurOverlay;
        this.btnBack = btnBack;
        this.btnUnlockLiked = btnUnlockLiked;
        this.ctaContainer = ctaContainer;
        this.profileGrid = profileGrid;
        this.topBar = topBar;
        this.tvLikedCount = tvLikedCount;
        this.tvNoProfiles = tvNoProfiles;
        this.tvTopLikedBadge = tvTopLikedBadge;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a container and is attached
     * nowhere.
     */
    @NonNull
    public static ActivityWhoLikedYouBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityWhoLikedYouBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot false makes the inflater return the layout's own root, which bind then
        // searches. With attachToParent true, parent must be non-null for the addView call below.
        View root = inflater.inflate(R.layout.activity_who_liked_you, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityWhoLikedYouBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id kept for the error message.
        int id;
        // Checks stop at the first absent id. If both R.id.btnBack and R.id.topBar were absent,
        // the message would name btnBack.
        missingId: {
            id = R.id.blurOverlay;
            View blurOverlay = ViewBindings.findChildViewById(rootView, id);
            if (blurOverlay == null) {
                break missingId;
            }

            id = R.id.btnBack;
            ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
            if (btnBack == null) {
                break missingId;
            }

            id = R.id.btnUnlockLiked;
            TextView btnUnlockLiked = ViewBindings.findChildViewById(rootView, id);
            if (btnUnlockLiked == null) {
                break missingId;
            }

            id = R.id.ctaContainer;
            LinearLayout ctaContainer = ViewBindings.findChildViewById(rootView, id);
            if (ctaContainer == null) {
                break missingId;
            }

            id = R.id.profileGrid;
            GridLayout profileGrid = ViewBindings.findChildViewById(rootView, id);
            if (profileGrid == null) {
                break missingId;
            }

            id = R.id.topBar;
            LinearLayout topBar = ViewBindings.findChildViewById(rootView, id);
            if (topBar == null) {
                break missingId;
            }

            id = R.id.tvLikedCount;
            TextView tvLikedCount = ViewBindings.findChildViewById(rootView, id);
            if (tvLikedCount == null) {
                break missingId;
            }

            id = R.id.tvNoProfiles;
            TextView tvNoProfiles = ViewBindings.findChildViewById(rootView, id);
            if (tvNoProfiles == null) {
                break missingId;
            }

            id = R.id.tvTopLikedBadge;
            TextView tvTopLikedBadge = ViewBindings.findChildViewById(rootView, id);
            if (tvTopLikedBadge == null) {
                break missingId;
            }

            // The RelativeLayout cast of rootView is checked only after all nine lookups have
            // succeeded.
            return new ActivityWhoLikedYouBinding((RelativeLayout) rootView, blurOverlay, btnBack, btnUnlockLiked,
                    ctaContainer, profileGrid, topBar, tvLikedCount, tvNoProfiles, tvTopLikedBadge);
        }
        // id still holds the failed lookup's value, which getResourceName turns into a
        // package:id/entry name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
