// Stand-in for com.google.firebase.sessions.SessionData (Firebase): only the members the glue classes call; they do nothing and return empty values.
package com.google.firebase.sessions;

public class SessionData {
    public static Object a() {
        return null;
    }
}
