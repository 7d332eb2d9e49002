// Stand-in for com.google.mlkit.nl.translate.TranslateLanguage (ML Kit Translation): the language codes that on-device translation takes.
package com.google.mlkit.nl.translate;

import androidx.annotation.Nullable;

import java.util.Arrays;
import java.util.List;

public final class TranslateLanguage {
    private static final List<String> LANGUAGES = Arrays.asList("af", "ar", "be", "bg", "bn", "ca", "cs", "cy", "da",
            "de", "el", "en", "eo", "es", "et", "fa", "fi", "fr", "ga", "gl", "gu", "he", "hi", "hr", "ht", "hu", "id",
            "is", "it", "ja", "ka", "kn", "ko", "lt", "lv", "mk", "mr", "ms", "mt", "nl", "no", "pl", "pt", "ro", "ru",
            "sk", "sl", "sq", "sv", "sw", "ta", "te", "th", "tl", "tr", "uk", "ur", "vi", "zh");

    private TranslateLanguage() {
    }

    /** The translation language of a BCP-47 tag, or null where no translation model takes it. */
    @Nullable
    public static String fromLanguageTag(String languageTag) {
        return LANGUAGES.contains(languageTag) ? languageTag : null;
    }
}
