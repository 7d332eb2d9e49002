// Stand-in for com.vallania.sdk.flow.components.video.template.p_2 (vallania ad SDK, R8-renamed class): only the members the glue classes call; they do nothing and return empty values.
package com.vallania.sdk.flow.components.video.template;

import android.animation.ValueAnimator;
import android.view.View;

public class p_2 {
    public void a(ValueAnimator valueAnimator) {
    }

    public void a(View view) {
    }

    public void b(ValueAnimator valueAnimator) {
    }

    public void b(View view) {
    }

    public void c(View view) {
    }

    public void d(View view) {
    }

    public void a(android.webkit.WebView webView, int value) {
    }
}
