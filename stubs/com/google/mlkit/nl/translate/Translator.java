// Stand-in for com.google.mlkit.nl.translate.Translator (ML Kit Translation): holds no translation models and does no machine translation; a model download and every translate() fail.
package com.google.mlkit.nl.translate;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class Translator {
    private final TranslatorOptions options;

    Translator(TranslatorOptions options) {
        this.options = options;
    }

    @NonNull
    public Task<Void> downloadModelIfNeeded() {
        return Tasks.forException(new IllegalStateException(
                "No translation model for " + options.sourceLanguage + " to " + options.targetLanguage));
    }

    @NonNull
    public Task<String> translate(@NonNull String text) {
        return Tasks.forException(new IllegalStateException("Translation model not downloaded"));
    }
}
