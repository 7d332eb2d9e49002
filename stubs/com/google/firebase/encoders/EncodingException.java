// Stand-in for com.google.firebase.encoders.EncodingException (Firebase Encoders): thrown when a value cannot be encoded.
package com.google.firebase.encoders;

public class EncodingException extends RuntimeException {
    public EncodingException(String message) {
        super(message);
    }
}
