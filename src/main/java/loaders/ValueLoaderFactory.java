package loaders;

/**
 * Makes loaders that turn a model of one class into data of another in memory (bytes,
 * buffers, files, strings); IDENTITY hands the model on unchanged.
 */
public class ValueLoaderFactory {
    public static final ValueLoaderFactory IDENTITY = new ValueLoaderFactory(0);

    public final int kind;

    public ValueLoaderFactory(int kind) {
        this.kind = kind;
    }
}
