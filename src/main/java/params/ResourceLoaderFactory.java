/*
 * Serves as both a transformer and a model loader factory that share one Resources object.
 * transform wraps a non-null resource in a DrawableResource built with those Resources, and
 * returns null for null input. createLoader chooses the inner loader by kind and always wraps it
 * in a ResourceLoader with the same Resources.
 */
package params;

import android.content.res.AssetFileDescriptor;
import android.content.res.Resources;
import android.net.Uri;

import java.io.InputStream;

import load.Options;

import engine.Resource;

import model.ModelLoader;
import model.ModelLoaderFactory;
import model.MultiModelLoaderFactory;
import model.ResourceLoader;
import model.UnitModelLoader;

import resource.DrawableResource;

/**
 * Wraps resources together with {@link Resources} and builds {@link ResourceLoader}s
 * chosen by {@code kind}.
 */
public final class ResourceLoaderFactory implements Transformer, ModelLoaderFactory {
  public final int kind;
  public final Resources resources;

  public ResourceLoaderFactory(Resources resources, int kind) {
    this.kind = kind;
    this.resources = resources;
  }

  @Override
  public Resource transform(Resource toTransform, Options options) {
    if (toTransform == null) {
      return null;
    }
    return new DrawableResource(resources, toTransform);
  }

  @Override
  public ModelLoader createLoader(MultiModelLoaderFactory multiFactory) {
    // Kind 1 builds a Uri-to-AssetFileDescriptor loader and kind 2 a Uri-to-InputStream loader.
    // Any other kind, including 0 or negative values, uses the shared UnitModelLoader instance.
    switch (this.kind) {
      case 1: {
        ModelLoader uriLoader = multiFactory.build(Uri.class, AssetFileDescriptor.class);
        Resources resources = this.resources;
        return new ResourceLoader(resources, uriLoader);
      }
      case 2: {
        ModelLoader uriLoader = multiFactory.build(Uri.class, InputStream.class);
        Resources resources = this.resources;
        return new ResourceLoader(resources, uriLoader);
      }
      default: {
        UnitModelLoader unitLoader = UnitModelLoader.INSTANCE;
        Resources resources = this.resources;
        return new ResourceLoader(resources, unitLoader);
      }
    }
  }
}
