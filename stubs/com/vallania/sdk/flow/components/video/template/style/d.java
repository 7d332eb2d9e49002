// Stand-in for com.vallania.sdk.flow.components.video.template.style.d (vallania ad SDK, R8-renamed class): only the members the glue classes call; they do nothing and return empty values.
package com.vallania.sdk.flow.components.video.template.style;

import android.view.View;
import com.vallania.sdk.flow.components.video.template.style.model.b_2;
import com.vallania.sdk.flow.components.video.template.style.model.c;

public class d {
    public void a(View view, b_2 style, c animation) {
    }
}
