/*
 * Checks the call history store and its screen against a fresh Robolectric application. The first
 * test feeds CallHistoryDatabase repeated matches and duration updates for one partner and expects
 * them merged into one row. The second seeds two rows, opens CallHistoryActivity and clicks its
 * row delete and clear-all buttons, reading the database after each click to see the change land.
 */
package com.norritec.meet.call.people.livechat.webrtc.history;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import com.norritec.meet.call.people.livechat.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CallHistoryTest {
    /**
     * The Robolectric application context, passed to every database call so the store and the
     * activity read the same data.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Builds a matched-partner record in which only uid, name and time vary between calls; every
     * other field is the same fixed value.
     */
    private static CallHistory matched(String uid, String name, long time) {
        CallHistory history = new CallHistory(name, "empty profile", "female", "24", time, "00:00");
        history.setCountry("Norway");
        history.setPartnerUid(uid);
        return history;
    }

    @Test
    public void aPartnerMetAgainIsOneRowCountingTheCallsWithTheLastDuration() {
        // Times are offsets from now, so their order is fixed: Ana's last duration update at now
        // is newer than Bo's match at now - 5 000.
        long now = System.currentTimeMillis();
        CallHistoryDatabase.upsertMatchedPartner(context, matched("uid-ana", "Ana", now - 60_000));
        CallHistoryDatabase.updateLastCallDuration(context, "uid-ana", "Ana", "01:10", now - 50_000);
        CallHistoryDatabase.upsertMatchedPartner(context, matched("uid-ana", "Ana", now - 10_000));
        CallHistoryDatabase.updateLastCallDuration(context, "uid-ana", "Ana", "00:42", now);
        CallHistoryDatabase.upsertMatchedPartner(context, matched("uid-bo", "Bo", now - 5_000));

        List<CallHistory> all = CallHistoryDatabase.getAll(context);
        assertEquals(2, all.size());
        // Rows come newest first: Ana's row carries time now from the final duration update, which
        // beats Bo's now - 5 000.
        CallHistory ana = all.get(0);
        assertEquals("Ana", ana.getName());
        // Two matches and two duration updates for the same uid give one row with callCount 2 and
        // the latest duration, 00:42 rather than 01:10.
        assertEquals(2, ana.getCallCount());
        assertEquals("00:42", ana.getDuration());
        assertEquals(now, ana.getTime());
        assertEquals("Bo", all.get(1).getName());
    }

    @Test
    public void historyScreenListsCallsAndDeletesThem() {
        long now = System.currentTimeMillis();
        CallHistoryDatabase.upsertMatchedPartner(context, matched("uid-cy", "Cy", now - 1000));
        CallHistoryDatabase.upsertMatchedPartner(context, matched("uid-di", "Di", now));
        // setup() takes the activity through create, start and resume, so the list is filled and
        // laid out before its children are read.
        CallHistoryActivity activity = Robolectric.buildActivity(CallHistoryActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.callHistoryRecycler);
        assertEquals(2, list.getAdapter().getItemCount());
        View first = list.getChildAt(0);
        // Di, matched at now, is newer than Cy at now - 1000, so Di is the first row.
        assertEquals("Di", ((TextView) first.findViewById(R.id.nameText)).getText().toString());
        // Only the first row shows a section header; the second row's header is hidden.
        assertEquals(View.VISIBLE, first.findViewById(R.id.sectionHeader).getVisibility());
        assertEquals(View.GONE, list.getChildAt(1).findViewById(R.id.sectionHeader).getVisibility());

        // The row's delete button removes that record from the database, leaving only Cy.
        first.findViewById(R.id.deleteButton).performClick();
        assertEquals(1, CallHistoryDatabase.getAll(context).size());

        // Clear all empties the store, and the screen then shows its empty view.
        activity.findViewById(R.id.callHistoryClearAll).performClick();
        assertTrue(CallHistoryDatabase.getAll(context).isEmpty());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.callHistoryEmpty).getVisibility());
    }
}
