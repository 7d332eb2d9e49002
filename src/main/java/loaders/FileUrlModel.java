package loaders;

/**
 * A model that names an image by a file URL.
 */
public class FileUrlModel {
}
