/*
 * Binds the call-history layout: a root LinearLayout with back and clear-all images, header and
 * empty-state LinearLayouts, and a RecyclerView. Both inflate overloads end in bind. bind finds
 * all five children under the root or throws, naming the first one absent in lookup order. The
 * returned object keeps those references for its whole life and exposes the root through getRoot.
 */
package com.norritec.meet.call.people.livechat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norritec.meet.call.people.livechat.R;

public final class ActivityCallHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView callHistoryBack;

  @NonNull
  public final ImageView callHistoryClearAll;

  /**
   * Required like every other field, so the layout must declare this view even when the list has
   * entries. A layout without it makes bind throw.
   */
  @NonNull
  public final LinearLayout callHistoryEmpty;

  @NonNull
  public final LinearLayout callHistoryHeader;

  @NonNull
  public final RecyclerView callHistoryRecycler;

  private ActivityCallHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView callHistoryBack, @NonNull ImageView callHistoryClearAll,
      @NonNull LinearLayout callHistoryEmpty, @NonNull LinearLayout callHistoryHeader,
      @NonNull RecyclerView callHistoryRecycler) {
    this.rootView = rootView;
    this.callHistoryBack = callHistoryBack;
    this.callHistoryClearAll = callHistoryClearAll;
    this.callHistoryEmpty = callHistoryEmpty;
    this.callHistoryHeader = callHistoryHeader;
    this.callHistoryRecycler = callHistoryRecycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCallHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent and false, so the root is returned without a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCallHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated root as the return value, which bind needs to cast it to
    // LinearLayout. A non-null parent still contributes layout parameters.
    View root = inflater.inflate(R.layout.activity_call_history, parent, false);
    if (attachToParent) {
      // This runs only when attachToParent is true, and then parent must not be null or a
      // NullPointerException is thrown.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookup order is back, clear-all, empty, header, recycler. If both the header and the recycler
   * are missing, only the header is reported.
   */
  @NonNull
  public static ActivityCallHistoryBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the first missing view.
    int id;
    missingId: {
      id = R.id.callHistoryBack;
      ImageView callHistoryBack = ViewBindings.findChildViewById(rootView, id);
      if (callHistoryBack == null) {
        break missingId;
      }

      id = R.id.callHistoryClearAll;
      ImageView callHistoryClearAll = ViewBindings.findChildViewById(rootView, id);
      if (callHistoryClearAll == null) {
        break missingId;
      }

      id = R.id.callHistoryEmpty;
      LinearLayout callHistoryEmpty = ViewBindings.findChildViewById(rootView, id);
      if (callHistoryEmpty == null) {
        break missingId;
      }

      id = R.id.callHistoryHeader;
      LinearLayout callHistoryHeader = ViewBindings.findChildViewById(rootView, id);
      if (callHistoryHeader == null) {
        break missingId;
      }

      id = R.id.callHistoryRecycler;
      RecyclerView callHistoryRecycler = ViewBindings.findChildViewById(rootView, id);
      if (callHistoryRecycler == null) {
        break missingId;
      }

      // Every reference passed here is non-null, since each null led to a break. The root cast
      // throws a ClassCastException if the view is not a LinearLayout.
      return new ActivityCallHistoryBinding((LinearLayout) rootView, callHistoryBack,
          callHistoryClearAll, callHistoryEmpty, callHistoryHeader, callHistoryRecycler);
    }
    // id holds whichever lookup broke out. Example: a missing recycler gives
    // R.id.callHistoryRecycler, and getResourceName turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
