// Stand-in for com.vallania.sdk.base.common.pop.a_2 (vallania ad SDK, R8-renamed class): only the members the glue classes call; they do nothing.
package com.vallania.sdk.base.common.pop;

import android.content.Context;
import android.view.View;

public class a_2 {
    public void a(Context context, View view) {
    }
}
