package imaging;

import androidx.annotation.Nullable;

/**
 * Told when the image editor closes or fails.
 */
public interface ImageStateListener {
    void onEditorClosed();

    void reportError(@Nullable Exception exception);
}
