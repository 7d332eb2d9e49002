// Stand-in for Glide's GlideExperiments (Glide): the experiments switched on, as a map keyed by experiment class (none here).
package com.bumptech.glide;

import java.util.Collections;

public final class GlideExperiments {
    /** The map of experiments switched on. */
    public final Object target = Collections.emptyMap();
}
