package loaders;

/**
 * Makes loaders that turn a model into a stream through the loaders the wrapped factory makes.
 */
public class ModelLoaderFactory {
    public final ValueLoaderFactory wrapped;

    public ModelLoaderFactory(ValueLoaderFactory wrapped) {
        this.wrapped = wrapped;
    }
}
