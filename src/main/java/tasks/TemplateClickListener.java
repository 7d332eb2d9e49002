/*
 * Routes each click on a view to one of four target methods by kind. Kinds 0, 1 and 2 call a, b
 * and c, and any other kind calls d, each with the clicked view.
 */
package tasks;

import android.view.View;

import com.vallania.sdk.flow.components.video.template.p_2;

public final class TemplateClickListener implements View.OnClickListener {
    public final int kind;
    public final p_2 target;

    public TemplateClickListener(p_2 target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch(this.kind) {
            case 0:
                this.target.a(view);
                break;
            case 1:
                this.target.b(view);
                break;
            case 2:
                this.target.c(view);
                break;
            default:
                this.target.d(view);
        }

    }
}
