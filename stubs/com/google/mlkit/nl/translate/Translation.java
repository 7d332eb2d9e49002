// Stand-in for com.google.mlkit.nl.translate.Translation (ML Kit Translation): hands out an on-device translator for a language pair.
package com.google.mlkit.nl.translate;

import androidx.annotation.NonNull;

public final class Translation {
    private Translation() {
    }

    @NonNull
    public static Translator getClient(@NonNull TranslatorOptions options) {
        return new Translator(options);
    }
}
