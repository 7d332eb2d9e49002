/*
 * Shows a consent prompt when privacy state calls for one and reports the outcome as an integer
 * result through the base class's dismiss. show first decides whether a prompt is needed, and if
 * not it finishes at once with a result derived from stored consent, saved settings or region.
 * Otherwise it builds a dialog, falling back to ConsentDialogView if the primary builder throws,
 * fills it in setupDialog and keeps it in dialog. Button clicks and failures both run
 * dismissDialog before the base dismiss, so the held dialog is cleared before any result is
 * reported.
 */
package com.velvovik.internal.consent

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.Html
import android.text.method.LinkMovementMethod
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import com.bumptech.glide.c
import com.velvovik.internal.services.AppServices
import com.velvovik.sdk.android.R

/**
 * Registered as the click listener of both buttons, so onClick tells them apart by view id.
 */
internal class ConsentDialog : ConsentControllerBase(), View.OnClickListener {

    /**
     * Set only after the dialog has been shown; dismissDialog resets it to null.
     */
    var dialog: Dialog? = null

    /**
     * Any throwable escaping show ends the flow with result 10.
     */
    override fun prepare() {
        showOnly = true
        try {
            show()
        } catch (e: Throwable) {
            c.d(AppServices.logTag, "Show failed " + Log.getStackTraceString(e), 5)
            dismiss(10)
        }
    }

    override fun show() {
        dismissDialog()

        val info = AppServices.privacyInfo
        // Branches are tried in order, so given consent wins over debug mode and a saved
        // preference. Result 0 means the prompt must be shown, and any other value ends the flow
        // without UI.
        val dismissResult = when {
            info.isConsentGiven -> 5
            debugMode -> 0
            AppServices.consentSettings.userConsentPreference != null -> 3
            else -> {
                // Region rules are used only when not force-testing and a url is known; otherwise
                // loadStage 1 counts as applying. Example: url set and neither GDPR nor CCPA
                // applicable gives 4; GDPR applicable with consent false gives 2.
                val regionApplies = if (!forceTesting && info.url != null) {
                    info.isGdprApplicable || info.isCcpaApplicable
                } else {
                    c.d(AppServices.logTag, "Debugging geography $loadStage", 5)
                    loadStage == 1
                }
                if (!regionApplies) 4
                else when (info.consent) {
                    true -> 1
                    false -> 2
                    null -> 0
                }
            }
        }
        if (dismissResult != 0) {
            dismissDialog()
            super.dismiss(dismissResult)
            return
        }

        try {
            val activity = resolveActivity()
            // With no activity nothing is shown and no result is reported yet.
            if (activity != null) {
                val dialog = try {
                    createConsentDialog(activity)
                } catch (e: Throwable) {
                    // Fallback bottom-sheet dialog that cannot be cancelled or dragged; its sheet
                    // behavior is created first when missing, so it is non-null before use.
                    ConsentDialogView(activity).apply {
                        setCancelable(false)
                        keepOpen = true
                        setContentView(R.layout.cas_consent_layout)
                        if (sheetBehavior == null) {
                            createSheetBehavior()
                        }
                        val behavior = sheetBehavior
                        behavior.draggable = false
                        behavior.setState(3)
                    }
                }
                setupDialog(dialog, activity)
                dialog.show()
                this.dialog = dialog
            }
        } catch (e: Throwable) {
            c.d(AppServices.logTag, "Create GDPR dialog failed " + Log.getStackTraceString(e), 5)
            dismissDialog()
            super.dismiss(10)
        }
    }

    override fun dismiss(result: Int) {
        dismissDialog()
        super.dismiss(result)
    }

    /**
     * Safe to call repeatedly. IllegalArgumentException is swallowed silently, other errors are
     * only logged, and the reference is cleared in every case.
     */
    fun dismissDialog() {
        try {
            dialog?.dismiss()
        } catch (e: IllegalArgumentException) {
        } catch (e: Throwable) {
            c.d(AppServices.logTag, "Dismiss dialog failed " + Log.getStackTraceString(e), 5)
        }
        dialog = null
    }

    fun setupDialog(dialog: Dialog, context: Activity) {
        val body = dialog.findViewById<TextView>(R.id.cas_consent_body)
        if (body != null) {
            val label = context.packageManager
                .getApplicationLabel(context.applicationInfo)
            // A null or empty URL falls back to the fixed policy link.
            val privacyPolicyUrl = privacyPolicyUrl
                ?.takeIf { it.isNotEmpty() }
                ?: "https://policy.example/privacy-policy/"

            body.text = Html.fromHtml(
                "$label personalizes your advertising experience by showing you ads that " +
                        "our partners believe are more relevant and useful to you. " +
                        "Refer to our <a href=\"$privacyPolicyUrl\">Privacy Policy</a> for details.",
                32
            )
            body.movementMethod = LinkMovementMethod.getInstance()
        }
        // The non-null assertion makes the accept button mandatory; if it is missing, the throw is
        // caught in show and becomes result 10.
        val accept = dialog.findViewById<Button>(R.id.cas_consent_accept)!!
        accept.setOnClickListener(this)
        accept.backgroundTintList = null
        val color = GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            setColor(Color.rgb(0x42, 0x85, 0xF4))
            // Converts 20 dp to whole pixels: at density 2.0 that is 40.5, truncated to 40.
            cornerRadius = (20f * context.resources.displayMetrics.density + 0.5f).toInt().toFloat()
        }
        accept.background = color

        val decline = dialog.findViewById<TextView>(R.id.cas_consent_decline)
        if (decline != null) {
            decline.setOnClickListener(this)
            // Exact string comparison, so only a url equal to "ccpa" swaps the decline text and,
            // below, the third label.
            if (AppServices.privacyInfo.url == "ccpa") {
                decline.text = decline.resources.getText(R.string.cas_consent_do_not_sell)
            }
        }

        val agrees = dialog.findViewById<LinearLayout>(R.id.cas_consent_agrees)
        if (agrees != null) {
            agrees.addView(createLabel(context,
                "You would like a personalized ad experience",
                R.drawable.cas_megaphone))
            agrees.addView(createLabel(context,
                "You help to keep our content free for everyone",
                R.drawable.cas_heart))
            if (AppServices.privacyInfo.url == "ccpa") {
                agrees.addView(createLabel(context,
                    "You authorize the sale or sharing of device information",
                    R.drawable.cas_file))
            } else {
                agrees.addView(createLabel(context,
                    "You authorize the store or access to device information",
                    R.drawable.cas_file))
            }
        }
    }

    /**
     * Clicks on other views return without any effect. The clicked button is disabled before
     * dismissing, so a second tap cannot report a second result.
     */
    override fun onClick(view: View?) {
        val result = when (view?.id) {
            R.id.cas_consent_accept -> 1
            R.id.cas_consent_decline -> 2
            else -> return
        }
        view?.isEnabled = false
        dismissDialog()
        super.dismiss(result)
    }

    companion object {
        @JvmStatic
        fun createLabel(context: Activity, text: String, iconRes: Int): TextView {
            return TextView(context).apply {
                setText(text)
                setTextColor(Color.BLACK)
                val density = context.resources.displayMetrics.density
                compoundDrawablePadding = (5f * density + 0.5f).toInt()
                setCompoundDrawablesRelativeWithIntrinsicBounds(iconRes, 0, 0, 0)
            }
        }
    }

}
