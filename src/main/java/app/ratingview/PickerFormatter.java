/*
 * Three animation resource ids exposed as static fields under short names. The private constructor
 * prevents instances.
 */
package app.ratingview;

import com.norritec.meet.call.people.livechat.R;

/**
 * The star animations of the rating bar, as anim resource ids.
 */
public final class PickerFormatter {
    public static final int rotation = R.anim.glue_rating_rotation;
    public static final int scale_up = R.anim.glue_rating_scale_up;
    public static final int scale_down = R.anim.glue_rating_scale_down;

    private PickerFormatter() {
    }
}
