// Stand-in for com.facebook.login.B_2 (Facebook SDK, R8 name of its login manager): c is its preferences, where a logout stores that express login is not allowed.
package com.facebook.login;

import android.content.SharedPreferences;

public class B_2 {
    public SharedPreferences c;
}
