// Stand-in for com.yalantis.ucrop.UCropFragment (uCrop): the crop screen; only the view that blocks input while the editor works.
package com.yalantis.ucrop;

import android.view.View;

/**
 * Not a Fragment here.
 */
public class UCropFragment {
    public View e_3;
}
