// Stand-in for androidx.core.app.ShareCompat (AndroidX Core): builds an ACTION_SEND intent and starts it through the system chooser.
package androidx.core.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class ShareCompat {
    private ShareCompat() {
    }

    public static class IntentBuilder {
        private final Context context;
        /**
         * No calling package or calling activity extras are added, unlike
         * ShareCompat.IntentBuilder.
         */
        private final Intent intent = new Intent(Intent.ACTION_SEND);
        private CharSequence chooserTitle;

        private IntentBuilder(@NonNull Context context) {
            this.context = context;
        }

        @NonNull
        public static IntentBuilder from(@NonNull Activity launchingActivity) {
            return new IntentBuilder(launchingActivity);
        }

        @NonNull
        public IntentBuilder setType(@Nullable String mimeType) {
            intent.setType(mimeType);
            return this;
        }

        @NonNull
        public IntentBuilder setChooserTitle(@Nullable CharSequence title) {
            chooserTitle = title;
            return this;
        }

        @NonNull
        public IntentBuilder setText(@NonNull CharSequence text) {
            intent.putExtra(Intent.EXTRA_TEXT, text);
            return this;
        }

        public void startChooser() {
            context.startActivity(Intent.createChooser(intent, chooserTitle));
        }
    }
}
