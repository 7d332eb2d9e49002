package loaders;

import android.content.res.AssetManager;

/**
 * Makes loaders of files under the app's assets; kind 0 opens file descriptors, 1 streams.
 */
public class AssetLoaderFactory {
    public final AssetManager assets;
    public final int kind;

    public AssetLoaderFactory(AssetManager assets, int kind) {
        this.assets = assets;
        this.kind = kind;
    }
}
