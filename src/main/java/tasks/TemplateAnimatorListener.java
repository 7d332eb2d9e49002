/*
 * Forwards each animation update to the target, passing the animator along. Kind 0 calls a, and
 * any other kind calls b.
 */
package tasks;

import android.animation.ValueAnimator;

import com.vallania.sdk.flow.components.video.template.p_2;

public final class TemplateAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final int kind;
    public final p_2 target;

    public TemplateAnimatorListener(p_2 target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        switch(this.kind) {
            case 0:
                this.target.a(animator);
                break;
            default:
                this.target.b(animator);
        }

    }
}
