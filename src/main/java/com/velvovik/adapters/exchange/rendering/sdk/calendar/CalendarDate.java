/*
 * Parses a date string by trying a fixed list of patterns in order, and keeps the first result
 * that succeeds.
 */
package com.velvovik.adapters.exchange.rendering.sdk.calendar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * A date of an MRAID calendar event, in one of the W3C forms a creative may give: with minutes,
 * with seconds, or the day alone.
 */
public class CalendarDate {
    /**
     * Order matters: SimpleDateFormat.parse accepts a matching prefix, so a day-only pattern
     * placed first would match the start of a full timestamp and drop its time.
     */
    private static final String[] FORMATS = {"yyyy-MM-dd'T'HH:mmXXX", "yyyy-MM-dd'T'HH:mm:ssXXX", "yyyy-MM-dd"};

    @NonNull
    public final Date date;

    public CalendarDate(@Nullable String text) throws ParseException {
        // Null and empty text are rejected at once, with error offset 0.
        if (text == null || text.isEmpty()) throw new ParseException("No date", 0);
        Date parsed = null;
        for (String format : FORMATS) {
            try {
                // A new formatter is made on each try, with Locale.US so parsing does not follow
                // the device locale. Each miss throws and the loop moves to the next pattern.
                parsed = new SimpleDateFormat(format, Locale.US).parse(text);
                break;
            } catch (ParseException ignored) {
            }
        }
        if (parsed == null) throw new ParseException("Unparseable date: " + text, 0);
        date = parsed;
    }
}
