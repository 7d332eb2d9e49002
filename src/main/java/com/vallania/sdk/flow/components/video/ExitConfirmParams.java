/*
 * Carries the presenter from showExitConfirm to the exit confirmation dialog.
 */
package com.vallania.sdk.flow.components.video;

public final class ExitConfirmParams {

    public final NativeVideoPresenter presenter;

    public ExitConfirmParams(NativeVideoPresenter presenter) {
        this.presenter = presenter;
    }
}
