// Stand-in for androidx.activity.result.contract.ActivityResultContracts (AndroidX Activity): the contracts the app launches (an activity for its result, the photo picker).
package androidx.activity.result.contract;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.PickVisualMediaRequest;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class ActivityResultContracts {
    private ActivityResultContracts() {
    }

    public static final class StartActivityForResult extends ActivityResultContract<Intent, ActivityResult> {
        @NonNull
        @Override
        public Intent createIntent(@NonNull Context context, @NonNull Intent input) {
            return input;
        }

        @NonNull
        @Override
        public ActivityResult parseResult(int resultCode, @Nullable Intent intent) {
            return new ActivityResult(resultCode, intent);
        }
    }

    /** Opens the system photo picker; the result is the picked item's Uri, or null when nothing was picked. */
    public static class PickVisualMedia extends ActivityResultContract<PickVisualMediaRequest, Uri> {
        @NonNull
        @Override
        public Intent createIntent(@NonNull Context context, @NonNull PickVisualMediaRequest input) {
            // Every type but ImageOnly becomes a type matching anything, and ACTION_PICK_IMAGES is
            // used on every device. AndroidX falls back to another picker where the system photo
            // picker is missing.
            String type = input.getMediaType() instanceof ImageOnly ? "image/*" : "*/*";
            return new Intent(MediaStore.ACTION_PICK_IMAGES).setType(type);
        }

        @Nullable
        @Override
        public final Uri parseResult(int resultCode, @Nullable Intent intent) {
            if (resultCode != Activity.RESULT_OK || intent == null) {
                return null;
            }
            if (intent.getData() != null) {
                return intent.getData();
            }
            return intent.getClipData() != null && intent.getClipData().getItemCount() > 0
                    ? intent.getClipData().getItemAt(0).getUri() : null;
        }

        public interface VisualMediaType {
        }

        public static final class ImageOnly implements VisualMediaType {
            public static final ImageOnly INSTANCE = new ImageOnly();

            private ImageOnly() {
            }
        }
    }
}
