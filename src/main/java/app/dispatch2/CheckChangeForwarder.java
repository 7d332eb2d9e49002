package app.dispatch2;

import android.widget.CompoundButton;

import com.google.android.material.chip.Chip;
import com.norritec.meet.call.people.livechat.splashandnetwork.SplashScreen;

import kotlin.jvm.functions.Function1;

import yads.yt5;

/**
 * Checked-change listener that forwards the button and its new state,
 * together with the bound target, to the handler chosen by {@code kind}.
 */
public final class CheckChangeForwarder implements CompoundButton.OnCheckedChangeListener {

    public final Object target;
    public final int kind;

    public CheckChangeForwarder(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onCheckedChanged(CompoundButton p1, boolean p2) {
        // The target is cast according to kind: Function1 for kind 0, Chip for kind 1, and
        // SplashScreen for any other value. A target of the wrong type throws ClassCastException
        // on the first change.
        switch (kind) {
            case 0: yt5.a((Function1) target, p1, p2); break;
            case 1: Chip.a((Chip) target, p1, p2); break;
            default: SplashScreen.handleCheckedChange((SplashScreen) target, p1, p2); break;
        }
    }
}
