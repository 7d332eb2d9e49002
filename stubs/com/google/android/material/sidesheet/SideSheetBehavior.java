// Stand-in for com.google.android.material.sidesheet.SideSheetBehavior (Material Components, R8-renamed member): only the members the glue classes call; no side sheet is shown here, so no command is handled.
package com.google.android.material.sidesheet;

import android.view.View;

import androidx.core.view.accessibility.AccessibilityViewCommand;

public class SideSheetBehavior {
    public static boolean a(SideSheetBehavior behavior, int state, View view, AccessibilityViewCommand.CommandArguments arguments) {
        return false;
    }

    public static void b(SideSheetBehavior behavior, int state) {
    }
}
