/*
 * Checks RtdbCatalogCache's two stores, the profile list and the fake-call list, which are kept in
 * SharedPreferences and count as fresh while they hold saved text. The profile store is wiped by
 * hand to show that freshness follows the file, and the fake-call list is read back from the file
 * and key FreeVideoCall uses.
 */
package com.norritec.meet.call.people.livechat.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RtdbCatalogCacheTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void savedProfilesAreFreshUntilTheirFileIsWiped() {
        // Nothing saved yet: not fresh, and the getter returns null rather than an empty string.
        assertFalse(RtdbCatalogCache.hasFreshGirlsProfiles(context));
        assertNull(RtdbCatalogCache.getGirlsProfilesJson(context));

        RtdbCatalogCache.saveGirlsProfilesJson(context, "[{\"name\":\"Ana\"}]");
        assertTrue(RtdbCatalogCache.hasFreshGirlsProfiles(context));
        assertEquals("[{\"name\":\"Ana\"}]", RtdbCatalogCache.getGirlsProfilesJson(context));
        // Saving profiles leaves the fake-call store untouched.
        assertFalse(RtdbCatalogCache.hasFreshFakeCall(context));

        // The screens' refresh wipes this file to force the next load from the database.
        context.getSharedPreferences("girls_profiles_cache_v1", Context.MODE_PRIVATE).edit().clear().commit();
        // Clearing the preference file is enough to lose freshness; no time stamp has to run out.
        assertFalse(RtdbCatalogCache.hasFreshGirlsProfiles(context));
    }

    @Test
    public void fakeCallListIsKeptWhereFreeVideoCallReadsIt() {
        RtdbCatalogCache.saveFakeCallJson(context, "[{\"video\":\"https://example.org/a.mp4\"}]");

        assertTrue(RtdbCatalogCache.hasFreshFakeCall(context));
        // The value is stored verbatim in the FakeCallCache file under FakeCallList, the file
        // RandomCallTest also reads its CurrentIndex from.
        assertEquals("[{\"video\":\"https://example.org/a.mp4\"}]", context
                .getSharedPreferences("FakeCallCache", Context.MODE_PRIVATE).getString("FakeCallList", null));
    }
}
