// Stand-in for com.google.firebase.database.DatabaseException (Firebase Realtime Database): thrown for bad paths, values and conversions.
package com.google.firebase.database;

public class DatabaseException extends RuntimeException {
    public DatabaseException(String message) {
        super(message);
    }

    public DatabaseException(String message, Throwable cause) {
        super(message, cause);
    }
}
