/*
 * Builds consent UI objects. createPlatform returns a UmpConsentController for the given context.
 * createConsentDialog builds a non-cancelable BottomSheetDialog holding the consent layout,
 * configuring it through reflection.
 */
package com.velvovik.internal.consent

import android.app.Activity
import android.app.Dialog
import android.content.Context
import androidx.annotation.DoNotInline
import com.velvovik.sdk.android.R
import com.google.android.material.bottomsheet.BottomSheetDialog
import java.lang.reflect.InvocationTargetException

@DoNotInline
fun createPlatform(context: Context): ConsentControllerBase = UmpConsentController(context)

@Throws(
    IllegalAccessException::class,
    InstantiationException::class,
    NoSuchMethodException::class,
    InvocationTargetException::class
)
fun createConsentDialog(activity: Activity): Dialog {
    // Bottom sheet is configured through reflection
    val dialogClass = BottomSheetDialog::class.java
    // Any reflection failure reaches the caller as one of the declared exceptions.
    val dialog: Dialog = dialogClass.getConstructor(Context::class.java).newInstance(activity)
    dialogClass.getMethod("setCancelable", Boolean::class.javaPrimitiveType).invoke(dialog, false)
    dialogClass.getMethod("setDismissWithAnimation", Boolean::class.javaPrimitiveType).invoke(dialog, true)
    dialogClass.getMethod("setContentView", Int::class.javaPrimitiveType).invoke(dialog, R.layout.cas_consent_layout)
    val behavior = dialogClass.getMethod("getBehavior").invoke(dialog)!!
    val behaviorClass = behavior.javaClass
    behaviorClass.getMethod("setDraggable", Boolean::class.javaPrimitiveType).invoke(behavior, false)
    // State 3 is the expanded state of the bottom sheet behavior; with dragging off and cancel
    // disabled, the user cannot swipe or tap the sheet away.
    behaviorClass.getMethod("setState", Int::class.javaPrimitiveType).invoke(behavior, 3)
    return dialog
}
