/*
 * Mutable user targeting, shared through CAS.targetingOptions. The setters normalize input so the
 * getters return only valid values. Content URL, keywords and location are always null.
 */
package com.cleversolutions.ads;

import android.location.Location;

import androidx.annotation.Nullable;

import java.util.Set;

/**
 * What the app tells the ad networks about its user. Gender: 0 unknown, 1 male, 2 female; an age
 * of 0 is unknown.
 */
public final class TargetingOptions {
    private int age;
    private int gender;
    @Nullable
    private String userID;

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        // A negative age becomes 0 (unknown), so setAge(-5) stores 0.
        this.age = Math.max(age, 0);
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        // Any value other than 1 or 2, such as 3, is stored as 0 (unknown).
        this.gender = gender == 1 || gender == 2 ? gender : 0;
    }

    @Nullable
    public String getUserID() {
        return userID;
    }

    public void setUserID(@Nullable String userID) {
        // An empty ID is stored as null, so getUserID never returns an empty string.
        this.userID = userID == null || userID.isEmpty() ? null : userID;
    }

    /** The app sets no content URL. */
    @Nullable
    public String getContentUrl() {
        return null;
    }

    /** The app sets no keywords. */
    @Nullable
    public Set<String> getKeywords() {
        return null;
    }

    /** The app shares no location. */
    @Nullable
    public Location getLocation() {
        return null;
    }
}
