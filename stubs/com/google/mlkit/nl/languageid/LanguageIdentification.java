// Stand-in for com.google.mlkit.nl.languageid.LanguageIdentification (ML Kit Language ID): hands out the on-device language identifier.
package com.google.mlkit.nl.languageid;

import androidx.annotation.NonNull;

public final class LanguageIdentification {
    private LanguageIdentification() {
    }

    @NonNull
    public static LanguageIdentifier getClient() {
        return new LanguageIdentifier();
    }
}
