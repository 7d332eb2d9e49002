/*
 * Seeds activeUsers lastActive times of different ages, with names under Users, and runs
 * ActiveUsersListLoader once for the recent tab and once for the online tab. The recent list is
 * expected to hold uma (30 s old) and then vic (2 h old), newest first, without old at 9 h or the
 * signed-in user. The online list is expected to keep only uma. Each run goes through load, which
 * waits on the main looper until names are resolved.
 */
package com.norritec.meet.call.people.livechat.messages.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import androidx.annotation.NonNull;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.FirebaseDatabase;
import com.norritec.meet.call.people.livechat.messages.model.ActiveUserModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The recent and online tabs' lists, from activeUsers/<uid>/lastActive and Users/<uid>. */
@RunWith(RobolectricTestRunner.class)
public class ActiveUsersListLoaderTest {

    @Test
    public void recentTabListsUsersOfTheLastHoursAndOnlineTabOnlyThoseActiveNow() {
        Application app = RuntimeEnvironment.getApplication();
        FirebaseAuth.getInstance().signInAnonymously();
        String me = FirebaseAuth.getInstance().getUid();
        long now = System.currentTimeMillis();
        Map<String, Object> seed = new HashMap<>();
        seed.put("activeUsers/uma/lastActive", now - 30_000L);
        seed.put("activeUsers/vic/lastActive", now - 2 * 60 * 60_000L);
        seed.put("activeUsers/old/lastActive", now - 9 * 60 * 60_000L);
        // The signed-in user is the most recently active, so a recent-list size of 2 shows the
        // loader leaves the caller out.
        seed.put("activeUsers/" + me + "/lastActive", now);
        seed.put("Users/uma/name", "Uma");
        seed.put("Users/vic/name", "Vic");
        seed.put("Users/old/name", "Old");
        FirebaseDatabase.getInstance().getReference().updateChildren(seed);
        ShadowLooper.idleMainLooper();

        List<ActiveUserModel> recent = load(app, false);
        assertEquals(2, recent.size());
        assertEquals("Uma", recent.get(0).name);
        // uma, active 30 s ago, is flagged online; vic, at two hours, appears in the recent list
        // but not the online one.
        assertTrue(recent.get(0).isOnline);
        assertEquals("Vic", recent.get(1).name);

        List<ActiveUserModel> online = load(app, true);
        assertEquals(1, online.size());
        assertEquals("uma", online.get(0).uid);
        assertEquals("Uma", online.get(0).name);
    }

    /**
     * Collects every list passed to onLoaded, since the loader may report more than once. It polls
     * up to 300 rounds of 10 ms until the latest list is non-empty and free of placeholder names.
     * Then it cancels the loader and returns the latest list. An onError call fails the test.
     */
    private static List<ActiveUserModel> load(Application app, boolean online) {
        List<List<ActiveUserModel>> results = new ArrayList<>();
        ActiveUsersListLoader.Callback callback = new ActiveUsersListLoader.Callback() {
            @Override
            public void onLoaded(@NonNull List<ActiveUserModel> users) {
                results.add(users);
            }

            @Override
            public void onError() {
                throw new AssertionError("load failed");
            }
        };
        ActiveUsersListLoader loader = new ActiveUsersListLoader();
        if (online) {
            loader.loadOnlineUsers(app, 50, callback);
        } else {
            loader.loadRecentUsers(app, 50, callback);
        }
        for (int i = 0; i < 300 && (results.isEmpty() || hasPlaceholder(results.get(results.size() - 1))); i++) {
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        loader.cancel();
        assertTrue(!results.isEmpty());
        return results.get(results.size() - 1);
    }

    /**
     * True when an entry still carries the name "User", or when the list is empty, so the wait in
     * load continues until real names have arrived.
     */
    private static boolean hasPlaceholder(List<ActiveUserModel> users) {
        for (ActiveUserModel u : users) {
            if ("User".equals(u.name)) return true;
        }
        return users.isEmpty();
    }
}
