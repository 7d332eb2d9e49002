/*
 * translate reads the target language from SharedPrefManager and finds the source with
 * detectLanguage. Only then does it call runTranslation, which downloads the model if needed and
 * translates. Each stage reports through the same callback, so a call ends in one onSuccess or one
 * onFailure. Translators are cached per source and target pair in this one shared instance.
 */
package com.norritec.meet.call.people.livechat.messages.utils;

import android.content.Context;

import com.google.mlkit.nl.languageid.LanguageIdentification;
import com.google.mlkit.nl.languageid.LanguageIdentifier;
import com.google.mlkit.nl.translate.TranslateLanguage;
import com.google.mlkit.nl.translate.Translation;
import com.google.mlkit.nl.translate.Translator;
import com.google.mlkit.nl.translate.TranslatorOptions;
import com.norritec.meet.call.people.livechat.languages.SharedPrefManager;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Translates received chat messages into the app language on the device (ML Kit language id and
 * translation). Detection answers "?" when the language cannot be told. Failures are reported as
 * "empty_text", "unknown_language", "already_same_language", "model_unavailable" or
 * "translation_failed".
 */
public class TranslationManager {

    public interface DetectCallback {
        void onDetected(String langCode);
    }

    public interface TranslateCallback {
        void onSuccess(String translatedText, String detectedSource);

        void onFailure(String error);
    }

    /**
     * The tag the identifier returns when it cannot decide; it is mapped to "?" before callers see
     * it.
     */
    private static final String UNDETERMINED = "und";
    private static TranslationManager instance;

    private final LanguageIdentifier identifier = LanguageIdentification.getClient();
    /**
     * Keyed "source>target", e.g. "es>en", so each language pair builds one Translator and reuses
     * it. Entries are never removed.
     */
    private final Map<String, Translator> translators = new HashMap<>();

    private TranslationManager() {
    }

    /**
     * synchronized, so concurrent first calls still create only one instance.
     */
    public static synchronized TranslationManager getInstance() {
        if (instance == null) instance = new TranslationManager();
        return instance;
    }

    /** Answers on the main thread with a language code, or "?" when it cannot be told. */
    public void detectLanguage(String text, DetectCallback callback) {
        if (text == null || text.trim().isEmpty()) {
            callback.onDetected("?");
            return;
        }
        identifier.identifyLanguage(text)
                .addOnSuccessListener(tag -> callback.onDetected(
                        tag == null || UNDETERMINED.equals(tag) ? "?" : tag))
                .addOnFailureListener(e -> callback.onDetected("?"));
    }

    public void translate(Context context, String text, TranslateCallback callback) {
        if (text == null || text.trim().isEmpty()) {
            callback.onFailure("empty_text");
            return;
        }
        String target = SharedPrefManager.getLanguage(context);
        // With no saved language the target falls back to English. The code is lowercased, so a
        // saved "EN" becomes "en".
        if (target == null || target.isEmpty()) target = "en";
        String targetLang = target.toLowerCase(Locale.ROOT);
        detectLanguage(text, source -> {
            if ("?".equals(source)) {
                callback.onFailure("unknown_language");
            } else if (source.equalsIgnoreCase(targetLang)) {
                callback.onFailure("already_same_language");
            } else {
                runTranslation(text, source, targetLang, callback);
            }
        });
    }

    private void runTranslation(String text, String source, String target, TranslateCallback callback) {
        // Maps the detected tag to a language ML Kit can translate. null means there is no model
        // for it, and that is reported like an undetected language.
        String sourceLang = TranslateLanguage.fromLanguageTag(source);
        if (sourceLang == null) {
            callback.onFailure("unknown_language");
            return;
        }
        Translator translator = translators.computeIfAbsent(sourceLang + ">" + target,
                k -> Translation.getClient(new TranslatorOptions.Builder()
                        .setSourceLanguage(sourceLang)
                        .setTargetLanguage(target)
                        .build()));
        // The model must be on the device before translate runs. A download failure reports
        // model_unavailable, and translate is never attempted. Success goes through
        // TranslationSuccessListener; failures call the callback directly.
        translator.downloadModelIfNeeded()
                .addOnSuccessListener(unused -> translator.translate(text)
                        .addOnSuccessListener(new TranslationSuccessListener(callback, source))
                        .addOnFailureListener(e -> callback.onFailure("translation_failed")))
                .addOnFailureListener(e -> callback.onFailure("model_unavailable"));
    }
}
