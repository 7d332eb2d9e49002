/*
 * Built from an MRAID recurrence JSON object; an expires value that does not parse makes the
 * constructor throw ParseException.
 */
package com.velvovik.adapters.exchange.rendering.sdk.calendar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.json.JSONObject;

import java.text.ParseException;

/**
 * How an MRAID calendar event repeats: its frequency ("daily", "weekly", "monthly", "yearly"),
 * every how many of those, and until when (null: no end).
 */
public class RecurrenceRule {
    @Nullable
    public final String frequency;
    public final int interval;
    @Nullable
    public final CalendarDate expires;

    public RecurrenceRule(@NonNull JSONObject json) throws ParseException {
        frequency = json.optString("frequency", null);
        // A missing interval, or one that is not a number, becomes 1 through optInt's fallback.
        interval = json.optInt("interval", 1);
        String until = json.optString("expires", null);
        // A missing or empty expires means there is no end date; any other value must parse.
        expires = until == null || until.isEmpty() ? null : new CalendarDate(until);
    }
}
