// Stand-in for com.google.mlkit.nl.translate.TranslatorOptions (ML Kit Translation): the source and target language of a translator.
package com.google.mlkit.nl.translate;

import androidx.annotation.NonNull;

/**
 * The Builder's two language codes go unchanged, even if never set, into the fields the stub
 * Translator reads for its error message.
 */
public class TranslatorOptions {
    final String sourceLanguage;
    final String targetLanguage;

    TranslatorOptions(String sourceLanguage, String targetLanguage) {
        this.sourceLanguage = sourceLanguage;
        this.targetLanguage = targetLanguage;
    }

    public static class Builder {
        private String source;
        private String target;

        @NonNull
        public Builder setSourceLanguage(@NonNull String language) {
            source = language;
            return this;
        }

        @NonNull
        public Builder setTargetLanguage(@NonNull String language) {
            target = language;
            return this;
        }

        @NonNull
        public TranslatorOptions build() {
            return new TranslatorOptions(source, target);
        }
    }
}
