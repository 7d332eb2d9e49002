// Stand-in for com.facebook.AuthenticationToken (Facebook SDK): a signed-in user's OpenID token, kept as its JSON.
package com.facebook;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.Serializable;

public class AuthenticationToken implements Serializable {
    private final String json;

    public AuthenticationToken(String json) {
        this.json = json;
    }

    /** The token as JSON, as it is cached. */
    public JSONObject c() throws JSONException {
        return new JSONObject(json);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof AuthenticationToken && json.equals(((AuthenticationToken) other).json);
    }

    @Override
    public int hashCode() {
        return json.hashCode();
    }
}
