/*
 * Binds one name_dialog layout to its RelativeLayout root and eight children: a CardView, a nested
 * RelativeLayout, two ImageViews, an EditText and three TextViews. inflate creates the tree and
 * hands it to bind, which resolves the eight ids in a fixed order. The object is built only when
 * every one is found. The fields are final, so one instance always refers to the same views.
 */
package com.norritec.meet.call.people.livechat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norritec.meet.call.people.livechat.R;

public final class NameDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cardlayout;

  /**
   * A RelativeLayout like the root, but a distinct child found by R.id.clearLayout, not the root
   * itself.
   */
  @NonNull
  public final RelativeLayout clearLayout;

  @NonNull
  public final ImageView clearText;

  @NonNull
  public final ImageView crossButton;

  /**
   * Declared as EditText; a view of another class at R.id.name_edit_text would make bind throw
   * ClassCastException at the assignment.
   */
  @NonNull
  public final EditText nameEditText;

  @NonNull
  public final TextView numText;

  /**
   * saveSelect and saveUnselect are two separate TextViews with ids save_select and save_unselect;
   * both must exist in the layout.
   */
  @NonNull
  public final TextView saveSelect;

  @NonNull
  public final TextView saveUnselect;

  private NameDialogBinding(@NonNull RelativeLayout rootView, @NonNull CardView cardlayout,
      @NonNull RelativeLayout clearLayout, @NonNull ImageView clearText,
      @NonNull ImageView crossButton, @NonNull EditText nameEditText, @NonNull TextView numText,
      @NonNull TextView saveSelect, @NonNull TextView saveUnselect) {
    this.rootView = rootView;
    this.cardlayout = cardlayout;
    this.clearLayout = clearLayout;
    this.clearText = clearText;
    this.crossButton = crossButton;
    this.nameEditText = nameEditText;
    this.numText = numText;
    this.saveSelect = saveSelect;
    this.saveUnselect = saveUnselect;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NameDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NameDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; attaching happens only through addView below, so the value passed to bind
    // is this layout's own root.
    View root = inflater.inflate(R.layout.name_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NameDialogBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Order is cardlayout, clearLayout, clear_text, cross_button, name_edit_text, num_text,
    // save_select, save_unselect; with the first five found and num_text missing, id is
    // R.id.num_text on exit and the last two are not looked up.
    missingId: {
      id = R.id.cardlayout;
      CardView cardlayout = ViewBindings.findChildViewById(rootView, id);
      if (cardlayout == null) {
        break missingId;
      }

      id = R.id.clearLayout;
      RelativeLayout clearLayout = ViewBindings.findChildViewById(rootView, id);
      if (clearLayout == null) {
        break missingId;
      }

      id = R.id.clear_text;
      ImageView clearText = ViewBindings.findChildViewById(rootView, id);
      if (clearText == null) {
        break missingId;
      }

      id = R.id.cross_button;
      ImageView crossButton = ViewBindings.findChildViewById(rootView, id);
      if (crossButton == null) {
        break missingId;
      }

      id = R.id.name_edit_text;
      EditText nameEditText = ViewBindings.findChildViewById(rootView, id);
      if (nameEditText == null) {
        break missingId;
      }

      id = R.id.num_text;
      TextView numText = ViewBindings.findChildViewById(rootView, id);
      if (numText == null) {
        break missingId;
      }

      id = R.id.save_select;
      TextView saveSelect = ViewBindings.findChildViewById(rootView, id);
      if (saveSelect == null) {
        break missingId;
      }

      id = R.id.save_unselect;
      TextView saveUnselect = ViewBindings.findChildViewById(rootView, id);
      if (saveUnselect == null) {
        break missingId;
      }

      // All eight references are non-null here; the root must be a RelativeLayout or the cast
      // throws ClassCastException.
      return new NameDialogBinding((RelativeLayout) rootView, cardlayout, clearLayout, clearText,
          crossButton, nameEditText, numText, saveSelect, saveUnselect);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
