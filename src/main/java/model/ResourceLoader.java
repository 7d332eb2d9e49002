package model;

import android.content.res.Resources;

/**
 * Loads an Android resource id by turning it into a resource Uri and handing that to uriLoader.
 */
public final class ResourceLoader implements ModelLoader {
    public final Resources resources;
    public final ModelLoader uriLoader;

    public ResourceLoader(Resources resources, ModelLoader uriLoader) {
        this.resources = resources;
        this.uriLoader = uriLoader;
    }
}
