/*
 * Wraps the root ConstraintLayout of the fragment_onboard_3 layout so callers can reach it through
 * the ViewBinding interface. Both inflate overloads end in bind. bind looks up no child views and
 * keeps only the root. It fails on a null view, or on a view that is not a ConstraintLayout.
 */
package com.norritec.meet.call.people.livechat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.norritec.meet.call.people.livechat.R;

public final class FragmentOnboard3Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private FragmentOnboard3Binding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnboard3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnboard3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself, so root is always the layout's own top view and
    // never the parent. Passing attachToParent as true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_onboard_3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnboard3Binding bind(@NonNull View rootView) {
    // The annotation does not stop a null argument at runtime, so this check throws early with the
    // argument name as the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragmentOnboard3Binding((ConstraintLayout) rootView);
  }
}
