// Stand-in for com.applovin.impl.privacy.cmp.a_2 (AppLovin SDK, R8-renamed class): only the members the glue classes call; they do nothing.
package com.applovin.impl.privacy.cmp;

import com.applovin.impl.m0_2;
import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;

public class a_2 {
    public static class a_3 {
    }

    public static void e(a_2 a_2, a_3 a_3, FormError formError, m0_2 m0_2, ConsentForm consentForm) {
    }

    public static void f(com.applovin.impl.m0_2 state, a_3 listener, a_2 target, com.google.android.ump.FormError error) {
    }
}
