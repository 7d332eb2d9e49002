// Stand-in for com.airbnb.lottie.LottieCompositionFactory (Lottie, R8-outlined member): the glue classes' stream call does nothing.
package com.airbnb.lottie;

import java.io.InputStream;

public class LottieCompositionFactory {
    public static void g(boolean z, InputStream inputStream) {
    }
}
