package imaging;

/**
 * Where a loaded drawable goes (an image view of an ad's layout); the image loader's callback
 * hands the drawable to it.
 */
public interface DrawableTarget {
}
