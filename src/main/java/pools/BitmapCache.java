package pools;

/**
 * The pool that bitmaps of finished resources go back to; bitmaps are not reused here.
 */
public class BitmapCache {
}
