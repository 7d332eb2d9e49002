// Stand-in for com.facebook.FacebookButtonBase (Facebook SDK, fields under their R8 names): the base of Facebook's buttons, which logs its analytics event and calls its listeners on a click.
package com.facebook;

import android.content.Context;
import android.view.View;
import android.widget.Button;

public class FacebookButtonBase extends Button {
    /** The class's companion, read to load the class. */
    public static final Object j_2 = new Object();

    /** The name of the analytics event a click logs. */
    public String c;

    /** The listener the SDK sets. */
    public View.OnClickListener d_3;

    /** The listener the app sets; it takes the place of d_3. */
    public View.OnClickListener e_3;

    public FacebookButtonBase(Context context) {
        super(context);
    }
}
