/*
 * Binds the layout R.layout.activity_firebase_usage_test, whose root is a LinearLayout, to typed
 * references for its four buttons and its stats text view. inflate builds the tree and passes it
 * to bind; bind finds each child by id and returns a binding only when all five are present,
 * otherwise it throws, so no field of a returned binding is null.
 */
package com.norritec.meet.call.people.livechat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norritec.meet.call.people.livechat.R;

public final class ActivityFirebaseUsageTestBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnReset;

  @NonNull
  public final Button btnShowStats;

  @NonNull
  public final Button btnSimulateCall;

  @NonNull
  public final Button btnSimulateSwipe;

  @NonNull
  public final TextView statsTextView;

  private ActivityFirebaseUsageTestBinding(@NonNull LinearLayout rootView, @NonNull Button btnReset,
      @NonNull Button btnShowStats, @NonNull Button btnSimulateCall,
      @NonNull Button btnSimulateSwipe, @NonNull TextView statsTextView) {
    this.rootView = rootView;
    this.btnReset = btnReset;
    this.btnShowStats = btnShowStats;
    this.btnSimulateCall = btnSimulateCall;
    this.btnSimulateSwipe = btnSimulateSwipe;
    this.statsTextView = statsTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFirebaseUsageTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFirebaseUsageTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so inflate returns the layout's own root; when attachToParent
    // is true the root is added by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_firebase_usage_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFirebaseUsageTestBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is assigned before each lookup so that after a break it holds the first missing id; if
    // btnReset and btnShowStats exist but btnSimulateCall does not, the message names
    // btnSimulateCall.
    missingId: {
      id = R.id.btnReset;
      Button btnReset = ViewBindings.findChildViewById(rootView, id);
      if (btnReset == null) {
        break missingId;
      }

      id = R.id.btnShowStats;
      Button btnShowStats = ViewBindings.findChildViewById(rootView, id);
      if (btnShowStats == null) {
        break missingId;
      }

      id = R.id.btnSimulateCall;
      Button btnSimulateCall = ViewBindings.findChildViewById(rootView, id);
      if (btnSimulateCall == null) {
        break missingId;
      }

      id = R.id.btnSimulateSwipe;
      Button btnSimulateSwipe = ViewBindings.findChildViewById(rootView, id);
      if (btnSimulateSwipe == null) {
        break missingId;
      }

      id = R.id.statsTextView;
      TextView statsTextView = ViewBindings.findChildViewById(rootView, id);
      if (statsTextView == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the tree's root is not a LinearLayout, even
      // with all children present.
      return new ActivityFirebaseUsageTestBinding((LinearLayout) rootView, btnReset, btnShowStats,
          btnSimulateCall, btnSimulateSwipe, statsTextView);
    }
    // Only reached on a break; the id is turned into its resource name for the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
