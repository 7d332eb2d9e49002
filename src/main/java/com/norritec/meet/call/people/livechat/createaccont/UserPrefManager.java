/*
 * Wraps one private SharedPreferences file holding five string values for the current user.
 * saveUser always writes all five together, so a caller changing one value must pass the other
 * four back as read from the getters. Each getter returns an empty string for a key that is not
 * present.
 */
package com.norritec.meet.call.people.livechat.createaccont;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The signed-in user's own profile as the screens show it. It lives in the "Meeto" preferences,
 * where the call matcher also reads "Gender".
 */
public class UserPrefManager {
    private static final String PREFS_NAME = "Meeto";
    private static final String KEY_NAME = "Name";
    private static final String KEY_GENDER = "Gender";
    private static final String KEY_AGE = "Age";
    private static final String KEY_TOKEN = "Token";
    private static final String KEY_AVATAR = "Avatar";

    private final SharedPreferences prefs;

    public UserPrefManager(Context context) {
        // Uses the application context so the instance holds no reference to the activity that
        // created it.
        prefs = context.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public void saveUser(String name, String gender, String age, String token, String avatar) {
        // One editor writes all five keys together, and apply() saves them in the background; a
        // null argument removes its key, after which the getter returns "".
        prefs.edit()
                .putString(KEY_NAME, name)
                .putString(KEY_GENDER, gender)
                .putString(KEY_AGE, age)
                .putString(KEY_TOKEN, token)
                .putString(KEY_AVATAR, avatar)
                .apply();
    }

    public String getName() {
        return prefs.getString(KEY_NAME, "");
    }

    public String getGender() {
        return prefs.getString(KEY_GENDER, "");
    }

    public String getAge() {
        return prefs.getString(KEY_AGE, "");
    }

    public String getToken() {
        return prefs.getString(KEY_TOKEN, "");
    }

    public String getAvatar() {
        return prefs.getString(KEY_AVATAR, "");
    }
}
