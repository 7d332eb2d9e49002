/*
 * Binds the bottom_sheet_dob layout, a LinearLayout root, to typed references for three
 * NumberPickers for day, month and year and one AppCompatButton for saving. inflate creates the
 * tree and passes it to bind, which finds each child by id and throws naming the first one it
 * cannot find. No picker range, value or listener is set here, so whatever uses the binding must
 * configure the pickers itself.
 */
package com.norritec.meet.call.people.livechat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norritec.meet.call.people.livechat.R;

/**
 * Instances come only from bind, so all four public fields are non-null and fixed for the life of
 * the object.
 */
public final class BottomSheetDobBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NumberPicker dayPicker;

  @NonNull
  public final NumberPicker monthPicker;

  @NonNull
  public final AppCompatButton saveBirthdayButton;

  @NonNull
  public final NumberPicker yearPicker;

  private BottomSheetDobBinding(@NonNull LinearLayout rootView, @NonNull NumberPicker dayPicker,
      @NonNull NumberPicker monthPicker, @NonNull AppCompatButton saveBirthdayButton,
      @NonNull NumberPicker yearPicker) {
    this.rootView = rootView;
    this.dayPicker = dayPicker;
    this.monthPicker = monthPicker;
    this.saveBirthdayButton = saveBirthdayButton;
    this.yearPicker = yearPicker;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetDobBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout attributes are not matched to any container until
    // the view is placed somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetDobBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the returned root is the inflated LinearLayout. A true flag with a
    // null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.bottom_sheet_dob, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetDobBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // Pickers are checked day, month, then year, with the save button in between. A layout missing
    // both month_picker and year_picker reports month_picker.
    missingId: {
      id = R.id.day_picker;
      // Only views beneath rootView are searched, not rootView itself.
      NumberPicker dayPicker = ViewBindings.findChildViewById(rootView, id);
      if (dayPicker == null) {
        break missingId;
      }

      id = R.id.month_picker;
      NumberPicker monthPicker = ViewBindings.findChildViewById(rootView, id);
      if (monthPicker == null) {
        break missingId;
      }

      id = R.id.save_birthday_button;
      AppCompatButton saveBirthdayButton = ViewBindings.findChildViewById(rootView, id);
      if (saveBirthdayButton == null) {
        break missingId;
      }

      id = R.id.year_picker;
      NumberPicker yearPicker = ViewBindings.findChildViewById(rootView, id);
      if (yearPicker == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other root type throws ClassCastException here.
      return new BottomSheetDobBinding((LinearLayout) rootView, dayPicker, monthPicker,
          saveBirthdayButton, yearPicker);
    }
    // The message names the missing view by its full resource name, not by its numeric id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
