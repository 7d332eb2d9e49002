package model;

/**
 * Makes a ModelLoader, using the factory of all registered loaders for the loaders it wraps.
 */
public interface ModelLoaderFactory {
    ModelLoader createLoader(MultiModelLoaderFactory multiFactory);
}
