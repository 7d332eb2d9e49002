// Stand-in for com.google.android.material.snackbar.Snackbar (Material Components): only its R8-outlined action-click lambda, which runs the wrapped listener.
package com.google.android.material.snackbar;

import android.view.View;

public class Snackbar {
    public static void a(Snackbar snackbar, View.OnClickListener listener, View view) {
        listener.onClick(view);
    }
}
