/*
 * Writes count profiles, numbered from 0, into the GirlsProfiles node and waits for the writes to
 * apply, so screens opened afterwards read them.
 */
package com.norritec.meet.call.people.livechat.activities;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import java.util.HashMap;
import java.util.Map;

/** Profiles of the GirlsProfiles catalogue, put into the database as the app's backend holds them. */
final class HomeTestData {
    private HomeTestData() {
    }

    /**
     * Profile i gets the name Girl i, the age 20 + i and two pictures. Its key is zero-padded to
     * two digits, so girl09 sorts before girl10 and the key order matches i for counts up to 100.
     */
    static void seedProfiles(int count) {
        DatabaseReference profiles = FirebaseDatabase.getInstance().getReference("GirlsProfiles");
        for (int i = 0; i < count; i++) {
            Map<String, Object> profile = new HashMap<>();
            profile.put("name", "Girl" + i);
            profile.put("country", "Spain");
            profile.put("image", "profile_images/girl" + i + ".jpg");
            profile.put("video", "https://videos.example.org/girl" + i + ".mp4");
            profile.put("age", 20 + i);
            profile.put("about", "Hi, I am Girl" + i);
            Map<String, String> pictures = new HashMap<>();
            pictures.put("p1", "pictures/girl" + i + "_1.jpg");
            pictures.put("p2", "pictures/girl" + i + "_2.jpg");
            profile.put("pictures", pictures);
            profiles.child(String.format("girl%02d", i)).setValue(profile);
        }
        // Draining the main looper applies the queued setValue calls before the caller opens a
        // screen.
        shadowOf(getMainLooper()).idle();
    }
}
