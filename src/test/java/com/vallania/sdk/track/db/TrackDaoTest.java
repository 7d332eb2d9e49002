/*
 * Runs the SQLite DAOs against a fresh helper in every test. TrackDao gets a full cycle for
 * tracking events: save, newest-first query, mark as sent, reset and delete. CampaignDao gets the
 * same for stored ad responses: insert, valid-by-unit query, status change, delete by unit and a
 * price query. DatabaseHelper keeps a static instance, which setup closes and clears before each
 * test.
 */
package com.vallania.sdk.track.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.vallania.sdk.base.common.DatabaseHelper;
import com.vallania.sdk.base.common.campaign.db.CampaignDao;
import com.vallania.sdk.base.network.AdResponse;
import com.vallania.sdk.track.TrackEvent;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class TrackDaoTest {

    @Before
    public void freshDatabase() {
        // Closing releases the open database. Clearing the static field keeps a helper tied to an
        // earlier test's application from being reused.
        if (DatabaseHelper.instance != null) DatabaseHelper.instance.close();
        DatabaseHelper.instance = null;
    }

    /**
     * Only id and storage time vary between events; pid "123" in the event data checks that JSON
     * survives storage.
     */
    static TrackEvent event(String id, long time) throws Exception {
        TrackEvent event = new TrackEvent();
        event.eventId = id;
        event.eventName = "track_imp";
        event.sessionId = "s1";
        event.eventStorageTime = time;
        event.eventData = new JSONObject().put("pid", "123");
        return event;
    }

    @Test
    public void eventsAreStoredMarkedResetAndDeleted() throws Exception {
        TrackDao dao = new TrackDao(RuntimeEnvironment.getApplication());
        ArrayList<TrackEvent> events = new ArrayList<>();
        events.add(event("a", 1000));
        events.add(event("b", 2000));
        dao.saveEvents(events);

        // Newest storage time comes first: "b" (2000) before "a" (1000), both within the limit of
        // 10.
        ArrayList<TrackEvent> stored = dao.queryEvents(10);
        assertEquals(2, stored.size());
        assertEquals("b", stored.get(0).eventId);
        assertEquals("123", stored.get(1).eventData.getString("pid"));

        // Marking "b" as sent hides it from queryEvents, leaving only "a".
        dao.markEventsSent(new ArrayList<>(Collections.singletonList(stored.get(0))));
        assertEquals(1, dao.queryEvents(10).size());

        // resetReportingEvents makes the marked event visible again, so both come back.
        dao.resetReportingEvents();
        assertEquals(2, dao.queryEvents(10).size());

        // Deleting by the original list removes both rows, even though the events were never
        // re-read.
        dao.deleteEvents(events);
        assertTrue(dao.queryEvents(0).isEmpty());
    }

    @Test
    public void campaignsAreValidUntilUsedOrExpired() {
        CampaignDao dao = new CampaignDao(RuntimeEnvironment.getApplication());
        AdResponse ad = new AdResponse();
        ad.setRequestId("req-1");
        ad.setId("req-1");
        ad.setAdUnitId("123");
        ad.setStatus(1);
        // Expiry 3600 counted from a create time of now keeps the ad valid for the queries below.
        ad.setExpire(3600);
        ad.setPrice(2.0);
        ad.setCreateTime(System.currentTimeMillis());
        // insert returns the new row id, so a positive value means the row was written.
        assertTrue(dao.insert(ad) > 0);

        // Up to 5 ads for unit "123"; status 1 and an unexpired time make this one valid.
        ArrayList<AdResponse> valid = dao.queryValidByUnit(5, "123");
        assertEquals(1, valid.size());
        assertEquals("req-1", valid.get(0).getId());

        // Status 2 takes the ad out of the valid set, though its row still exists until the
        // delete.
        dao.updateStatus(2, "req-1");
        assertTrue(dao.queryValidByUnit(5, "123").isEmpty());
        // After the unit's rows are deleted, queryTopByPrice finds nothing either.
        dao.deleteByUnitId("123");
        assertTrue(dao.queryTopByPrice(5).isEmpty());
    }
}
