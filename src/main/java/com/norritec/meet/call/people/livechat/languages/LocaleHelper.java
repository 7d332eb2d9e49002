/*
 * Builds a context whose resources use a given language code. A null or empty code means "en". The
 * code also becomes the JVM default locale, and the layout direction follows it. The current
 * configuration is copied rather than changed, so only the returned context carries the new
 * language.
 */
package com.norritec.meet.call.people.livechat.languages;

import android.content.Context;
import android.content.res.Configuration;

import java.util.Locale;

/**
 * Applies a language code to a context, so its resources resolve in that language.
 */
public final class LocaleHelper {
    private LocaleHelper() {
    }

    public static Context setLocale(Context context, String language) {
        Locale locale = new Locale(language == null || language.isEmpty() ? "en" : language);
        Locale.setDefault(locale);
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.setLocale(locale);
        configuration.setLayoutDirection(locale);
        return context.createConfigurationContext(configuration);
    }
}
