/*
 * Holds a settle's behavior, target state and posted flag; settleRunnable is made once from this
 * holder, so every post reuses the same Runnable.
 */
package com.velvovik.internal.consent

import com.bumptech.glide.n_2

/**
 * Settles the consent sheet frame by frame after a drag and then puts it in targetState; n_2
 * kind 4 runs each step, posted as settleRunnable while isPosted.
 */
class SheetSettleRunnable(
    @JvmField val behavior: ConsentDialogView.SheetBehavior,
    @JvmField var targetState: Int
) {
    @JvmField
    var isPosted = false

    @JvmField
    val settleRunnable: Runnable = n_2(this, 4)
}
