// Stand-in for com.google.android.material.bottomsheet.BottomSheetDialog (Material Components): a Dialog at the bottom of the screen, its content inside a FrameLayout with the app's id design_bottom_sheet.
package com.google.android.material.bottomsheet;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.StyleRes;

/**
 * The sheet stays fixed at the bottom with no drag or swipe to dismiss; the real dialog puts it in
 * a CoordinatorLayout with a BottomSheetBehavior.
 */
public class BottomSheetDialog extends Dialog {
    private final FrameLayout sheet;

    public BottomSheetDialog(@NonNull Context context) {
        this(context, 0);
    }

    public BottomSheetDialog(@NonNull Context context, @StyleRes int theme) {
        super(context, theme);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        sheet = new FrameLayout(getContext());
        // Found by name in the app's package and left unset when the lookup gives 0; in Material
        // the id always comes with the library.
        int sheetId = getContext().getResources()
                .getIdentifier("design_bottom_sheet", "id", getContext().getPackageName());
        if (sheetId != 0) {
            sheet.setId(sheetId);
        }
    }

    @Override
    public void setContentView(@LayoutRes int layoutResId) {
        setContentView(getLayoutInflater().inflate(layoutResId, sheet, false));
    }

    @Override
    public void setContentView(@NonNull View view) {
        sheet.removeAllViews();
        sheet.addView(view);
        super.setContentView(sheet);
    }

    @Override
    public void setContentView(@NonNull View view, ViewGroup.LayoutParams params) {
        sheet.removeAllViews();
        sheet.addView(view, params);
        super.setContentView(sheet);
    }

    /** Full width, as tall as the content, at the bottom edge. */
    @Override
    protected void onStart() {
        super.onStart();
        Window window = getWindow();
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setGravity(Gravity.BOTTOM);
        }
    }
}
