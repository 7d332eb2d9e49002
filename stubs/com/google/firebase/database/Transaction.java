// Stand-in for com.google.firebase.database.Transaction (Firebase Realtime Database): the commit or abort answer of a transaction handler.
package com.google.firebase.database;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Result carries the commit flag and the tree taken from the handler's MutableData; abort carries
 * null.
 */
public class Transaction {
    public interface Handler {
        @NonNull
        Result doTransaction(@NonNull MutableData currentData);

        void onComplete(@Nullable DatabaseError error, boolean committed, @Nullable DataSnapshot currentData);
    }

    public static class Result {
        private final boolean success;
        private final Object node;

        private Result(boolean success, Object node) {
            this.success = success;
            this.node = node;
        }

        public boolean isSuccess() {
            return success;
        }

        Object node() {
            return node;
        }
    }

    private Transaction() {
    }

    @NonNull
    public static Result success(@NonNull MutableData resultData) {
        return new Result(true, resultData.holder().root);
    }

    @NonNull
    public static Result abort() {
        return new Result(false, null);
    }
}
