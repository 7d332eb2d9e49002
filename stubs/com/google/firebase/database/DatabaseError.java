// Stand-in for com.google.firebase.database.DatabaseError (Firebase Realtime Database): a failed operation's code and message.
package com.google.firebase.database;

import androidx.annotation.NonNull;

/**
 * Only a message is held, whereas Firebase's DatabaseError also has getCode() and toException().
 */
public class DatabaseError {
    private final String message;

    private DatabaseError(String message) {
        this.message = message;
    }

    @NonNull
    public static DatabaseError fromException(@NonNull Throwable e) {
        return new DatabaseError("User code threw an exception: " + e);
    }

    @NonNull
    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return "DatabaseError: " + message;
    }
}
