// Stand-in for com.bumptech.glide.k (Glide, R8 name of Registry): where the loaders, decoders, encoders, rewinders and transcoders of each model and resource class are registered; only the image header parsers are kept.
package com.bumptech.glide;

import java.util.ArrayList;
import java.util.List;

public class k {
    /** The image header parsers, guarded by this object's monitor. */
    public static final class HeaderParsers {
        public final List<Object> parsers = new ArrayList<>();
    }

    public final HeaderParsers g_3 = new HeaderParsers();

    /** The registered image header parsers, in order. */
    public List<Object> e() {
        synchronized (g_3) {
            return new ArrayList<>(g_3.parsers);
        }
    }

    /** Appends a model loader factory turning models of modelClass into data of dataClass. */
    public k a(Class<?> modelClass, Class<?> dataClass, Object factory) {
        // Ignores its arguments here, so nothing is ever registered; every such method here only
        // returns this, where Glide's Registry stores what it is given.
        return this;
    }

    /** Appends an encoder of dataClass data. */
    public k b(Class<?> dataClass, Object encoder) {
        return this;
    }

    /** Appends a resource encoder of resourceClass resources. */
    public k c(Class<?> resourceClass, Object encoder) {
        return this;
    }

    /** Appends a decoder of dataClass data into resourceClass resources, in the named bucket. */
    public k d(String bucket, Class<?> dataClass, Class<?> resourceClass, Object decoder) {
        return this;
    }

    /** Registers a data rewinder factory. */
    public k h(Object factory) {
        return this;
    }

    /** Registers a transcoder from resourceClass to transcodeClass. */
    public k i(Class<?> resourceClass, Class<?> transcodeClass, Object transcoder) {
        return this;
    }
}
