/*
 * onDataChange maps each child of the snapshot to an Item and refills screen.profiles. It also
 * builds a matching JSON array for RtdbCatalogCache, then hands the UI step to the screen's main
 * thread. onCancelled posts the failure step instead. Both callbacks stop early once the screen is
 * finishing or destroyed. Each static method drives one UI outcome through a private step: adapter
 * refresh, result display or failure report.
 */
package com.norritec.meet.call.people.livechat.activities;

import android.widget.Toast;

import androidx.annotation.NonNull;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseException;
import com.google.firebase.database.ValueEventListener;
import com.norritec.meet.call.people.livechat.model.Item;
import com.norritec.meet.call.people.livechat.utils.RtdbCatalogCache;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One-shot result handler for the profile read, which mirrors the fetched list into the local JSON
 * cache.
 */
class DiscoveryProfilesListener implements ValueEventListener {
    /**
     * Whether this read was asked to update the screen. It picks which runnable onDataChange posts
     * and is handed to the failure runnable.
     */
    final boolean updateUI;
    /**
     * The listener writes screen.profiles and reads screen.adapter directly, so those fields must
     * stay visible within this package.
     */
    final DiscoveryScreen screen;

    public DiscoveryProfilesListener(DiscoveryScreen screen, boolean updateUI) {
        this.screen = screen;
        this.updateUI = updateUI;
    }

    public static void handleEmpty(DiscoveryProfilesListener listener) {
        // With no adapter yet there is nothing to refresh, and the call does nothing.
        listener.notifyAdapterChanged();
    }

    public static void handleLoaded(DiscoveryProfilesListener listener) {
        listener.showLoadedProfiles();
    }

    public static void applyResult(DiscoveryProfilesListener listener, boolean updateUI) {
        // Goes to the failure step with the flag the caller gives, which need not match this
        // listener's own updateUI field.
        listener.showLoadFailure(updateUI);
    }

    private void showLoadFailure(boolean updateUI) {
        this.screen.showLoadingState(false);
        // The failure toast appears only when the fetch was asked to update the UI.
        if (updateUI) {
            Toast.makeText(this.screen, "Failed to load profiles", Toast.LENGTH_SHORT).show();
        }
    }

    private void showLoadedProfiles() {
        // Loading ends first in either case. An empty list gets a toast, and setupRecyclerView is
        // not called.
        this.screen.showLoadingState(false);
        if (this.screen.profiles.isEmpty()) {
            Toast.makeText(this.screen, "No profiles available", Toast.LENGTH_SHORT).show();
        } else {
            this.screen.setupRecyclerView();
        }
    }

    private void notifyAdapterChanged() {
        if (this.screen.adapter != null) {
            this.screen.adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onCancelled(@NonNull DatabaseError databaseError) {
        // Callbacks can arrive after the screen has closed; touching its views then would act on a
        // dead activity.
        if (this.screen.isDestroyed() || this.screen.isFinishing()) {
            return;
        }
        // The failure step is posted to the UI thread, carrying this listener's updateUI.
        this.screen.runOnUiThread(new ToggleRunnable(0, this, this.updateUI));
    }

    @Override
    public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
        if (this.screen.isDestroyed() || this.screen.isFinishing()) {
            return;
        }
        // The shared list is replaced wholesale, so it shows only what this snapshot holds.
        this.screen.profiles.clear();
        // Fetched profiles are also serialized to JSON for the local cache.
        JSONArray jSONArray = new JSONArray();
        // Children are mapped one at a time inside the try, so a bad child costs only itself.
        for (DataSnapshot dataSnapshot2 : dataSnapshot.getChildren()) {
            try {
                // getValue throws DatabaseException when a child does not fit Item; the catch
                // below then skips that child.
                Item item = dataSnapshot2.getValue(Item.class);
                // Children that fail to map or have no name are skipped from both the list and the
                // cache.
                if (item != null && item.getName() != null) {
                    this.screen.profiles.add(item);
                    JSONObject jSONObject = new JSONObject();
                    // A null field leaves its key out of the object, since org.json's put removes
                    // a name whose value is null.
                    jSONObject.put("name", item.getName());
                    jSONObject.put("country", item.getCountry());
                    jSONObject.put("image", item.getImage());
                    jSONObject.put("video", item.getVideo());
                    jSONObject.put("age", item.getAge());
                    jSONObject.put("about", item.getAbout());
                    // Pictures, when present, become a nested object keyed like the item's map.
                    // For example, a map of a to x becomes "pictures":{"a":"x"}.
                    if (item.getPictures() != null) {
                        JSONObject jSONObject2 = new JSONObject();
                        for (Map.Entry<String, String> entry : item.getPictures().entrySet()) {
                            jSONObject2.put(entry.getKey(), entry.getValue());
                        }
                        jSONObject.put("pictures", jSONObject2);
                    }
                    jSONArray.put(jSONObject);
                }
            } catch (JSONException | DatabaseException e) {
                // The error is logged and the loop carries on with the next child.
                e.printStackTrace();
            }
        }
        // An empty result never overwrites the cache, so earlier cached profiles survive an empty
        // read.
        if (jSONArray.length() > 0) {
            RtdbCatalogCache.saveGirlsProfilesJson(this.screen, jSONArray.toString());
        }
        if (this.updateUI) {
            this.screen.runOnUiThread(new DiscoveryRunnable(this, 0));
        } else {
            this.screen.runOnUiThread(new DiscoveryRunnable(this, 1));
        }
    }
}
