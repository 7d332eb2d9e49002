// Stand-in for com.google.mlkit.nl.languageid.LanguageIdentifier (ML Kit Language ID): holds no language model, so every text is answered "und" (undetermined).
package com.google.mlkit.nl.languageid;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class LanguageIdentifier {
    LanguageIdentifier() {
    }

    @NonNull
    public Task<String> identifyLanguage(@NonNull String text) {
        // The text is ignored, while the real identifier answers "und" only when unsure.
        return Tasks.forResult("und");
    }
}
