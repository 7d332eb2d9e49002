/*
 * Reads the signed-in user's stored country once and writes the resolved code over it only when
 * the value is missing or unusable. It needs a signed-in user and a known result; without either
 * it does nothing.
 */
package com.norritec.meet.call.people.livechat.utils;

import android.content.Context;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

/**
 * Fills Users/&lt;uid&gt;/country with the resolved ISO code when the profile has none yet; the
 * call screens show it through {@link CountryResolver#displayName(String)}.
 */
public final class CountryProfileWriter {
    private CountryProfileWriter() {
    }

    public static void backfillIfMissing(Context context, CountryResolver.Result result) {
        FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
        // An unknown result is never written, so a bad lookup cannot overwrite a stored country.
        if (user == null || result == null || !result.isKnown()) {
            return;
        }
        DatabaseReference country = FirebaseDatabase.getInstance().getReference("Users")
                .child(user.getUid()).child("country");
        // A single get(); no failure listener is attached, so a read that fails writes nothing.
        country.get().addOnSuccessListener(snapshot -> {
            Object value = snapshot.getValue();
            // String.valueOf also copes with a non-text stored value; anything normalise cannot
            // turn into a code gets replaced.
            if (value == null || CountryResolver.normalise(String.valueOf(value)) == null) {
                country.setValue(result.code);
            }
        });
    }
}
