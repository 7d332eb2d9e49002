// Stand-in for com.google.firebase.analytics.FirebaseAnalytics (Firebase Analytics): keeps the events and user properties logged, sends nothing.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.firebase.FirebaseApp;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class FirebaseAnalytics {
    public static class Event {
        public static final String AD_IMPRESSION = "ad_impression";
        public static final String PURCHASE = "purchase";
    }

    public static class Param {
        public static final String AD_FORMAT = "ad_format";
        public static final String AD_PLATFORM = "ad_platform";
        public static final String AD_SOURCE = "ad_source";
        public static final String AD_UNIT_NAME = "ad_unit_name";
        public static final String CURRENCY = "currency";
        public static final String ITEM_CATEGORY = "item_category";
        public static final String ITEM_ID = "item_id";
        public static final String ITEM_NAME = "item_name";
        public static final String ITEMS = "items";
        public static final String PRICE = "price";
        public static final String QUANTITY = "quantity";
        public static final String TRANSACTION_ID = "transaction_id";
        public static final String VALUE = "value";
    }

    private final List<Pair<String, Bundle>> events = new ArrayList<>();
    private final Map<String, String> userProperties = new HashMap<>();

    private FirebaseAnalytics() {
    }

    @NonNull
    public static FirebaseAnalytics getInstance(@NonNull Context context) {
        return FirebaseApp.getInstance().getService(FirebaseAnalytics.class, app -> new FirebaseAnalytics());
    }

    public synchronized void logEvent(@NonNull String name, @Nullable Bundle params) {
        // Any name is kept as given; Firebase Analytics drops events with invalid names, such as
        // ones over 40 characters.
        events.add(Pair.create(name, params != null ? new Bundle(params) : null));
    }

    public synchronized void setUserProperty(@NonNull String name, @Nullable String value) {
        // A null value stays in the map as a null entry under the name, whereas Firebase Analytics
        // treats null as clearing the property.
        userProperties.put(name, value);
    }

    /** The events logged so far, oldest first. */
    @NonNull
    public synchronized List<Pair<String, Bundle>> getLoggedEvents() {
        return new ArrayList<>(events);
    }

    @NonNull
    public synchronized Map<String, String> getUserProperties() {
        return new HashMap<>(userProperties);
    }
}
