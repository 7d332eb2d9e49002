/*
 * Shows profiles from the "GirlsProfiles" node of the Firebase Realtime Database in a two-column
 * grid, and uses a locally cached JSON copy first when RtdbCatalogCache reports it fresh. onCreate
 * finds the views, creates the database reference and the profile list, then calls loadProfiles.
 * loadProfiles either fills the grid from the cache, or shows the spinner and starts a one-shot
 * read handled by DiscoveryProfilesListener. Both the system back and the on-screen back button
 * open MainActivityJava and finish this screen.
 */
package com.norritec.meet.call.people.livechat.activities;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.norritec.meet.call.people.livechat.PurchaseActivity;
import com.norritec.meet.call.people.livechat.R;
import com.norritec.meet.call.people.livechat.adapter.ItemAdapter;
import com.norritec.meet.call.people.livechat.ads.MyNativeAdView;
import com.norritec.meet.call.people.livechat.model.Item;
import com.norritec.meet.call.people.livechat.utils.RtdbCatalogCache;
import com.norritec.meet.call.people.livechat.utils.SharedPref;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DiscoveryScreen extends BaseActivity {
    ItemAdapter adapter;
    ImageView discoveryBackButton;
    ProgressBar loadingProgressBar;
    LottieAnimationView primeIcon;
    RecyclerView recyclerView;
    MyNativeAdView nativeAdView;
    SharedPref sharedPref;
    /**
     * The adapter is built on this list, and loadProfiles clears and refills it, so it must exist
     * before loadProfiles runs.
     */
    ArrayList<Item> profiles;
    private DatabaseReference databaseReference;

    /**
     * A single-value listener reads the node once and does not follow later changes; this activity
     * and the updateUI flag are handed to DiscoveryProfilesListener unchanged.
     */
    private void fetchProfilesFromFirebase(boolean updateUI) {
        this.databaseReference.addListenerForSingleValueEvent(new DiscoveryProfilesListener(this, updateUI));
    }

    /**
     * The opt getters turn missing text keys into empty strings and a missing age into 0. A
     * JSONException, or a cached array with no entries such as "[]", falls through to the spinner
     * and a network fetch.
     */
    private void loadProfiles() {
        if (RtdbCatalogCache.hasFreshGirlsProfiles(this)) {
            String girlsProfilesJson = RtdbCatalogCache.getGirlsProfilesJson(this);
            if (girlsProfilesJson != null) {
                try {
                    JSONArray jSONArray = new JSONArray(girlsProfilesJson);
                    // The list is cleared before parsing, so if a later element throws, the list
                    // keeps only the items read before it.
                    this.profiles.clear();
                    for (int i = 0; i < jSONArray.length(); i++) {
                        JSONObject jSONObject = jSONArray.getJSONObject(i);
                        Item item = new Item();
                        item.setName(jSONObject.optString("name"));
                        item.setCountry(jSONObject.optString("country"));
                        item.setImage(jSONObject.optString("image"));
                        item.setVideo(jSONObject.optString("video"));
                        item.setAge(jSONObject.optInt("age"));
                        item.setAbout(jSONObject.optString("about"));
                        // Each key of the "pictures" object is copied into a HashMap; when the key
                        // is absent or not an object, the item's pictures are left unset.
                        JSONObject optJSONObject = jSONObject.optJSONObject("pictures");
                        if (optJSONObject != null) {
                            HashMap<String, String> hashMap = new HashMap<>();
                            Iterator<String> keys = optJSONObject.keys();
                            while (keys.hasNext()) {
                                String next = keys.next();
                                hashMap.put(next, optJSONObject.getString(next));
                            }
                            item.setPictures(hashMap);
                        }
                        this.profiles.add(item);
                    }
                    // Returning here is the only way the cache path skips the network fetch.
                    if (!this.profiles.isEmpty()) {
                        setupRecyclerView();
                        showLoadingState(false);
                        return;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        showLoadingState(true);
        fetchProfilesFromFirebase(true);
    }

    /**
     * Clears every entry in the "girls_profiles_cache_v1" preferences file, then always fetches
     * from the network, without the cache check that loadProfiles makes.
     */
    private void refreshProfiles() {
        getSharedPreferences("girls_profiles_cache_v1", MODE_PRIVATE).edit().clear().apply();
        showLoadingState(true);
        fetchProfilesFromFirebase(true);
    }

    /**
     * Each call builds a new adapter over the same profiles list; it is not private, so code
     * elsewhere in the package can call it.
     */
    final void setupRecyclerView() {
        this.recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        ItemAdapter itemAdapter = new ItemAdapter(this, this.profiles);
        this.adapter = itemAdapter;
        this.recyclerView.setAdapter(itemAdapter);
    }

    /**
     * Exactly one of spinner and grid stays visible, and GONE removes the hidden view from layout.
     */
    final void showLoadingState(boolean loading) {
        if (loading) {
            this.loadingProgressBar.setVisibility(View.VISIBLE);
            this.recyclerView.setVisibility(View.GONE);
            return;
        }
        this.loadingProgressBar.setVisibility(View.GONE);
        this.recyclerView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onBackPressed() {
        startActivity(new Intent(this, MainActivityJava.class));
        finish();
    }

    @Override
    @SuppressLint({"MissingInflatedId"})
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_discovery_screen);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // setFlags with FLAG_SECURE as both value and mask turns on only that flag, which blocks
        // screenshots of this screen.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        this.sharedPref = new SharedPref(this);
        this.discoveryBackButton = (ImageView) findViewById(R.id.discoveryBackButton);
        this.primeIcon = (LottieAnimationView) findViewById(R.id.primeIcon);
        this.recyclerView = (RecyclerView) findViewById(R.id.discoveryRecyclerView);
        this.nativeAdView = (MyNativeAdView) findViewById(R.id.myNativeAdView);
        this.loadingProgressBar = (ProgressBar) findViewById(R.id.loadingProgressBar);
        // INVISIBLE hides the prime icon from premium users but keeps its layout space.
        if (this.sharedPref.getPremium()) {
            this.primeIcon.setVisibility(View.INVISIBLE);
        }
        // Must be set before loadProfiles, which may call fetchProfilesFromFirebase at once.
        this.databaseReference = FirebaseDatabase.getInstance().getReference("GirlsProfiles");
        this.profiles = new ArrayList<>();
        loadProfiles();
        this.discoveryBackButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(DiscoveryScreen.this, MainActivityJava.class);
                DiscoveryScreen.this.startActivity(intent);
                DiscoveryScreen.this.finish();
            }
        });
        this.primeIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DiscoveryScreen.this.startActivity(new Intent(DiscoveryScreen.this, PurchaseActivity.class));
            }
        });
    }

    @Override
    public void onDestroy() {
        // Ads are released before super.onDestroy, while the view is still attached.
        MyNativeAdView myNativeAdView = this.nativeAdView;
        if (myNativeAdView != null) {
            myNativeAdView.destroyAds();
        }
        super.onDestroy();
    }
}
