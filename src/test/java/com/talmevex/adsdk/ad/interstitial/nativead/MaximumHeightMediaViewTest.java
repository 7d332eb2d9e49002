/*
 * Checks that MaximumHeightMediaView caps its measured height: with no cap an exact 800 spec is
 * kept, and once setMaxHeight(500) is set the result is the smaller of the cap and the spec.
 */
package com.talmevex.adsdk.ad.interstitial.nativead;

import static org.junit.Assert.assertEquals;

import android.view.View.MeasureSpec;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MaximumHeightMediaViewTest {

    @Test
    public void aCapOnlyShrinksTheHeight() {
        MaximumHeightMediaView view = new MaximumHeightMediaView(RuntimeEnvironment.getApplication());
        int width = MeasureSpec.makeMeasureSpec(400, MeasureSpec.EXACTLY);

        view.measure(width, MeasureSpec.makeMeasureSpec(800, MeasureSpec.EXACTLY));
        assertEquals(800, view.getMeasuredHeight());

        // A spec of 800 against a cap of 500 gives 500, while 300 is already below the cap and
        // stays 300, so the cap never makes a view taller.
        view.setMaxHeight(500);
        view.measure(width, MeasureSpec.makeMeasureSpec(800, MeasureSpec.EXACTLY));
        assertEquals(500, view.getMeasuredHeight());
        view.measure(width, MeasureSpec.makeMeasureSpec(300, MeasureSpec.EXACTLY));
        assertEquals(300, view.getMeasuredHeight());
    }
}
