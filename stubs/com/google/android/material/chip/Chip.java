// Stand-in for com.google.android.material.chip.Chip (Material Components, R8-renamed member): only the members the glue classes call; they do nothing.
package com.google.android.material.chip;

import android.widget.CompoundButton;

public class Chip {
    public static void a(Chip chip, CompoundButton compoundButton, boolean z) {
    }
}
