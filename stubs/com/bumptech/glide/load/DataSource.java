// Stand-in for com.bumptech.glide.load.DataSource (Glide): where a resource came from; here always local.
package com.bumptech.glide.load;

public enum DataSource {
    /**
     * Glide also has remote and cache sources; only LOCAL exists here.
     */
    LOCAL
}
