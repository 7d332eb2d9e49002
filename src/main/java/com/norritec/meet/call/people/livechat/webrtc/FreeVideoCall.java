/*
 * Finds a random video-call partner through Firebase Realtime Database and opens the call screen,
 * or falls back to a prerecorded fake call screen when no partner turns up. There are two
 * matchers. In the legacy one, each client either claims a status-0 entry under onlineusers or
 * writes its own entry and waits for status 1. In the server-matcher one, a client joins waiting,
 * claims a partner's entry and then its own by transactions, and publishes matches and
 * callSessions in one multi-path update. matchSessionId is bumped to make every older async
 * callback a no-op, and isOkay marks that a result was chosen so later callbacks stop. Main-looper
 * handlers drive the 6 s retry, the 18 s fake-call fallback, the claim timeout and the polls. The
 * lifecycle methods pause these timers, and fullCleanup deletes this user's database nodes when
 * the screen is left.
 */
package com.norritec.meet.call.people.livechat.webrtc;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.MutableData;
import com.google.firebase.database.Transaction;
import com.google.firebase.database.ValueEventListener;
import com.norritec.meet.call.people.livechat.R;
import com.norritec.meet.call.people.livechat.activities.BaseActivity;
import com.norritec.meet.call.people.livechat.ads.MyNativeAdView;
import com.norritec.meet.call.people.livechat.createaccont.GenderScreen;
import com.norritec.meet.call.people.livechat.createaccont.UserPrefManager;
import com.norritec.meet.call.people.livechat.model.UserCallName;
import com.norritec.meet.call.people.livechat.utils.IceConfig;
import com.norritec.meet.call.people.livechat.utils.RtdbCatalogCache;
import com.norritec.meet.call.people.livechat.utils.SafeImageLoader;
import com.norritec.meet.call.people.livechat.utils.SharedPref;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class FreeVideoCall extends BaseActivity {
    /**
     * Search generation counter. Async callbacks capture its value when they start and drop their
     * result if invalidateMatchSession has bumped it since.
     */
    int matchSessionId = 0;
    /**
     * Gender and filter captured when a server search starts. Retry ticks, polls and onResume
     * reuse them, so they must be set before usingServerMatcher is used.
     */
    private String serverMatcherGender = "";
    private String serverMatcherInterest = "";

    /**
     * Child listener on the whole waiting node. It is attached only after this user's own waiting
     * entry has committed.
     */
    private ChildEventListener waitingPoolChildListener;
    private DatabaseReference waitingPoolRef;
    private Runnable matcherPollRunnable;
    private Runnable waitingPoolPollRunnable;
    private ValueEventListener matchListener;
    private ValueEventListener serverMatcherListener;
    /**
     * Uid of the partner whose waiting entry currently carries this user's claimedBy. While it is
     * non-null the claim must be released on abort or cleanup, and the fake-call fallback is
     * deferred.
     */
    private @Nullable String pendingClaimPartnerUid = null;
    /**
     * Pending 6 s guard that releases an orphan claim if the pair is never published.
     */
    private @Nullable Runnable claimPublishTimeoutRunnable = null;
    private DatabaseReference serverMatchRef;

    UserPrefManager userPrefManager;
    /**
     * Counts screen creations across instances in the process. The fifth creation resets it to 0
     * and goes straight to the fake call, so creations 1 to 4 search and the 5th does not, then
     * the cycle repeats.
     */
    static int count;
    TextView cancelButton;
    MyNativeAdView nativeAdView;
    FirebaseAuth auth;
    FirebaseDatabase database;
    /**
     * Partner filter taken from the male_or_female extra, defaulting to "everyone". It is written
     * into the legacy entry as interestedIn and passed on to the call screen.
     */
    String boye_or_girl;
    FirebaseUser currentUser;
    DatabaseReference firebaseRef;
    HashMap<String, Object> room;
    CountDownTimer countDownTimer1;
    String username;
    /**
     * Set once the screen has committed to a result: a real match, a fake call or cleanup. Nearly
     * every callback checks it first, so at most one launch proceeds.
     */
    boolean isOkay = false;

    String uniqueId = "";
    /**
     * Cleared in onPause and onStop, and set again in onResume. The retry loop checks it before
     * reposting itself.
     */
    boolean runBackground = true;
    private final Handler retryHandler = new Handler(Looper.getMainLooper());
    private Runnable retryRunnable;
    /**
     * Cleared while the screen is paused or after a result. The fake-call timeouts check it so
     * they do nothing in the background.
     */
    boolean handlerRun = true;
    SharedPref sharedPref;
    /**
     * Main-looper handler shared by the fake fallback, the claim timeout, the server polls and the
     * 400 ms waiting-entry retry.
     */
    final Handler matchHandler = new Handler(Looper.getMainLooper());
    /**
     * Holds either the server or the legacy fallback, whichever path sets it first. Callers only
     * set it when it is null, and cancelAllTimers leaves the reference in place so onResume can
     * repost it.
     */
    Runnable fallbackFakeCallRunnable;
    Runnable startCallRunnable;

    private final Handler onlineCountHandler = new Handler(Looper.getMainLooper());
    private Runnable onlineCountRunnable;
    TextView onlineNowText;

    TextView filterEveryone;
    TextView filterFemale;
    TextView filterMale;
    ImageView userImage;
    TextView nameWord;
    boolean isAvailable;

    /**
     * True once this user's entry exists in onlineusers or waiting. Retry ticks use it to re-claim
     * from the pool rather than write a fresh entry.
     */
    boolean isWaitingInQueue = false;
    /**
     * This user's legacy onlineusers node. createNewRequest's success callback compares against it
     * to detect that a newer request or cleanup replaced it.
     */
    private DatabaseReference myUserRef;

    private Map<String, UserCallName> userCache = new HashMap<>();

    // Server matcher
    private DatabaseReference serverWaitingRef;

    /**
     * Read once in onCreate from CallMatchHelper, and decides which matcher realCallConnection
     * uses.
     */
    private boolean useServerMatcherMode = false; // default: old logic
    /**
     * True from the moment a server search actually starts until cleanup. The polls and the pool
     * watcher stop when it is false.
     */
    private boolean usingServerMatcher = false;

    /**
     * Lock for the claim chain: while it is set, pool reads, watcher events and the candidate walk
     * all return early, so only one partner is claimed at a time.
     */
    private boolean isServerPairingInFlight = false;
    private static final String MATCHER_TAG = "CallMatcher";
    private static final String TAG = "FreeVideoCall";

    // Fake call fields
    private String contentNameF, contentCountryF, contentImageF, video;
    private int contentAgeF;

    @SuppressLint("MissingInflatedId")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_free_video_call);
        applyHeaderStatusBarPadding(findViewById(R.id.free_call_header));
        // Starts fetching the ICE configuration in the background, so it can be ready before a
        // call screen opens.
        IceConfig.prefetchAsync(this);
        // Keeps the display on during the search. FLAG_SECURE blocks screenshots and hides the
        // content in the recent-apps view.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);

        auth = FirebaseAuth.getInstance();
        database = FirebaseDatabase.getInstance();
        currentUser = auth.getCurrentUser();
        userImage = findViewById(R.id.img);
        nameWord = findViewById(R.id.txtImg);
        onlineNowText = findViewById(R.id.onlineNow);
        filterEveryone = findViewById(R.id.filter_everyone);
        filterFemale = findViewById(R.id.filter_female);
        filterMale = findViewById(R.id.filter_male);
        cancelButton = findViewById(R.id.cancelButton);
        nativeAdView = findViewById(R.id.custom_native);
        sharedPref = new SharedPref(this);

        boye_or_girl = getIntent().getStringExtra("male_or_female");
        if (boye_or_girl == null || boye_or_girl.trim().isEmpty()) {
            boye_or_girl = "everyone";
        }
        // Without a signed-in user there is no uid to key database nodes on, so the user is sent
        // to the gender screen. The return comes before count is bumped.
        if (currentUser == null) {
            startActivity(new Intent(FreeVideoCall.this, GenderScreen.class));
            finish();
            return;
        }
        userPrefManager = new UserPrefManager(FreeVideoCall.this);
        count++;
        String imageUrl = userPrefManager.getAvatar();
        if (userImage != null) {
            if (imageUrl != null && !imageUrl.isEmpty()) {
                // The avatar is stored as a base64 string. If decoding fails or no avatar is
                // stored, the default avatar and the name's initial are shown instead.
                Bitmap avatarBitmap = SafeImageLoader.decodeBase64(imageUrl, 512);
                if (avatarBitmap != null) {
                    SafeImageLoader.setBitmapSafe(userImage, avatarBitmap);
                    if (nameWord != null) {
                        nameWord.setVisibility(View.GONE);
                    }
                } else {
                    userImage.setImageResource(R.drawable.male_avatar);
                    showNameInitialFallback();
                }
            } else {
                userImage.setImageResource(R.drawable.male_avatar);
                showNameInitialFallback();
            }
        }

        applySelectedFilterUi();
        startOnlineCountTicker();
        startSearchRingPulse();
        if (cancelButton != null) {
            cancelButton.setOnClickListener(this::handleCancelClick);
        }

        // Fake-call content is preloaded only for the "female" filter. It comes from the disk
        // cache while that is fresh, and otherwise from one Firebase read.
        if (boye_or_girl != null && boye_or_girl.equals("female")) {
            if (RtdbCatalogCache.hasFreshFakeCall(this)) {
                Log.d("FreeVideoCall", "Using 24h FakeCallData disk cache");
                loadNextFakeCallFromPrefs();
            } else {
                Log.d("FreeVideoCall", "FakeCallData cache miss/expired — Firebase once");
                loadFakeCallDataFromFirebase();
            }
        }

        // Root of the legacy queue. clearData deletes this user's child through it.
        firebaseRef = FirebaseDatabase.getInstance().getReference().child("onlineusers");
        username = auth.getUid();
        useServerMatcherMode = CallMatchHelper.useServerMatcher();
        if (useServerMatcherMode) {
            Log.d(MATCHER_TAG, "server matcher enabled — waiting/matches/callSessions path");
        }

        // On the fifth creation no database node is written and the fake call opens after 600 ms.
        // Otherwise the stale nodes from an earlier search are deleted first, and the timers are
        // scheduled only when all three deletions have completed.
        if (count >= 5) {
            count = 0;
            Log.d("FreeVideoCall", "count=5 — going straight to fake call, no onlineuserst write");
            new Handler(Looper.getMainLooper()).postDelayed(this::onFakeCallTimeout, 600);
        } else {
            prepareForNewSearch(this::scheduleInitialTimers);
        }
    }

    private void handleCancelClick(View view) {
        onBackPressed();
    }

    private void startOnlineCountTicker() {
        if (onlineNowText == null) {
            return;
        }
        // Removing the old runnable keeps a single ticker loop if this is ever called twice.
        if (onlineCountRunnable != null) {
            onlineCountHandler.removeCallbacks(onlineCountRunnable);
        }
        onlineCountRunnable = new Runnable() {
            @Override
            public void run() {
                // Math.random() is in [0, 1), so the product floors to 0..2500 and the shown
                // number is 2500..5000. For example, 0.4 gives 2500 + 1000 = 3500.
                int randomCount = 2500 + (int) (Math.random() * 2501);
                onlineNowText.setText(String.format(Locale.US, getString(R.string.live_on_meeto), randomCount));
                // Reposts itself every 3 s until onPause, onStop or onDestroy removes it.
                onlineCountHandler.postDelayed(this, 3000);
            }
        };
        // The first run is synchronous, so the text is filled before the first 3 s wait.
        onlineCountRunnable.run();
    }

    private void startSearchRingPulse() {
        View ring = findViewById(R.id.search_ring);
        if (ring == null) {
            return;
        }
        // Animation failures are swallowed so that a bad resource cannot stop the search from
        // starting.
        try {
            ring.clearAnimation();
            Animation pulse = AnimationUtils.loadAnimation(this, R.anim.search_ring_pulse);
            ring.startAnimation(pulse);
        } catch (Exception ignored) {
        }
    }

    private void stopSearchRingPulse() {
        View ring = findViewById(R.id.search_ring);
        if (ring == null) {
            return;
        }
        try {
            ring.clearAnimation();
        } catch (Exception ignored) {
        }
    }

    private void showNameInitialFallback() {
        if (nameWord == null) {
            return;
        }
        String name = userPrefManager != null ? userPrefManager.getName() : null;
        // Falls back to "A" when the name is null or blank. Otherwise the first character after
        // trimming is upper-cased, so "  alex" shows "A" and "sam" shows "S".
        String initial = "A";
        if (name != null) {
            String trimmed = name.trim();
            if (!trimmed.isEmpty()) {
                initial = String.valueOf(Character.toUpperCase(trimmed.charAt(0)));
            }
        }
        nameWord.setText(initial);
        nameWord.setVisibility(View.VISIBLE);
    }

    private void applySelectedFilterUi() {
        if (filterEveryone == null || filterFemale == null || filterMale == null) {
            return;
        }
        // All three chips are reset first, so exactly one ends up highlighted. Any value other
        // than female or male (case-insensitive), "everyone" included, selects Everyone.
        setFilterSelected(filterEveryone, false);
        setFilterSelected(filterFemale, false);
        setFilterSelected(filterMale, false);

        if ("female".equalsIgnoreCase(boye_or_girl)) {
            setFilterSelected(filterFemale, true);
        } else if ("male".equalsIgnoreCase(boye_or_girl)) {
            setFilterSelected(filterMale, true);
        } else {
            setFilterSelected(filterEveryone, true);
        }
    }

    private void setFilterSelected(TextView view, boolean selected) {
        if (view == null) {
            return;
        }
        view.setBackgroundResource(selected ? R.drawable.video_filter_selected : R.drawable.video_filter_default);
        view.setTextColor(selected ? Color.WHITE : Color.parseColor("#C9C3E0"));
    }

    @Override
    public boolean shouldListenForCalls() {
        return false;
    }

    @Override
    public boolean useLightStatusBarAppearance() {
        return false;
    }

    @Override
    public boolean useLightNavigationBarAppearance() {
        return false;
    }

    private int getFakeCallIndex() {
        // The FakeCallCache preferences hold CurrentIndex, the position of the next entry to show.
        // It persists across launches, so successive fake calls rotate through the list.
        SharedPreferences prefs = getSharedPreferences("FakeCallCache", MODE_PRIVATE);
        return prefs.getInt("CurrentIndex", 0);
    }

    private void saveFakeCallIndex(int index) {
        SharedPreferences prefs = getSharedPreferences("FakeCallCache", MODE_PRIVATE);
        prefs.edit().putInt("CurrentIndex", index).apply();
    }

    private String getFakeCallListFromPrefs() {
        SharedPreferences prefs = getSharedPreferences("FakeCallCache", MODE_PRIVATE);
        return prefs.getString("FakeCallList", null);
    }

    private void saveFakeCallListToPrefs(String json) {
        // Writing goes through RtdbCatalogCache, while the reads below open the FakeCallCache
        // preferences directly.
        RtdbCatalogCache.saveFakeCallJson(this, json);
        Log.d("FreeVideoCall", "Saved FakeCallList to SharedPreferences");
    }

    private void reloadFakeCallDataFromFirebase() {
        // A background reload can be posted after the screen has finished, and this guard prevents
        // a Firebase read for a dead screen.
        if (isDestroyed() || isFinishing()) {
            return;
        }
        Log.d("FreeVideoCall", "Cache expired, empty, or corrupted — loading from Firebase");
        loadFakeCallDataFromFirebase();
    }

    private void loadFakeCallDataFromFirebase() {
        Log.d("FreeVideoCall", "Loading FakeCallData from Firebase...");
        FirebaseDatabase.getInstance().getReference("FakeCallData").addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                if (isDestroyed() || isFinishing()) {
                    Log.w("FreeVideoCall", "Activity destroyed, skipping FakeCallData load");
                    return;
                }

                if (dataSnapshot.exists()) {
                    JSONArray jsonArray = new JSONArray();

                    for (DataSnapshot childSnapshot : dataSnapshot.getChildren()) {
                        try {
                            String name = childSnapshot.child("name").getValue(String.class);
                            String image = childSnapshot.child("image").getValue(String.class);
                            String video = childSnapshot.child("video").getValue(String.class);

                            if (name != null && !name.isEmpty() &&
                                    image != null && !image.isEmpty() &&
                                    video != null && !video.isEmpty() &&
                                    (video.startsWith("http://") || video.startsWith("https://"))) {

                                JSONObject jsonObject = new JSONObject();
                                jsonObject.put("name", name);
                                jsonObject.put("image", image);
                                jsonObject.put("video", video);
                                jsonArray.put(jsonObject);
                            } else {
                                Log.w("FreeVideoCall", "Skipping invalid FakeCallData: " + childSnapshot.getKey());
                            }
                        } catch (Exception e) {
                            Log.e("FreeVideoCall", "Error parsing FakeCallData: " + e.getMessage());
                            e.printStackTrace();
                        }
                    }

                    // An empty result leaves the old cache untouched, so the next visit tries
                    // Firebase again.
                    if (jsonArray.length() > 0) {
                        saveFakeCallListToPrefs(jsonArray.toString());
                        if (getFakeCallIndex() < 0) {
                            saveFakeCallIndex(0);
                        }
                        Log.d("FreeVideoCall", "Loaded " + jsonArray.length() + " valid fake call users from Firebase");

                        // Load first user immediately
                        if (!isOkay && !isDestroyed() && !isFinishing()) {
                            loadNextFakeCallFromPrefs();
                        }
                    } else {
                        Log.w("FreeVideoCall", "No valid FakeCallData found in Firebase");
                    }
                }
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {
                Log.e("FreeVideoCall", "Firebase error loading FakeCallData: " + databaseError.getMessage());
            }
        });
    }

    private void loadNextFakeCallFromPrefs() {
        // The preferences read and JSON parsing run on a new thread named fake-call-prefs. Each
        // outcome returns to the main thread through runOnUiThread.
        new Thread(this::loadCachedFakeCallInBackground, "fake-call-prefs").start();
    }

    private void loadCachedFakeCallInBackground() {
        SharedPreferences prefs = getSharedPreferences("FakeCallCache", MODE_PRIVATE);
        String json = prefs.getString("FakeCallList", null);
        long cacheTimestamp = prefs.getLong("CacheTimestamp", 0);
        long cacheAge = System.currentTimeMillis() - cacheTimestamp;

        // The limit is 24 * 60 * 60 * 1000 = 86,400,000 ms. A missing timestamp reads as 0, which
        // makes the age enormous and forces a reload.
        if (json == null || cacheAge > (24 * 60 * 60 * 1000)) {
            runOnUiThread(this::reloadFakeCallDataFromFirebase);
            return;
        }

        try {
            JSONArray jsonArray = new JSONArray(json);
            int totalUsers = jsonArray.length();
            if (totalUsers == 0) {
                runOnUiThread(this::reloadFakeCallDataFromFirebase);
                return;
            }

            int currentIndex = prefs.getInt("CurrentIndex", 0);
            // An index past the end wraps to 0. This happens after the last entry was used,
            // because nextIndex can equal totalUsers.
            if (currentIndex >= totalUsers) {
                Log.d("FreeVideoCall", "Reached end of FakeCallList, resetting to index 0");
                currentIndex = 0;
            }

            String contentName = null;
            String contentImage = null;
            String video = null;
            int nextIndex = 0;

            // Scans at most totalUsers entries, starting at currentIndex and wrapping, and takes
            // the first one with all three fields. With 5 entries, index 3 invalid and index 4
            // valid, entry 4 is used and nextIndex becomes 5, which the next load wraps to 0.
            for (int i = 0; i < totalUsers; i++) {
                int checkIndex = (currentIndex + i) % totalUsers;
                JSONObject jsonObject = jsonArray.getJSONObject(checkIndex);
                String name = jsonObject.optString("name", "");
                String image = jsonObject.optString("image", "");
                String videoUrl = jsonObject.optString("video", "");

                if (!name.isEmpty() && !image.isEmpty() && !videoUrl.isEmpty()) {
                    contentName = name;
                    contentImage = image;
                    video = videoUrl;
                    nextIndex = checkIndex + 1;
                    break;
                }

                Log.w("FreeVideoCall", "Skipping invalid fake call data at index " + checkIndex);
            }

            // No usable entry anywhere in the list means the cache is useless, so it is refetched.
            if (contentName == null) {
                runOnUiThread(this::reloadFakeCallDataFromFirebase);
                return;
            }

            String finalName = contentName;
            String finalImage = contentImage;
            String finalVideo = video;
            int finalNextIndex = nextIndex;
            runOnUiThread(() -> applyFakeCallEntry(finalName, finalImage, finalVideo, finalNextIndex));
        } catch (Exception e) {
            Log.e("FreeVideoCall", "Error loading from FakeCallList cache: " + e.getMessage());
            runOnUiThread(this::reloadFakeCallDataFromFirebase);
        }
    }

    private void applyFakeCallEntry(String name, String image, String video, int nextIndex) {
        // The index is saved only when the entry is actually applied, so a screen that finished
        // meanwhile does not advance the rotation.
        if (isDestroyed() || isFinishing()) {
            return;
        }
        contentNameF = name;
        contentImageF = image;
        this.video = video;
        saveFakeCallIndex(nextIndex);
        Log.d("FreeVideoCall", "Loading fake call user: " + name);
    }

    /// ----------------- Fake call and logic -----------------

    private void fakeVideoCallData() {
        // isOkay makes this run at most once, even when the fallback and the count shortcut both
        // fire.
        if (isOkay || isFinishing() || isDestroyed()) {
            return;
        }
        // Local timers and watchers are stopped first, then database nodes are deleted, then
        // isOkay is set. No callback can start a real call while this user's entries are being
        // removed.
        handlerRun = false;
        runBackground = false;
        // Stop timers and cancel async watchers immediately.
        cancelAllTimers();
        releasePendingClaimIfAny();
        invalidateMatchSession();
        stopServerMatcherResources();
        // The legacy status listener is detached so that a late status 1 cannot launch a second
        // call screen.
        if (matchListener != null && myUserRef != null) {
            try {
                myUserRef.removeEventListener(matchListener);
            } catch (Exception ignored) {
            }
            matchListener = null;
        }
        clearData();
        // The queued server-side delete is cancelled before the node is removed, so nothing is
        // left registered for a node this screen no longer owns.
        if (myUserRef != null) {
            try {
                myUserRef.onDisconnect().cancel();
            } catch (Exception ignored) {
            }
            try {
                myUserRef.removeValue();
            } catch (Exception ignored) {
            }
            myUserRef = null;
        }
        isWaitingInQueue = false;
        usingServerMatcher = false;
        isOkay = true;

        // The fake call screen always receives check=realcall and the filter "everyone", whatever
        // filter this screen used.
        Intent intent = new Intent(FreeVideoCall.this, FemaleCallScreen.class);
        intent.putExtra("name", contentNameF);
        intent.putExtra("country", contentCountryF);
        intent.putExtra("image", contentImageF);
        intent.putExtra("video", video);
        intent.putExtra("age", contentAgeF);
        intent.putExtra("check", "realcall");
        intent.putExtra("male_or_female", "everyone");
        startActivity(intent);
        finish();
    }

    private void createNewRequest() {
        // Legacy queue entry: incoming and createdBy both start as this user's uid, and status 0
        // means waiting. tryConnectWithMatches on another client sets status to 1 and overwrites
        // incoming with its own uid.
        room = new HashMap<>();
        room.put("incoming", username);
        room.put("createdBy", username);
        room.put("isAvailable", Boolean.TRUE);
        room.put("status", 0);
        room.put("interestedIn", boye_or_girl);

        DatabaseReference userRef = database.getReference().child("onlineusers").child(username);
        // myUserRef is assigned before the async check. The success callback compares against it,
        // so a cleanup or newer request in between stops the listener from attaching.
        myUserRef = userRef;

        // First check kar lo ki kya pehle se koi entry hai
        userRef.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                Integer status = snapshot.exists() ? snapshot.child("status").getValue(Integer.class) : null;
                // An entry that is already waiting with status 0 is reused, not rewritten. This
                // avoids resetting fields another client may be claiming.
                if (status != null && status == 0) {
                    // Pehle se queue me hai, bas listener attach kar do
                    isWaitingInQueue = true;
                    attachWaitingListenerAndLaunch();
                } else {
                    // Naya entry create karo
                    userRef.setValue(room).addOnSuccessListener(v -> {
                        // The server-side delete on disconnect is registered only after the write
                        // succeeds. If the app drops, the waiting entry does not linger for others
                        // to claim.
                        userRef.onDisconnect().removeValue();
                        isWaitingInQueue = true;
                        if (myUserRef == userRef) {
                            attachWaitingListenerAndLaunch();
                        }
                    });
                }
            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {
                Log.e("FreeVideoCall", "createNewRequest check cancelled: " + error.getMessage());
            }
        });
    }

    private void attachWaitingListenerAndLaunch() {
        // The previous listener is removed first, because onResume calls this again and two
        // listeners would launch twice.
        if (matchListener != null && myUserRef != null) {
            myUserRef.removeEventListener(matchListener);
        }

        matchListener = new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                // Status 1 means another client claimed this entry. The call opens with incoming
                // read from the node (the claimer's uid) and createdBy (this user).
                if (snapshot.exists() && !isOkay) {
                    Integer status = snapshot.child("status").getValue(Integer.class);
                    if (status != null && status == 1) {
                        // isOkay and fallback removal happen before anything else, so the fake
                        // fallback or a retry tick cannot race this launch.
                        isOkay = true;
                        if (fallbackFakeCallRunnable != null) {
                            matchHandler.removeCallbacks(fallbackFakeCallRunnable);
                        }
                        if (myUserRef != null) {
                            myUserRef.removeEventListener(this);
                        }
                        String incoming = snapshot.child("incoming").getValue(String.class);
                        String createdBy = snapshot.child("createdBy").getValue(String.class);
                        Boolean isAvailable = snapshot.child("isAvailable").getValue(Boolean.class);
                        releaseNativeAdsForCallTransition();
                        Intent intent = new Intent(FreeVideoCall.this, VideoCallActivity.class);
                        intent.putExtra("username", username);
                        intent.putExtra("incoming", incoming);
                        intent.putExtra("createdBy", createdBy);
                        intent.putExtra("isAvailable", isAvailable);
                        String gender = boye_or_girl != null && !boye_or_girl.isEmpty()
                                ? boye_or_girl : "everyone";
                        intent.putExtra("male_or_female", gender);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        startActivity(intent);
                        finish();
                    }
                }
            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {
                // A cancelled listener is only detached here; the 6 s retry tick keeps searching.
                if (myUserRef != null) {
                    myUserRef.removeEventListener(this);
                }
            }
        };
        if (myUserRef != null) {
            myUserRef.addValueEventListener(matchListener);
            isWaitingInQueue = true;
        }
    }

// ---------------- NATIVE ADS / TIMERS HELPERS ----------------

    /**
     * Releases the displayed native ad before leaving for a call screen.
     */
    final void releaseNativeAdsForCallTransition() {
        if (nativeAdView != null) {
            nativeAdView.releaseDisplayedAd();
        }
    }

    /** Stops every pending matcher timer. */
    final void cancelAllTimers() {
        // Only handler callbacks are removed. Runnable references stay set, so onResume can repost
        // the retry and fallback, and the online-count ticker is left alone.
        if (fallbackFakeCallRunnable != null) {
            matchHandler.removeCallbacks(fallbackFakeCallRunnable);
        }
        cancelClaimPublishTimeout();
        if (startCallRunnable != null) {
            matchHandler.removeCallbacks(startCallRunnable);
        }
        if (retryRunnable != null) {
            retryHandler.removeCallbacks(retryRunnable);
        }
        stopServerMatcherPolls();
    }

    private void onFakeCallTimeout() {
        // handlerRun is false while paused or after a result, so a stray post does nothing.
        if (!handlerRun || isDestroyed() || isFinishing()) {
            return;
        }
        fakeVideoCallData();
    }

    private void onRetryTick() {
        // Every 6 s while in the foreground with no result. Once this user is in the server
        // waiting pool, the tick re-claims and restarts the polls. Otherwise it runs
        // realCallConnection, which starts a server search or re-reads the legacy queue.
        if (runBackground && !isOkay) {
            if (isWaitingInQueue && usingServerMatcher) {
                tryClaimServerWaitingPool(boye_or_girl);
                startServerMatcherPolls(serverMatcherInterest, matchSessionId);
            } else {
                realCallConnection(boye_or_girl);
            }
            // The tick reposts itself only while still searching. onResume reposts it after a
            // pause.
            if (!isOkay && runBackground) {
                retryHandler.postDelayed(retryRunnable, 6000);
            }
        }
    }

    private void scheduleInitialTimers() {
        // The first search starts after 500 ms, and the retry loop first fires 6 s after
        // scheduling.
        matchHandler.postDelayed(this::resumeRealCallConnection, 500);

        retryRunnable = this::onRetryTick;
        retryHandler.postDelayed(retryRunnable, 6000);
    }

    /**
     * Two self-reposting loops tied to one session. One re-reads matches/<uid>, and one re-reads
     * the waiting pool with a delay that CallMatchConfig derives from the count of empty pool
     * reads. Both stop once the session changes, a result is chosen or the server matcher is off.
     */
    final void startServerMatcherPolls(String filter, int session) {
        // Stopping first keeps at most one pair of loops, since retry ticks and onResume call this
        // repeatedly.
        stopServerMatcherPolls();
        consecutiveEmptyPoolPolls = 0;
        matcherPollRunnable = new Runnable() {
            @Override
            public void run() {
                if (isOkay || !usingServerMatcher || session != matchSessionId) {
                    return;
                }
                pollServerMatchOnce(session);
                if (!isOkay && usingServerMatcher) {
                    matchHandler.postDelayed(this, CallMatchConfig.getMatchPollIntervalMs());
                }
            }
        };
        waitingPoolPollRunnable = new Runnable() {
            @Override
            public void run() {
                if (isOkay || !usingServerMatcher || session != matchSessionId) {
                    return;
                }
                tryClaimServerWaitingPool(filter);
                if (!isOkay && usingServerMatcher) {
                    long delay = CallMatchConfig.getWaitingPoolPollIntervalMs(consecutiveEmptyPoolPolls);
                    matchHandler.postDelayed(this, delay);
                }
            }
        };
        // Both loops are posted rather than run, so their first pass happens on the next looper
        // turn.
        matchHandler.post(matcherPollRunnable);
        matchHandler.post(waitingPoolPollRunnable);
    }

    private void pollServerMatchOnce(int session) {
        if (database == null || username == null || session != matchSessionId) {
            return;
        }
        // One-shot read that runs alongside the live listener from attachServerMatcherListener.
        // Both feed handleServerMatchSnapshot, and isOkay makes sure only the first confirmation
        // launches.
        database.getReference().child("matches").child(username)
                .addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(@NonNull DataSnapshot snapshot) {
                        if (session == matchSessionId && !isOkay) {
                            handleServerMatchSnapshot(snapshot, session);
                        }
                    }

                    @Override
                    public void onCancelled(@NonNull DatabaseError error) {
                        Log.e(MATCHER_TAG, "server matcher poll cancelled: " + error.getMessage());
                    }
                });
    }

    private void handleServerMatchSnapshot(@NonNull DataSnapshot snapshot, int session) {
        if (!snapshot.exists()) {
            return;
        }
        String partnerUid = snapshot.child("partnerUid").getValue(String.class);
        String roomId = snapshot.child("roomId").getValue(String.class);
        String role = snapshot.child("role").getValue(String.class);
        // A match node needs a partner and a room, and a missing role defaults to caller. The
        // partner side learns of a pair this way, with role callee.
        if (partnerUid == null || roomId == null || partnerUid.isEmpty() || roomId.isEmpty()) {
            return;
        }
        // A node naming this user as its own partner is dropped rather than opening a call with
        // itself.
        if (partnerUid.equals(username)) {
            Log.e(MATCHER_TAG, "invalid self-match, ignoring");
            return;
        }
        Log.d(MATCHER_TAG, "match received partner=" + partnerUid + " roomId=" + roomId + " role=" + role);
        onServerMatchConfirmed(partnerUid, roomId, role == null ? "caller" : role, session);
    }

    private void invalidateMatchSession() {
        // Bumping the counter turns every callback still holding the old value into a no-op. The
        // matcher's polls, listeners and claim timeout are then stopped.
        matchSessionId++;
        stopServerMatcherResources();
    }

    private void startServerMatcherSearch(String filter) {
        // The fallback is scheduled before the guards, so the 18 s fake call still comes if the
        // search cannot start. It is scheduled only when no fallback exists yet.
        scheduleMatcherFakeCallFallback();

        if (isOkay || username == null || database == null || isFinishing() || isDestroyed()) {
            return;
        }

        // Already in the pool: re-claim and restart the polls without rewriting the entry. This is
        // the branch that later retry ticks take.
        if (isWaitingInQueue && usingServerMatcher) {
            tryClaimServerWaitingPool(filter);
            startServerMatcherPolls(serverMatcherInterest, matchSessionId);
            return;
        }

        usingServerMatcher = true;
        serverMatcherInterest = filter != null ? filter : "everyone";
        // The gender comes from the stored profile preference and is normalized. A null result
        // becomes an empty string, so later comparisons never see null.
        serverMatcherGender = CallMatchHelper.normalizeGender(
                getSharedPreferences("Meeto", MODE_PRIVATE).getString("Gender", "")
        );
        if (serverMatcherGender == null) {
            serverMatcherGender = "";
        }

        final int session = matchSessionId;
        final DatabaseReference matchRef =
                database.getReference().child("matches").child(username);

        // Stale in-call match se listener mat lagao — pehle clear
        Log.d(MATCHER_TAG, "clearing stale match, joining waiting pool");
        // The leftover match node is deleted before the listener attaches, so a value listener's
        // immediate first callback cannot report an old pair. The listener and waiting entry are
        // set up only if the session is still current when the delete completes.
        matchRef.removeValue().addOnCompleteListener(clearTask -> {
            if (session != matchSessionId || isOkay || isFinishing() || isDestroyed()) {
                return;
            }
            attachServerMatcherListener(matchRef, session);
            writeServerWaitingEntry(session);
        });
    }

    private void attachServerMatcherListener(DatabaseReference matchRef, final int session) {
        // The previous listener is detached first, so one listener at a time watches
        // matches/<uid>.
        detachServerMatcherListener();
        serverMatchRef = matchRef;
        serverMatcherListener = new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                if (session != matchSessionId || isOkay || isFinishing() || isDestroyed()) {
                    return;
                }
                handleServerMatchSnapshot(snapshot, session);
            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {
                Log.e(MATCHER_TAG, "server matcher listener cancelled: " + error.getMessage());
            }
        };
        serverMatchRef.addValueEventListener(serverMatcherListener);
    }

    private void detachServerMatcherListener() {
        if (serverMatcherListener != null && serverMatchRef != null) {
            try {
                serverMatchRef.removeEventListener(serverMatcherListener);
            } catch (Exception ignored) {
            }
        }
        serverMatcherListener = null;
    }

    private int consecutiveEmptyPoolPolls = 0;

    final void writeServerWaitingEntry(int session) {
        if (session != matchSessionId || isOkay) {
            return;
        }
        if (database == null || username == null) {
            return;
        }

        // waiting/<uid> is this user's entry in the pool, and the delete on disconnect is queued
        // before the transaction writes it.
        serverWaitingRef = database.getReference()
                .child("waiting")
                .child(username);

        serverWaitingRef.onDisconnect().removeValue();

        final String uid = username;
        final String gender = CallMatchHelper.normalizeGender(serverMatcherGender);
        // A blank or missing filter is written as "everyone".
        final String interest = serverMatcherInterest == null || serverMatcherInterest.trim().isEmpty()
                ? "everyone" : serverMatcherInterest;
        final long ts = System.currentTimeMillis();

        serverWaitingRef.runTransaction(new Transaction.Handler() {
            @NonNull
            @Override
            public Transaction.Result doTransaction(@NonNull MutableData currentData) {
                // An empty node gets a fresh entry. An entry carrying another client's claim that
                // isClaimStale does not judge stale against a 3500 ms limit aborts, so that
                // client's pairing is not overwritten. Any other entry has its claim fields
                // cleared and is rewritten with the new ts.
                if (currentData.getValue() == null) {
                    CallMatchHelper.putWaitingEntry(currentData, uid, gender, interest, ts);
                    return Transaction.success(currentData);
                }
                long now = System.currentTimeMillis();
                String claimedBy = currentData.child("claimedBy").getValue(String.class);
                Long claimTs = CallMatchHelper.readClaimTimestamp(currentData);
                if (CallMatchHelper.isClaimedByOther(claimedBy, uid)
                        && !CallMatchHelper.isClaimStale(claimTs, now, 3500)) {
                    return Transaction.abort();
                }
                CallMatchHelper.clearClaimFields(currentData);
                CallMatchHelper.putWaitingEntry(currentData, uid, gender, interest, ts);
                return Transaction.success(currentData);
            }

            @Override
            public void onComplete(DatabaseError error, boolean committed,
                                   DataSnapshot currentData) {
                if (session != matchSessionId || isOkay) {
                    return;
                }
                if (error != null) {
                    Log.e(MATCHER_TAG, "waiting tx error: " + error.getMessage());
                    return;
                }
                // Once the entry is in, the pool watcher attaches and a claim attempt starts at
                // once instead of waiting for the first poll.
                if (committed) {
                    isWaitingInQueue = true;
                    attachWaitingPoolWatcher(session);
                    tryClaimServerWaitingPool(serverMatcherInterest);
                } else {
                    // When aborted by a live claim, the entry is deleted, which drops that claim,
                    // and the write is retried after 400 ms. The session checks stop the retry
                    // after cleanup or a match.
                    Log.d(MATCHER_TAG, "waiting claimed — clearing stale + retry");
                    serverWaitingRef.removeValue().addOnCompleteListener(task -> {
                        if (session != matchSessionId || isOkay) {
                            return;
                        }
                        matchHandler.postDelayed(() -> writeServerWaitingEntry(session), 400);
                    });
                }
            }
        });
    }

    final void attachWaitingPoolWatcher(int session) {
        detachWaitingPoolWatcher();
        if (database == null) {
            return;
        }
        waitingPoolRef = database.getReference().child("waiting");
        // onChildAdded fires for every existing child when attached and for each new waiter, and
        // onChildChanged fires for claim and ts updates. Both trigger an immediate claim attempt,
        // while removals and moves are ignored.
        waitingPoolChildListener = new ChildEventListener() {
            @Override
            public void onChildAdded(@NonNull DataSnapshot snapshot, String previousChildName) {
                onWaitingPoolChanged(session);
            }

            @Override
            public void onChildChanged(@NonNull DataSnapshot snapshot, String previousChildName) {
                onWaitingPoolChanged(session);
            }

            @Override
            public void onChildRemoved(@NonNull DataSnapshot snapshot) {
            }

            @Override
            public void onChildMoved(@NonNull DataSnapshot snapshot, String previousChildName) {
            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {
                Log.e(MATCHER_TAG, "waiting pool watcher cancelled: " + error.getMessage());
            }
        };
        waitingPoolRef.addChildEventListener(waitingPoolChildListener);
    }

    private void detachWaitingPoolWatcher() {
        if (waitingPoolChildListener != null && waitingPoolRef != null) {
            try {
                waitingPoolRef.removeEventListener(waitingPoolChildListener);
            } catch (Exception ignored) {
            }
        }
        waitingPoolChildListener = null;
        waitingPoolRef = null;
    }

    private void onWaitingPoolChanged(int session) {
        // Skipped while a claim chain is running, because that chain will move to the next
        // candidate itself.
        if (session != matchSessionId || isOkay || !usingServerMatcher || isServerPairingInFlight) {
            return;
        }
        // Har partner-write pe turant pair try
        consecutiveEmptyPoolPolls = 0;
        tryClaimServerWaitingPool(serverMatcherInterest);
    }

    final void tryClaimServerWaitingPool(String filter) {
        // gender and session are captured before the read, so a result arriving after
        // invalidateMatchSession is dropped in processWaitingPoolSnapshot.
        if (!usingServerMatcher || isOkay || isServerPairingInFlight
                || username == null || database == null) {
            return;
        }

        final String myGender = serverMatcherGender;
        final int session = matchSessionId;

        // ts index query; full pool read as fallback
        database.getReference().child("waiting")
                .orderByChild("ts")
                .limitToFirst(50)
                .addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(@NonNull DataSnapshot snapshot) {
                        processWaitingPoolSnapshot(snapshot, filter, myGender, session);
                    }

                    @Override
                    public void onCancelled(@NonNull DatabaseError error) {
                        Log.w(MATCHER_TAG, "indexed waiting query failed (add waiting.ts index?): "
                                + error.getMessage() + " — using full-pool fallback");
                        database.getReference().child("waiting")
                                .addListenerForSingleValueEvent(new ValueEventListener() {
                                    @Override
                                    public void onDataChange(@NonNull DataSnapshot snapshot) {
                                        processWaitingPoolSnapshot(
                                                snapshot, filter, myGender, session);
                                    }

                                    @Override
                                    public void onCancelled(@NonNull DatabaseError err) {
                                        Log.e(MATCHER_TAG,
                                                "waiting pool read cancelled: " + err.getMessage());
                                    }
                                });
                    }
                });
    }

    private void processWaitingPoolSnapshot(@NonNull DataSnapshot snapshot, String filter,
                                            String myGender, int session) {
        // The session and pairing flag are re-checked, because another read may have started a
        // claim while this one was in flight.
        if (session != matchSessionId || isOkay || isServerPairingInFlight) {
            return;
        }
        List<DataSnapshot> candidates = buildServerWaitingCandidates(snapshot, filter, myGender);
        // The empty-read count feeds the waiting-pool poll delay; any candidate resets it to 0.
        if (!candidates.isEmpty()) {
            consecutiveEmptyPoolPolls = 0;
        } else {
            consecutiveEmptyPoolPolls++;
        }
        tryServerPairWithCandidates(candidates, 0, filter, myGender, session);
    }

    private List<DataSnapshot> buildServerWaitingCandidates(DataSnapshot snapshot, String filter,
                                                            String myGender) {
        List<DataSnapshot> candidates = new ArrayList<>();
        List<DataSnapshot> others = new ArrayList<>();
        // An absent pool yields an empty list, which the candidate walk ends on immediately.
        if (!snapshot.exists()) {
            return candidates;
        }
        long now = System.currentTimeMillis();
        String normMyGender = CallMatchHelper.normalizeGender(myGender);

        for (DataSnapshot child : snapshot.getChildren()) {
            String uid = child.getKey();
            if (uid == null || uid.equals(username)) {
                continue;
            }
            String claimedBy = child.child("claimedBy").getValue(String.class);
            Long claimTs = CallMatchHelper.readClaimTimestamp(child);
            // Only a live claim by someone else skips the waiter; stale claims count as free.
            if (CallMatchHelper.isLiveClaimByOther(claimedBy, username, claimTs, now, snapshot)) {
                continue;
            }
            if (claimedBy != null && !claimedBy.trim().isEmpty()) {
                Log.d(MATCHER_TAG, "orphan/stale claimedBy on " + uid + " by " + claimedBy
                        + " — treating as free");
            }

            String wGender = child.child("gender").getValue(String.class);
            String wInterest = child.child("interestedIn").getValue(String.class);
            // Waiters whose gender and interest are incompatible with this user's gender and
            // filter per CallMatchHelper are dropped entirely.
            if (!CallMatchHelper.areCompatibleWaiters(wGender, wInterest, normMyGender, filter)) {
                continue;
            }

            // Compatible waiters are split into a preferred group and the rest, and the rest are
            // appended after. For example, if X then Y pass the checks and only Y fits the
            // preferred rule, the list becomes [Y, X]. Each group keeps the snapshot's iteration
            // order.
            String wg = CallMatchHelper.normalizeGender(wGender);
            // "both/everyone" = no gender filter; male-last fix sirf exact male/female picks pe
            if ((filter == null || filter.trim().isEmpty()
                    || "everyone".equalsIgnoreCase(filter)
                    || "both".equalsIgnoreCase(filter))
                    && CallMatchHelper.isNonBinaryOrOther(wg)) {
                candidates.add(child);
            } else if (filter != null && filter.equalsIgnoreCase("female")
                    && "female".equals(wg)) {
                candidates.add(child);
            } else if (filter != null && filter.equalsIgnoreCase("male")
                    && "male".equals(wg)) {
                candidates.add(child);
            } else {
                others.add(child);
            }
        }
        candidates.addAll(others);
        return candidates;
    }

    private void tryServerPairWithCandidates(List<DataSnapshot> candidates, int index,
                                             String filter, String myGender, int session) {
        // The walk ends silently past the last candidate or when a claim is already running; the
        // next poll or retry tick tries again.
        if (isOkay || session != matchSessionId || isServerPairingInFlight || index >= candidates.size()) {
            return;
        }
        DataSnapshot partnerSnap = candidates.get(index);
        String partnerUid = partnerSnap.getKey();
        if (partnerUid == null || partnerUid.equals(username)) {
            tryServerPairWithCandidates(candidates, index + 1, filter, myGender, session);
            return;
        }
        Long partnerTs = partnerSnap.child("ts").getValue(Long.class);
        // Double-fire avoid
        if (!CallMatchHelper.canInitiatePair(username, partnerUid, partnerTs,
                System.currentTimeMillis())) {
            tryServerPairWithCandidates(candidates, index + 1, filter, myGender, session);
            return;
        }
        // The onTryNext continuation advances the walk only when this attempt fails, so candidates
        // are tried one after another, never in parallel.
        attemptServerPairCreate(partnerSnap, partnerUid, filter, myGender, session,
                () -> tryServerPairWithCandidates(candidates, index + 1, filter, myGender, session));
    }

    private void attemptServerPairCreate(DataSnapshot partnerSnap, String partnerUid,
                                         String filter, String myGender,
                                         int session, Runnable onTryNext) {
        if (isOkay || isServerPairingInFlight || session != matchSessionId || database == null) {
            return;
        }
        // The flag is set before the transaction starts, so watcher events and polls cannot begin
        // a second claim on another waiter.
        isServerPairingInFlight = true;

        final String myUid = username;
        final String pGender = CallMatchHelper.normalizeGender(partnerSnap.child("gender").getValue(String.class));
        final String pInterest = partnerSnap.child("interestedIn").getValue(String.class);
        final String partnerFilter = pInterest;
        final String normMyGender = CallMatchHelper.normalizeGender(myGender);
        DatabaseReference partnerWaitingRef = database.getReference().child("waiting").child(partnerUid);
        Log.d(MATCHER_TAG, "claim start me=" + myUid + " gender=" + normMyGender
                + " filter=" + filter + " partner=" + partnerUid
                + " partnerGender=" + pGender + " partnerFilter=" + partnerFilter);
        partnerWaitingRef.runTransaction(new Transaction.Handler() {
            @NonNull
            @Override
            public Transaction.Result doTransaction(@NonNull MutableData currentData) {
                // A missing entry means the partner left the pool, so the claim aborts. A live
                // foreign claim also aborts, and this user's own live claim is kept unchanged.
                if (currentData.getValue() == null) {
                    return Transaction.abort();
                }
                String claimedBy = currentData.child("claimedBy").getValue(String.class);
                boolean claimStale = CallMatchHelper.isClaimStale(CallMatchHelper.readClaimTimestamp(currentData),
                        System.currentTimeMillis(), 3500);
                if (CallMatchHelper.isClaimedByOther(claimedBy, myUid) && !claimStale) {
                    return Transaction.abort();
                }
                if (claimedBy != null && claimedBy.equals(myUid) && !claimStale) {
                    return Transaction.success(currentData);
                }
                String pgRaw = currentData.child("gender").getValue(String.class);
                String pfRaw = currentData.child("interestedIn").getValue(String.class);
                // Compatibility is re-checked against the server's current values, since the
                // candidate snapshot may be old. The claim writes claimedBy and claimTs only when
                // both sides still fit.
                if (!CallMatchHelper.areCompatibleWaiters(pgRaw, pfRaw, normMyGender, filter)) {
                    return Transaction.abort();
                }
                currentData.child("claimedBy").setValue(myUid);
                currentData.child("claimTs").setValue(System.currentTimeMillis());
                return Transaction.success(currentData);
            }

            @Override
            public void onComplete(DatabaseError error, boolean committed, DataSnapshot currentData) {
                isServerPairingInFlight = true;
                // If the session changed or a result came in meanwhile, a committed claim is
                // recorded and immediately released, so the partner is not left locked.
                if (isOkay || session != matchSessionId) {
                    if (committed) {
                        pendingClaimPartnerUid = partnerUid;
                        releasePendingClaimIfAny();
                    }
                    endServerPairingInFlight();
                    return;
                }
                // A failed or aborted claim clears the flag before moving on.
                // tryServerPairWithCandidates returns early while the flag is set.
                if (error != null || !committed) {
                    endServerPairingInFlight();
                    if (onTryNext != null) {
                        onTryNext.run();
                    }
                    return;
                }
                Log.d(MATCHER_TAG, "claimedBy locked partner=" + partnerUid);
                // On success the partner is recorded as pending, and a 6 s timeout guards the
                // remaining steps. This user's own entry is claimed next.
                pendingClaimPartnerUid = partnerUid;
                scheduleClaimPublishTimeout(partnerUid, session, onTryNext);
                claimSelfThenVerifyAndPublish(partnerUid, pGender, pInterest, filter, normMyGender, session, onTryNext);
            }
        });
    }

    /** OUR waiting node claim = partner → instant abort by their waiter */
    private void claimSelfThenVerifyAndPublish(String partnerUid, String partnerGender, String partnerInterest,
                                               String filter, String myGender, int session, Runnable onTryNext) {
        if (database == null || username == null || session != matchSessionId || isOkay) {
            abortPairAttempt(partnerUid, null);
            return;
        }
        final String myUid = username;
        DatabaseReference selfRef = database.getReference().child("waiting").child(myUid);
        selfRef.runTransaction(new Transaction.Handler() {
            @NonNull
            @Override
            public Transaction.Result doTransaction(@NonNull MutableData currentData) {
                // A missing own entry means this user left or was removed from the pool, so the
                // pair is abandoned. isClaimBlocked decides whether an existing claim on this
                // entry stops the pairing.
                if (currentData.getValue() == null) {
                    return Transaction.abort();
                }
                String claimedBy = currentData.child("claimedBy").getValue(String.class);
                if (CallMatchHelper.isClaimBlocked(claimedBy, myUid, partnerUid)) {
                    return Transaction.abort();
                }
                // An existing claim by this partner is kept as is. Otherwise claimedBy is set to
                // the partner, so both entries point at each other before publishing.
                if (partnerUid.equals(claimedBy)) {
                    return Transaction.success(currentData);
                }
                currentData.child("claimedBy").setValue(partnerUid);
                currentData.child("claimTs").setValue(System.currentTimeMillis());
                return Transaction.success(currentData);
            }

            @Override
            public void onComplete(DatabaseError error, boolean committed, DataSnapshot currentData) {
                // A stale session aborts without trying the next candidate, since a newer search
                // owns the matcher now.
                if (session != matchSessionId || isOkay) {
                    abortPairAttempt(partnerUid, null);
                    return;
                }
                if (error != null || !committed) {
                    Log.d(MATCHER_TAG, "self claim failed — abort pair with " + partnerUid);
                    abortPairAttempt(partnerUid, onTryNext);
                    return;
                }
                Log.d(MATCHER_TAG, "self claimedBy locked for partner=" + partnerUid);
                verifySelfStillWaitingAndPublishMatch(partnerUid, partnerGender, partnerInterest,
                        filter, myGender, session, onTryNext);
            }
        });
    }

    private void verifySelfStillWaitingAndPublishMatch(String partnerUid, String partnerGender,
                                                       String partnerInterest,
                                                       String filter, String myGender,
                                                       int session, Runnable onTryNext) {
        if (database == null || username == null || session != matchSessionId || isOkay) {
            abortPairAttempt(partnerUid, null);
            return;
        }
        // Re-reads this user's own entry after the self-claim. The entry must still exist and must
        // not be blocked for this partner before matches are touched.
        database.getReference().child("waiting").child(username)
                .addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(@NonNull DataSnapshot snapshot) {
                        if (session != matchSessionId || isOkay) {
                            abortPairAttempt(partnerUid, null);
                            return;
                        }
                        if (!snapshot.exists()) {
                            Log.d(MATCHER_TAG, "self no longer waiting, abort pair");
                            abortPairAttempt(partnerUid, onTryNext);
                            return;
                        }
                        String claim = snapshot.child("claimedBy").getValue(String.class);
                        if (CallMatchHelper.isClaimBlocked(claim, username, partnerUid)) {
                            Log.d(MATCHER_TAG, "self claimedBy other=" + claim + " — abort");
                            abortPairAttempt(partnerUid, onTryNext);
                            return;
                        }
                        guardMatchesEmptyThenPublish(partnerUid, partnerGender, partnerInterest,
                                session, onTryNext);
                    }

                    @Override
                    public void onCancelled(@NonNull DatabaseError error) {
                        Log.e(MATCHER_TAG, "self-wait verify cancelled: " + error.getMessage());
                        abortPairAttempt(partnerUid, onTryNext);
                    }
                });
    }

    /** Clears only the in-flight pairing flag. */
    private void endServerPairingInFlight() {
        isServerPairingInFlight = false;
    }

    /** Koi bhi fail/abort — claim + flags reset, sirf naya claim try */
    private void abortPairAttempt(@Nullable String partnerUid, @Nullable Runnable onTryNext) {
        // The order matters. The timeout is cancelled so it cannot fire a second abort. Both
        // claims are released, and the flag is cleared before onTryNext, because the candidate
        // walk returns early while it is set.
        cancelClaimPublishTimeout();
        releasePendingClaimIfAny();
        if (partnerUid != null) {
            releaseSelfClaimIfOwned(partnerUid);
        }
        endServerPairingInFlight();
        if (onTryNext != null) {
            onTryNext.run();
        }
    }

    private void guardMatchesEmptyThenPublish(String partnerUid, @Nullable String partnerGender,
                                              @Nullable String partnerInterest, int session,
                                              @Nullable Runnable onTryNext) {
        if (database == null || username == null || session != matchSessionId || isOkay) {
            abortPairAttempt(partnerUid, null);
            return;
        }
        // Both matches nodes must be empty before publishing. An existing node on either side
        // means that side was already paired elsewhere, and publishing would overwrite it.
        DatabaseReference selfMatchRef = database.getReference().child("matches").child(username);
        selfMatchRef.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot selfSnap) {
                if (session != matchSessionId || isOkay) {
                    abortPairAttempt(partnerUid, null);
                    return;
                }
                if (selfSnap.exists()) {
                    Log.d(MATCHER_TAG, "self already has match — abort publish");
                    abortPairAttempt(partnerUid, onTryNext);
                    return;
                }
                database.getReference().child("matches").child(partnerUid)
                        .addListenerForSingleValueEvent(new ValueEventListener() {
                            @Override
                            public void onDataChange(@NonNull DataSnapshot partnerSnap) {
                                if (session != matchSessionId || isOkay) {
                                    abortPairAttempt(partnerUid, null);
                                    return;
                                }
                                if (partnerSnap.exists()) {
                                    Log.d(MATCHER_TAG, "partner already has match — abort");
                                    abortPairAttempt(partnerUid, onTryNext);
                                    return;
                                }
                                publishServerMatcherPair(partnerUid, partnerGender, partnerInterest, session, onTryNext);
                            }

                            @Override
                            public void onCancelled(@NonNull DatabaseError error) {
                                Log.e(MATCHER_TAG, "partner match guard cancelled: " + error.getMessage());
                                abortPairAttempt(partnerUid, onTryNext);
                            }
                        });
            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {
                Log.e(MATCHER_TAG, "self match guard cancelled: " + error.getMessage());
                abortPairAttempt(partnerUid, onTryNext);
            }
        });
    }

    private void releasePendingClaimIfAny() {
        if (pendingClaimPartnerUid != null) {
            // The field is cleared after the release starts, so a second call does nothing.
            releasePartnerClaim(pendingClaimPartnerUid);
            pendingClaimPartnerUid = null;
        }
    }

    private void cancelClaimPublishTimeout() {
        if (claimPublishTimeoutRunnable != null) {
            matchHandler.removeCallbacks(claimPublishTimeoutRunnable);
            claimPublishTimeoutRunnable = null;
        }
    }

    /** Claim ke baad 6s mein publish na ho to orphan claim clear */
    private void scheduleClaimPublishTimeout(@NonNull String partnerUid, int session,
                                             @Nullable Runnable onTryNext) {
        // Replaces any earlier timeout, so only the current claim is guarded.
        cancelClaimPublishTimeout();
        claimPublishTimeoutRunnable = () -> onClaimPublishTimeout(session, partnerUid, onTryNext);
        matchHandler.postDelayed(claimPublishTimeoutRunnable, 6000);
    }

    private void onClaimPublishTimeout(int session, String partnerUid, @Nullable Runnable onTryNext) {
        claimPublishTimeoutRunnable = null;
        if (session != matchSessionId || isOkay) {
            return;
        }
        // When neither a claim chain nor a pending claim remains, the attempt already ended and
        // there is nothing to release.
        if (!isServerPairingInFlight && pendingClaimPartnerUid == null) {
            return;
        }
        Log.w(MATCHER_TAG, "claim publish timeout — releasing orphan claim partner=" + partnerUid);
        abortPairAttempt(partnerUid, onTryNext);
    }

    private void releaseSelfClaimIfOwned(@Nullable String expectedPartnerUid) {
        if (database == null || username == null || expectedPartnerUid == null
                || expectedPartnerUid.isEmpty()) {
            return;
        }
        final String myUid = username;
        database.getReference().child("waiting").child(myUid)
                .runTransaction(new Transaction.Handler() {
                    @NonNull
                    @Override
                    public Transaction.Result doTransaction(@NonNull MutableData currentData) {
                        // An empty node commits unchanged. The claim fields are cleared only while
                        // claimedBy still names the expected partner, so a newer claim by someone
                        // else survives.
                        if (currentData.getValue() == null) {
                            return Transaction.success(currentData);
                        }
                        String claimedBy = currentData.child("claimedBy").getValue(String.class);
                        if (claimedBy != null && claimedBy.equals(expectedPartnerUid)) {
                            CallMatchHelper.clearClaimFields(currentData);
                        }
                        return Transaction.success(currentData);
                    }

                    @Override
                    public void onComplete(DatabaseError error, boolean committed,
                                           DataSnapshot currentData) {
                    }
                });
    }

    private void publishServerMatcherPair(String partnerUid, @Nullable String partnerGender,
                                          @Nullable String partnerInterest, int session,
                                          @Nullable Runnable onTryNext) {
        if (database == null || username == null || session != matchSessionId || isOkay) {
            abortPairAttempt(partnerUid, null);
            return;
        }

        // push() generates the room key on the client, so no round trip is needed. A null or empty
        // key abandons this candidate.
        String roomId = database.getReference().child("callSessions").push().getKey();
        if (roomId == null || roomId.isEmpty()) {
            abortPairAttempt(partnerUid, onTryNext);
            return;
        }

        final String meUid = username;
        final long pairTs = System.currentTimeMillis();

        // One updateChildren call, which the database applies atomically. It deletes both waiting
        // entries, writes both match nodes with the same roomId and ts, and creates
        // callSessions/roomId. For this user U1 and partner U2, matches/U1 gets partnerUid U2 with
        // role caller, and matches/U2 gets partnerUid U1 with role callee.
        HashMap<String, Object> pairUpdates = new HashMap<>();
        pairUpdates.put("waiting/" + meUid, null);
        pairUpdates.put("waiting/" + partnerUid, null);

        HashMap<String, Object> myMatch = new HashMap<>();
        myMatch.put("partnerUid", partnerUid);
        myMatch.put("roomId", roomId);
        myMatch.put("role", "caller");
        myMatch.put("ts", pairTs);
        pairUpdates.put("matches/" + meUid, myMatch);

        HashMap<String, Object> partnerMatch = new HashMap<>();
        partnerMatch.put("partnerUid", meUid);
        partnerMatch.put("roomId", roomId);
        partnerMatch.put("role", "callee");
        partnerMatch.put("ts", pairTs);
        pairUpdates.put("matches/" + partnerUid, partnerMatch);

        HashMap<String, Object> callSession = new HashMap<>();
        callSession.put("caller", meUid);
        callSession.put("callee", partnerUid);
        callSession.put("ts", pairTs);
        pairUpdates.put("callSessions/" + roomId, callSession);

        Log.d(MATCHER_TAG, "publishing pair roomId=" + roomId + " partner=" + partnerUid);
        database.getReference().updateChildren(pairUpdates)
                .addOnSuccessListener(aVoid -> {
                    Log.d(MATCHER_TAG, "pair published ok roomId=" + roomId
                            + " — both waiting nodes cleared");
                    // Success clears the timeout, the pending claim and the flag before
                    // confirming, so no abort path can release claims on a published pair.
                    cancelClaimPublishTimeout();
                    pendingClaimPartnerUid = null;
                    endServerPairingInFlight();
                    onServerMatchConfirmed(partnerUid, roomId, "caller", session);
                })
                .addOnFailureListener(e -> {
                    Log.e(MATCHER_TAG, "pair publish failed: " + e.getMessage()
                            + " — check RTDB rules for matches/ and callSessions/");
                    // A rejected update releases both claims and moves on to the next candidate.
                    abortPairAttempt(partnerUid, onTryNext);
                });
    }

    private void onServerMatchConfirmed(String partnerUid, String roomId, String role, final int session) {
        if (session != matchSessionId || isOkay) {
            return;
        }
        // Commit point for a server match. isOkay is set first, then every timer, poll and
        // listener stops, and this user's waiting and match nodes are deleted because the room
        // details travel in the intent.
        isOkay = true;
        handlerRun = false;
        runBackground = false;
        cancelClaimPublishTimeout();
        endServerPairingInFlight();
        cancelAllTimers();

        stopServerMatcherPolls();
        detachServerMatcherListener();
        removeServerWaitingNode();
        if (database != null && username != null) {
            database.getReference().child("waiting").child(username).removeValue();
            database.getReference().child("matches").child(username).removeValue();
        }

        Log.d(MATCHER_TAG, "launch call partner=" + partnerUid + " roomId=" + roomId + " role=" + role);

        // Stored in startCallRunnable so cancelAllTimers can remove it, but it is run
        // synchronously here.
        startCallRunnable = () -> {
            if (!isFinishing() && !isDestroyed()) {
                launchServerMatcherVideoCall(partnerUid, roomId, role);
            }
        };
        startCallRunnable.run();
    }

    private void launchServerMatcherVideoCall(@NonNull String partnerUid, @NonNull String roomId,
                                              @Nullable String role) {
        if (isFinishing() || isDestroyed()) {
            return;
        }

        // createdBy is this user's uid for the caller and the partner's uid for the callee, so
        // both clients agree on who created the room. For example, callee U2 receives createdBy
        // U1.
        String createdBy = "caller".equalsIgnoreCase(role) ? username : partnerUid;
        startCallRunnable = null;

        releaseNativeAdsForCallTransition();

        Intent intent = new Intent(FreeVideoCall.this, VideoCallActivity.class);
        intent.putExtra("username", username);
        intent.putExtra("incoming", partnerUid);
        intent.putExtra("createdBy", createdBy);
        intent.putExtra("isAvailable", true);
        intent.putExtra("useCallSession", true);
        intent.putExtra("callRoomId", roomId);
        intent.putExtra("partnerUserId", partnerUid);
        intent.putExtra("matchRole", role != null ? role : "caller");
        String gender = boye_or_girl != null && !boye_or_girl.isEmpty()
                ? boye_or_girl : "everyone";
        intent.putExtra("male_or_female", gender);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
        finish();
    }

    private void onMatcherFallbackTimeout() {
        if (!handlerRun || isOkay) {
            return;
        }
        // While a claim chain is running the fake call is postponed 4 s at a time, so a pair about
        // to publish is not abandoned.
        if (isServerPairingInFlight || pendingClaimPartnerUid != null) {
            Log.d(MATCHER_TAG, "fake fallback deferred — pairing in flight");
            matchHandler.postDelayed(fallbackFakeCallRunnable, 4000);
            return;
        }
        Log.d(MATCHER_TAG, "18s timeout — fake call fallback");
        fakeVideoCallData();
    }

    /** Fallback timer for the legacy onlineusers matcher */
    private void onLegacyFallbackCheck() {
        if (!handlerRun || isOkay) {
            return;
        }
        // Applies the same 4 s deferral as the server fallback before opening the fake call.
        if (isServerPairingInFlight || pendingClaimPartnerUid != null) {
            Log.d(MATCHER_TAG, "legacy fake fallback deferred — pairing in flight");
            matchHandler.postDelayed(fallbackFakeCallRunnable, 4000);
            return;
        }
        fakeVideoCallData();
    }

    /** Falls back to a fake call after 18s without a match */
    private void scheduleMatcherFakeCallFallback() {
        // Scheduled only when no fallback runnable exists yet, so repeated retry ticks do not push
        // the 18 s deadline back.
        if (fallbackFakeCallRunnable == null) {
            fallbackFakeCallRunnable = this::onMatcherFallbackTimeout;
            matchHandler.postDelayed(fallbackFakeCallRunnable, 18000);
        }
    }

    private void releasePartnerClaim(@Nullable String partnerUid) {
        if (database == null || partnerUid == null || partnerUid.isEmpty() || username == null) {
            return;
        }
        final String myUid = username;
        database.getReference().child("waiting").child(partnerUid)
                .runTransaction(new Transaction.Handler() {
                    @NonNull
                    @Override
                    public Transaction.Result doTransaction(@NonNull MutableData currentData) {
                        // An empty node commits unchanged. The claim fields are cleared only when
                        // claimedBy still equals this user's uid, so a claim taken over by another
                        // client stays intact.
                        if (currentData.getValue() == null) {
                            return Transaction.success(currentData);
                        }
                        String claimedBy = currentData.child("claimedBy").getValue(String.class);
                        if (claimedBy != null && claimedBy.equals(myUid)) {
                            CallMatchHelper.clearClaimFields(currentData);
                        }
                        return Transaction.success(currentData);
                    }

                    @Override
                    public void onComplete(DatabaseError error, boolean committed, DataSnapshot currentData) {
                        if (error != null) {
                            Log.w(MATCHER_TAG, "releasePartnerClaim failed: " + error.getMessage());
                        } else if (committed) {
                            Log.d(MATCHER_TAG, "released claim on " + partnerUid);
                        }
                    }
                });
    }

    private void restorePartnerWaitingNode(@Nullable String partnerUid, @Nullable String partnerGender,
                                           @Nullable String partnerInterest) {
        // Releases this user's claim on the partner's waiting entry through releasePartnerClaim.
        releasePartnerClaim(partnerUid);
    }

    private void removeServerWaitingNode() {
        if (serverWaitingRef != null) {
            try {
                // The queued delete on disconnect is cancelled before the explicit removal.
                // Without a stored reference, the node is still deleted by its path.
                serverWaitingRef.onDisconnect().cancel();
            } catch (Exception ignored) {
            }
            serverWaitingRef.removeValue();
            serverWaitingRef = null;
        } else if (database != null && username != null) {
            database.getReference().child("waiting").child(username).removeValue();
        }
        isWaitingInQueue = false;
    }

    final void removeOwnWaitingQueueEntry() {
        if (username == null) {
            return;
        }
        // Used after this user claimed someone in the legacy queue. The own entry is removed so no
        // third client claims this user too, and the status listener is detached first.
        isWaitingInQueue = false;
        if (matchListener != null && myUserRef != null) {
            myUserRef.removeEventListener(matchListener);
            matchListener = null;
        }
        DatabaseReference onlineUserRef = database.getReference().child("onlineusers").child(username);
        try {
            onlineUserRef.onDisconnect().cancel();
        } catch (Exception ignored) {
        }
        onlineUserRef.removeValue();
        myUserRef = null;
    }

    private void stopServerMatcherPolls() {
        if (matcherPollRunnable != null) {
            matchHandler.removeCallbacks(matcherPollRunnable);
            matcherPollRunnable = null;
        }
        if (waitingPoolPollRunnable != null) {
            matchHandler.removeCallbacks(waitingPoolPollRunnable);
            waitingPoolPollRunnable = null;
        }
    }

    private void stopServerMatcherResources() {
        // Local resources only: polls, the claim timeout, the pool watcher and the match listener.
        // Nodes in the database are left as they are.
        stopServerMatcherPolls();
        cancelClaimPublishTimeout();
        detachWaitingPoolWatcher();
        detachServerMatcherListener();
        serverMatchRef = null;
        isServerPairingInFlight = false;
    }

    // Legacy random matching (old logic)
    private void realCallConnection(String boye_or_girl) {
        if (useServerMatcherMode) {
            startServerMatcherSearch(boye_or_girl);
            return;
        }

        // The legacy fallback is scheduled only when no fallback exists yet; the first call arms
        // the 18 s deadline.
        if (fallbackFakeCallRunnable == null) {
            fallbackFakeCallRunnable = this::onLegacyFallbackCheck;
            matchHandler.postDelayed(fallbackFakeCallRunnable, 18000);
        }

        if (!handlerRun) return;
        // The uid is re-read from auth on each pass, and there is no search without one.
        username = auth.getUid();
        if (username == null) return;

        // Queries entries whose status equals 0 (waiting). An empty result means nobody is
        // waiting, so this user writes its own entry and becomes the one who is claimed.
        database.getReference().child("onlineusers")
                .orderByChild("status").equalTo(0.0)
                .addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(@NonNull DataSnapshot snapshot) {
                        if (!snapshot.exists() || snapshot.getChildrenCount() == 0) {
                            createNewRequest();
                            return;
                        }

                        String rawGender = getSharedPreferences("Meeto", MODE_PRIVATE).getString("Gender", "");
                        String myGender = CallMatchHelper.normalizeGender(rawGender);
                        String myFilter = boye_or_girl != null ? boye_or_girl : "";

                        ArrayList<DataSnapshot> validMatches = new ArrayList<>();
                        for (DataSnapshot child : snapshot.getChildren()) {
                            String uid = child.getKey();
                            if (uid == null || uid.equals(username)) continue;

                            String theirInterest = child.child("interestedIn").getValue(String.class);
                            Integer status = child.child("status").getValue(Integer.class);
                            // Status is re-checked per child, and then interest compatibility is
                            // checked with this user's normalized gender and filter.
                            if (status == null || status != 0) continue;

                            if (CallMatchHelper.isCompatibleMatchData(theirInterest,
                                    myGender != null ? myGender : "", myFilter)) {
                                validMatches.add(child);
                            }
                        }

                        if (!validMatches.isEmpty()) {
                            tryConnectWithMatches(validMatches, 0);
                        } else {
                            // With no compatible waiter, an entry is written only if this user is
                            // not already queued, so retry ticks do not rewrite it.
                            if (!isWaitingInQueue) {
                                createNewRequest();
                            }
                        }
                    }

                    @Override
                    public void onCancelled(@NonNull DatabaseError error) {
                        Log.e("FreeVideoCall", "Matching read cancelled: " + error.getMessage());
                    }
                });
    }

    private void resumeRealCallConnection() {
        // Entry point for the 500 ms initial timer; it does nothing once a result exists or the
        // screen is closing.
        if (isOkay || isFinishing() || isDestroyed()) {
            return;
        }
        realCallConnection(boye_or_girl);
    }

    /** Old matching listeners aur nodes hata do, phir afterClean chalao */
    private void prepareForNewSearch(@Nullable Runnable afterClean) {
        // Without a uid or database there is nothing to delete, so the continuation runs
        // immediately.
        if (username == null || database == null) {
            if (afterClean != null) {
                afterClean.run();
            }
            return;
        }

        // Local state is reset and every watcher detached before the deletes, so no listener
        // reacts to this user's own removals.
        invalidateMatchSession();
        isWaitingInQueue = false;
        usingServerMatcher = false;
        isServerPairingInFlight = false;
        releasePendingClaimIfAny();
        stopServerMatcherResources();

        if (matchListener != null && myUserRef != null) {
            myUserRef.removeEventListener(matchListener);
            matchListener = null;
        }

        DatabaseReference root = database.getReference();
        DatabaseReference onlineUserRef = root.child("onlineusers").child(username);
        DatabaseReference waitingRef = root.child("waiting").child(username);
        DatabaseReference matchRef = root.child("matches").child(username);

        myUserRef = null;
        serverWaitingRef = null;
        serverMatchRef = null;

        // Queued deletes on disconnect are cancelled first, so a delete registered by an earlier
        // search cannot later remove a node this search writes.
        try {
            onlineUserRef.onDisconnect().cancel();
        } catch (Exception ignored) {
        }
        try {
            waitingRef.onDisconnect().cancel();
        } catch (Exception ignored) {
        }

        // One count per delete. Each completion, successful or not, decrements it, and afterClean
        // runs when the third arrives: 3, 2, 1, then 0 runs it.
        final int[] cleanupCount = {3};
        Runnable done = () -> decrementAndRun(cleanupCount, afterClean);

        onlineUserRef.removeValue()
                .addOnCompleteListener(task -> done.run());
        waitingRef.removeValue()
                .addOnCompleteListener(task -> done.run());
        matchRef.removeValue()
                .addOnCompleteListener(task -> done.run());
    }

    static void decrementAndRun(int[] cleanupCount, Runnable done) {
        // With one call per completion the count reaches 0 exactly once, so the continuation runs
        // a single time.
        if (--cleanupCount[0] <= 0 && done != null) {
            done.run();
        }
    }

    private void fullCleanup() {
        // The session is invalidated and all flags cleared before any node is touched. Late
        // callbacks see a changed session or isOkay and stop.
        invalidateMatchSession();
        handlerRun = false;
        runBackground = false;
        isWaitingInQueue = false;
        releasePendingClaimIfAny();
        cancelAllTimers();
        stopServerMatcherResources();

        // The server waiting entry is removed, and the match node too unless a result was already
        // chosen.
        if (usingServerMatcher && database != null && username != null) {
            removeServerWaitingNode();
            if (!isOkay) {
                database.getReference().child("matches").child(username).removeValue();
            }
            usingServerMatcher = false;
        }

        if (matchListener != null && myUserRef != null) {
            myUserRef.removeEventListener(matchListener);
            matchListener = null;
        }

        if (myUserRef != null) {
            // After a match the legacy node stays and only its delete on disconnect is cancelled.
            // Without a match it is deleted as well.
            if (isOkay) {
                myUserRef.onDisconnect().cancel();
            } else {
                myUserRef.onDisconnect().cancel();
                myUserRef.removeValue();
            }
            myUserRef = null;
        }
        // isOkay is forced true at the end, so any callback still in flight does nothing.
        isOkay = true;
    }

    private void clearData() {
        // Deletes this user's waiting, matches and onlineusers nodes and releases any pending
        // partner claim. It returns early without a uid or database.
        if (username == null || database == null) return;
        releasePendingClaimIfAny();
        try {
            database.getReference().child("waiting").child(username).removeValue();
            database.getReference().child("matches").child(username).removeValue();
        } catch (Exception ignored) {}
        if (firebaseRef != null) {
            firebaseRef.child(username).removeValue();
        }
    }

    private DataSnapshot getRandomChild(DataSnapshot snapshot) {
        // Picks a child by uniform random position. For example, with 4 children and a random 0.6,
        // target = 2 and the third child is returned.
        int childCount = (int) snapshot.getChildrenCount();
        int target = (int) (Math.random() * childCount);
        int position = 0;
        for (DataSnapshot child : snapshot.getChildren()) {
            if (position == target) {
                return child;
            }
            position++;
        }
        return snapshot.getChildren().iterator().next();
    }

    final void tryConnectWithMatches(List<DataSnapshot> matches, int index) {
        // When every candidate has failed, this user falls back to waiting with its own entry.
        if (index >= matches.size()) {
            createNewRequest();
            return;
        }

        DataSnapshot candidate = matches.get(index);
        String otherUid = candidate.getKey();
        if (otherUid == null || otherUid.equals(username)) {
            tryConnectWithMatches(matches, index + 1);
            return;
        }

        DatabaseReference otherUserRef = database.getReference().child("onlineusers").child(otherUid);
        // Claims the other user's legacy entry. Status must still be 0, and the claim sets
        // incoming to this user and status to 1, which triggers that client's status listener to
        // launch its side of the call.
        otherUserRef.runTransaction(new Transaction.Handler() {
            @NonNull
            @Override
            public Transaction.Result doTransaction(@NonNull MutableData currentData) {
                // An empty local value lets the transaction run again with the server data.
                if (currentData.getValue() == null) {
                    return Transaction.success(currentData);
                }
                Integer status = currentData.child("status").getValue(Integer.class);
                if (status == null || status != 0) {
                    return Transaction.abort();
                }
                currentData.child("incoming").setValue(username);
                currentData.child("status").setValue(1);
                return Transaction.success(currentData);
            }

            @Override
            public void onComplete(@Nullable DatabaseError error, boolean committed,
                                   @Nullable DataSnapshot currentData) {
                // A result chosen meanwhile ignores this outcome, even a committed claim.
                if (isOkay) {
                    return;
                }
                // An error, abort or vanished entry moves on to the next candidate.
                if (error != null || !committed || currentData == null || !currentData.exists()) {
                    tryConnectWithMatches(matches, index + 1);
                    return;
                }
                // The fallback is removed and this user's own queue entry deleted before
                // launching, so nobody else claims this user.
                isOkay = true;
                if (fallbackFakeCallRunnable != null) {
                    matchHandler.removeCallbacks(fallbackFakeCallRunnable);
                }
                removeOwnWaitingQueueEntry();
                releaseNativeAdsForCallTransition();
                Intent intent = new Intent(FreeVideoCall.this, VideoCallActivity.class);
                intent.putExtra("username", username);
                // The claiming side passes its own uid as incoming and the claimed user as
                // createdBy, mirroring the extras the claimed user's status listener sends.
                intent.putExtra("incoming", username);
                intent.putExtra("createdBy", otherUid);
                intent.putExtra("isAvailable", candidate.child("isAvailable").getValue(Boolean.class));
                String gender = boye_or_girl != null && !boye_or_girl.isEmpty()
                        ? boye_or_girl : "everyone";
                intent.putExtra("male_or_female", gender);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
                finish();
            }
        });
    }

    @Override
    public void onPause() {
        if (onlineCountRunnable != null) {
            onlineCountHandler.removeCallbacks(onlineCountRunnable);
        }
        // Timers stop while paused, but database listeners stay attached, so a match that arrives
        // while paused can still launch the call.
        handlerRun = false;
        runBackground = false;
        cancelAllTimers();
        if (countDownTimer1 != null) {
            countDownTimer1.cancel();
        }
        cancelAllTimers();
        // Leaving Free screen — no centered ad.
        releaseNativeAdsForCallTransition();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        handlerRun = true;
        runBackground = true;

        // Re-attaches whichever matcher this user is queued in. Server mode restores the match
        // listener, polls and pool watcher and tries a claim, while legacy mode re-attaches the
        // status listener.
        if (!isOkay && isWaitingInQueue) {
            if (usingServerMatcher && database != null && username != null) {
                DatabaseReference matchRef = database.getReference().child("matches").child(username);
                attachServerMatcherListener(matchRef, matchSessionId);
                startServerMatcherPolls(serverMatcherInterest, matchSessionId);
                attachWaitingPoolWatcher(matchSessionId);
                tryClaimServerWaitingPool(serverMatcherInterest);
            } else if (myUserRef != null) {
                attachWaitingListenerAndLaunch();
            }
        }

        // The retry tick is reposted a full 6 s out. The fallback also restarts its full 18 s from
        // each resume.
        if (!isOkay && runBackground && retryRunnable != null) {
            retryHandler.removeCallbacks(retryRunnable);
            retryHandler.postDelayed(retryRunnable, 6000);
        }
        if (!isOkay && fallbackFakeCallRunnable != null) {
            matchHandler.removeCallbacks(fallbackFakeCallRunnable);
            matchHandler.postDelayed(fallbackFakeCallRunnable, 18000);
        }
    }

    @Override
    public void onStop() {
        if (onlineCountRunnable != null) {
            onlineCountHandler.removeCallbacks(onlineCountRunnable);
        }
        // Finishing triggers full database cleanup. A plain stop only pauses timers, so onResume
        // can continue the same search.
        if (isFinishing()) {
            fullCleanup();
        } else {
            handlerRun = false;
            runBackground = false;
            cancelAllTimers();
        }
        if (countDownTimer1 != null) {
            countDownTimer1.cancel();
        }
        cancelAllTimers();
        super.onStop();
    }

    @Override
    public void onDestroy() {
        stopSearchRingPulse();
        if (onlineCountRunnable != null) {
            onlineCountHandler.removeCallbacks(onlineCountRunnable);
        }
        // Database cleanup happens only when finishing, as a rotation or similar recreation would
        // otherwise delete the entries mid-search.
        if (isFinishing()) {
            fullCleanup();
        }
        if (nativeAdView != null) {
            nativeAdView.destroyAds();
        }
        if (countDownTimer1 != null) {
            countDownTimer1.cancel();
        }
        cancelAllTimers();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Removes all of this user's matcher nodes before returning to the looking-for screen.
        fullCleanup();
        clearData();
        if (countDownTimer1 != null) {
            countDownTimer1.cancel();
        }
        cancelAllTimers();
        startActivity(new Intent(FreeVideoCall.this, LookingForScreen.class));
        finish();
        super.onBackPressed();
    }

    // Entry points for the helper classes (ActivityClickListener, FreeCallRunnable).
    static void handleCancelClick(FreeVideoCall call, View view) {
        call.handleCancelClick(view);
    }

    static void onLegacyFallbackCheck(FreeVideoCall call) {
        call.onLegacyFallbackCheck();
    }

    static void onFakeCallTimeout(FreeVideoCall call) {
        call.onFakeCallTimeout();
    }

    static void scheduleInitialTimers(FreeVideoCall call) {
        call.scheduleInitialTimers();
    }

    static void onReloadFakeCallRequested(FreeVideoCall call) {
        call.reloadFakeCallDataFromFirebase();
    }

    static void loadCachedFakeCallInBackground(FreeVideoCall call) {
        call.loadCachedFakeCallInBackground();
    }

    static void resumeRealCallConnection(FreeVideoCall call) {
        call.resumeRealCallConnection();
    }

    static void onRetryTick(FreeVideoCall call) {
        call.onRetryTick();
    }

    static void onMatcherFallbackTimeout(FreeVideoCall call) {
        call.onMatcherFallbackTimeout();
    }

    /** The next candidate's try (the onTryNext of tryServerPairWithCandidates), for the merged task class. */
    public static void continueServerPairing(FreeVideoCall call, List<DataSnapshot> candidates, int index,
                                             String filter, String myGender, int session) {
        // Same step as the onTryNext lambda in tryServerPairWithCandidates: the candidate after
        // index is tried.
        call.tryServerPairWithCandidates(candidates, index + 1, filter, myGender, session);
    }

    /** The confirmed match's start (startCallRunnable's body), for the merged task class. */
    public static void handleSignal(FreeVideoCall call, String partnerUid, String roomId, String role) {
        if (!call.isFinishing() && !call.isDestroyed()) {
            call.launchServerMatcherVideoCall(partnerUid, roomId, role);
        }
    }
}
