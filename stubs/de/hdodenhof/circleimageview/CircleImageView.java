// Stand-in for de.hdodenhof.circleimageview.CircleImageView (CircleImageView): an ImageView clipped to a circle.
package de.hdodenhof.circleimageview;

import android.content.Context;
import android.util.AttributeSet;
import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;

public class CircleImageView extends ImageView {
    public CircleImageView(Context context) {
        super(context);
        clipToCircle();
    }

    /**
     * Attributes reach only ImageView, so the library's border settings are ignored.
     */
    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        clipToCircle();
    }

    private void clipToCircle() {
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                int size = Math.min(view.getWidth(), view.getHeight());
                int left = (view.getWidth() - size) / 2;
                int top = (view.getHeight() - size) / 2;
                outline.setOval(left, top, left + size, top + size);
            }
        });
        setClipToOutline(true);
    }
}
