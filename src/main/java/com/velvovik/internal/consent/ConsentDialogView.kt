/*
 * Extends BottomSheetDialog with a keepOpen flag and a replaceable SheetBehavior holder. That
 * holder keeps the sheet's drag flag, state, drag helper and weak view reference. onStart turns
 * keepOpen into the dialog's cancel-on-outside-touch setting.
 */
package com.velvovik.internal.consent

import android.app.Activity
import android.view.View
import androidx.customview.widget.ViewDragHelper
import com.google.android.material.bottomsheet.BottomSheetDialog
import java.lang.ref.WeakReference

/**
 * The consent dialog's own bottom sheet, used when the Material one cannot be set up: shown
 * expanded at the bottom of the activity; with keepOpen a touch outside does not close it.
 */
class ConsentDialogView(activity: Activity) : BottomSheetDialog(activity) {

    /** How the sheet behaves: whether it can be dragged, and its state (3: expanded). */
    class SheetBehavior {
        @JvmField
        var draggable = true

        @JvmField
        var state = 4

        fun setState(value: Int) {
            state = value
        }

        /** Settles the sheet after a drag; null while nothing drags it. */
        @JvmField
        var viewDragHelper: ViewDragHelper? = null

        /** The sheet's view, once laid out. */
        @JvmField
        var viewRef: WeakReference<View>? = null

        /** Puts the sheet in the state it settled to. */
        fun setStateInternal(value: Int) {
            state = value
        }
    }

    @JvmField
    var keepOpen = false

    var sheetBehavior = SheetBehavior()

    fun createSheetBehavior() {
        // Replaces the holder with a fresh one, dropping any earlier state, drag helper and view
        // reference.
        sheetBehavior = SheetBehavior()
    }

    override fun onStart() {
        super.onStart()
        // Applied on every start, so keepOpen must be set before the dialog is shown to count for
        // that showing.
        setCanceledOnTouchOutside(!keepOpen)
    }
}
