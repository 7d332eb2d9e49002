// Stand-in for Glide's GlideModule (Glide): the type a module named in the manifest must have (no members are called here).
package com.bumptech.glide.module;

public interface GlideModule {
}
