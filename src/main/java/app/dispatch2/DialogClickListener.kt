/*
 * Routes a dialog button click to one of four handlers chosen by kind, first casting target to the
 * type that handler needs. Kinds 0 and 1 pass the dialog and the button index on unchanged.
 */
package app.dispatch2

import android.content.DialogInterface
import com.facebook.AccessToken
import com.vungle.ads.internal.presenter.w_2
import guard.ErrorReporter
import login.LogoutPrompt
import yads.hh0

class DialogClickListener(
    val target: Any,
    val kind: Int
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        when (kind) {
            0 -> hh0.a(target as Function0<*>, dialog, which)
            1 -> w_2.a(target as w_2, dialog, which)
            2 -> {
                (target as com.velvovik.adapters.exchange.rendering.sdk.ActivityContext).also {
                    // Runs b_2 on a new thread, so the click callback returns without waiting for
                    // it to finish.
                    Thread(com.velvovik.adapters.exchange.rendering.mraid.methods.b_2(it, 1)).start()
                }
            }
            else -> {
                (target as com.facebook.login.B_2).apply {
                    // The whole branch is skipped when the reporter has this prompt disabled, and
                    // anything thrown inside is reported instead of reaching the dialog.
                    if (!ErrorReporter.isDisabled(LogoutPrompt::class.java)) {
                        try {
                            AccessToken.m
                            com.facebook.f.f.t().c(null, true)
                            com.bumptech.glide.e.f(null)
                            com.facebook.i.f.u().a(null, true)
                            c.edit().putBoolean("express_login_allowed", false).apply()
                        } catch (e: Throwable) {
                            ErrorReporter.report(LogoutPrompt::class.java, e)
                        }
                    }
                }
            }
        }
    }

}
