/*
 * Builds the dialog without a title bar on a transparent window, so the guidelines layout supplies
 * all of its own look.
 */
package com.norritec.meet.call.people.livechat.utils;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.norritec.meet.call.people.livechat.R;

/** The community guidelines text in a dialog, opened from Settings; the close button dismisses it. */
public class CommunityGuidelinesDialog extends DialogFragment {
    /**
     * Used as the fragment tag, so the open dialog can be found again with findFragmentByTag.
     */
    public static final String TAG = "CommunityGuidelinesDialog";

    public static CommunityGuidelinesDialog newInstance() {
        return new CommunityGuidelinesDialog();
    }

    public void showDialog(FragmentManager fragmentManager) {
        // show() commits a fragment transaction, so calling it after the host has saved its state
        // can throw IllegalStateException.
        show(fragmentManager, TAG);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // A window feature must be requested before content is added, which is why this is done
        // here, before the view is attached.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = dialog.getWindow();
        if (window != null) {
            // The transparent window lets the layout's own shape and corners show instead of the
            // default dialog frame.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without attaching it to the container, because DialogFragment places the
        // returned view into the dialog itself.
        View root = inflater.inflate(R.layout.dialog_community_guidelines, container, false);
        root.findViewById(R.id.close_button).setOnClickListener(v -> dismiss());
        return root;
    }
}
