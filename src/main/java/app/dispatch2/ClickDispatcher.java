/*
 * Sends a view click to one of four static handlers picked by the selector fixed at construction;
 * the clicked view is forwarded unchanged and nothing is returned.
 */
package app.dispatch2;

import android.view.View;

import com.vallania.sdk.flow.components.BaseBannerContainer;

import yads.xu5;

public final class ClickDispatcher implements View.OnClickListener {

    // Index of the handler that onClick() calls.
    public final int selector;

    public ClickDispatcher(int selector) {
        this.selector = selector;
    }

    @Override
    public final void onClick(View view) {
        switch (this.selector) {
            case 0:
                xu5.c(view);
                return;
            case 1:
                BaseBannerContainer.a(view);
                return;
            case 2:
                com.vallania.sdk.flow.components.banner.g.e(view);
                return;
            // Selector 3 and any other unlisted value, negatives included, reach this handler.
            default:
                com.vallania.sdk.flow.components.video.a_2.g(view);
                return;
        }
    }
}
