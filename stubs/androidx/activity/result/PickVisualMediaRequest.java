// Stand-in for androidx.activity.result.PickVisualMediaRequest (AndroidX Activity): which kind of media the photo picker offers.
package androidx.activity.result;

import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class PickVisualMediaRequest {
    @Nullable
    private final ActivityResultContracts.PickVisualMedia.VisualMediaType mediaType;

    private PickVisualMediaRequest(@Nullable ActivityResultContracts.PickVisualMedia.VisualMediaType mediaType) {
        this.mediaType = mediaType;
    }

    @Nullable
    public ActivityResultContracts.PickVisualMedia.VisualMediaType getMediaType() {
        return mediaType;
    }

    public static final class Builder {
        /**
         * Left unset, the type stays null here, while AndroidX defaults it to ImageAndVideo.
         */
        @Nullable
        private ActivityResultContracts.PickVisualMedia.VisualMediaType mediaType;

        @NonNull
        public Builder setMediaType(@NonNull ActivityResultContracts.PickVisualMedia.VisualMediaType mediaType) {
            this.mediaType = mediaType;
            return this;
        }

        @NonNull
        public PickVisualMediaRequest build() {
            return new PickVisualMediaRequest(mediaType);
        }
    }
}
