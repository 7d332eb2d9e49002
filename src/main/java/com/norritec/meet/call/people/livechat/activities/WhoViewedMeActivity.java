/*
 * Shows a grid of people who viewed the signed-in user's profile; non-premium users get up to four
 * locked placeholder cards and a purchase prompt instead. For premium users a load first renders
 * ids from a SharedPreferences cache. When that cache is empty or stale, it queries three Firebase
 * locations in turn, saves the merged ids and renders again. Each id becomes a card whose name and
 * avatar come from the Room profile table, the active-user cache or a Firebase read, looked up on
 * a single worker thread and applied on the UI thread. A load counter stamps every asynchronous
 * step so that results from a superseded load are dropped.
 */
package com.norritec.meet.call.people.livechat.activities;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.norritec.meet.call.people.livechat.PurchaseActivity;
import com.norritec.meet.call.people.livechat.R;
import com.norritec.meet.call.people.livechat.messages.database.ActiveUserCacheDao;
import com.norritec.meet.call.people.livechat.messages.database.ActiveUserEntity;
import com.norritec.meet.call.people.livechat.messages.database.AppDatabase;
import com.norritec.meet.call.people.livechat.messages.database.UserProfileDao;
import com.norritec.meet.call.people.livechat.messages.database.UserProfileEntity;
import com.norritec.meet.call.people.livechat.utils.SharedPref;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class WhoViewedMeActivity extends BaseActivity {

    /**
     * Viewer ids older than 10 days (864,000,000 ms) are removed from the id cache when it is
     * read.
     */
    private static final long CACHE_TTL_MS = 10L * 24L * 60L * 60L * 1000L;
    private static final String PREFS_CACHE = "notification_profiles_cache";
    private static final String KEY_VIEWED_CACHE = "viewed_ids_cache";
    /**
     * Time of the last Firebase sync; together with SYNC_INTERVAL_MS (30 minutes, 1,800,000 ms) it
     * decides whether a premium load queries Firebase again.
     */
    private static final String KEY_VIEWED_SYNC_MS = "viewed_ids_sync_ms";
    private static final long SYNC_INTERVAL_MS = 30L * 60L * 1000L;
    private static final String PREFS_APP = "app_prefs";
    /**
     * Read once in onCreate for the header count and the number of locked placeholders; this class
     * never writes it.
     */
    private static final String KEY_PROFILE_VIEWS_TOTAL = "profile_views_total";
    /**
     * Room profile rows younger than 24 hours (86,400,000 ms) are used without a network read.
     */
    private static final long PROFILE_CACHE_TTL_MS = 24L * 60L * 60L * 1000L;

    private GridLayout profileGrid;
    private TextView tvNoProfiles;
    private TextView tvViewedCount;
    private TextView tvTopViewedBadge;
    private View blurOverlay;
    private View ctaContainer;

    /**
     * Premium flag as last read from SharedPref; onResume compares against it to decide whether to
     * rebuild the screen, and card clicks check it at click time.
     */
    private boolean premium;
    private int cachedViewsCount = 0;
    /**
     * One worker thread runs all Room reads and writes one after another; after onDestroy shuts it
     * down, addUserCard and the write-back skip their work.
     */
    final ExecutorService io = Executors.newSingleThreadExecutor();
    /**
     * Ids that already have a card in the current render; addOrUpdateCard uses it to keep one card
     * per id, and it is cleared whenever the grid is emptied.
     */
    private final Set<String> renderedUserIds = new HashSet<>();
    /**
     * Incremented by loadViewedProfiles and compared by renderViewedProfiles and addOrUpdateCard,
     * which the shown paths run on the UI thread.
     */
    private int loadVersion = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_who_viewed_me);

        findViewById(R.id.back_button).setOnClickListener(v -> onBackPressed());
        findViewById(R.id.fab_locked).setOnClickListener(v -> {
            startActivity(new Intent(WhoViewedMeActivity.this, PurchaseActivity.class));
        });

        profileGrid = findViewById(R.id.notification_profile_grid);
        tvNoProfiles = findViewById(R.id.tv_no_profiles);
        tvViewedCount = findViewById(R.id.tv_viewed_count);
        tvTopViewedBadge = findViewById(R.id.tv_top_viewed_badge);
        blurOverlay = findViewById(R.id.view_blur_overlay);
        ctaContainer = findViewById(R.id.cta_container);

        SharedPreferences appPrefs = getSharedPreferences(PREFS_APP, MODE_PRIVATE);
        // A negative stored value is clamped to 0 so the text and the badge never show a negative
        // count.
        cachedViewsCount = Math.max(0, appPrefs.getInt(KEY_PROFILE_VIEWS_TOTAL, 0));
        tvViewedCount.setText(cachedViewsCount + " people visited your profile this week");
        tvTopViewedBadge.setText(String.valueOf(cachedViewsCount));

        // The premium flag must be set before applyPremiumUiState and loadViewedProfiles run,
        // because both branch on it.
        premium = new SharedPref(this).getPremium();
        applyPremiumUiState();
        loadViewedProfiles();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // shutdownNow drops queued Room tasks and interrupts a running one; the isShutdown checks
        // elsewhere avoid submitting new tasks, since execute on a shut-down executor throws
        // RejectedExecutionException.
        io.shutdownNow();
    }

    private void applyPremiumUiState() {
        blurOverlay.setVisibility(premium ? View.GONE : View.VISIBLE);
        ctaContainer.setVisibility(premium ? View.GONE : View.VISIBLE);
        if (!premium) {
            // Moves the purchase prompt above its sibling views so the overlay does not cover it.
            ctaContainer.bringToFront();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        boolean currentPremium = new SharedPref(this).getPremium();
        // onCreate has already loaded once, so the first onResume finds the same value and does
        // nothing; a reload happens only after the flag changes.
        if (currentPremium != premium) {
            premium = currentPremium;
            applyPremiumUiState();
            loadViewedProfiles();
        }
    }

    private void loadViewedProfiles() {
        // Each load gets a new version; results from an outdated load are ignored.
        final int version = ++loadVersion;
        // Cards from an earlier load must not block ids in this one.
        renderedUserIds.clear();

        // Non-premium users never reach Firebase; the placeholder count comes from the stored
        // total, not from real ids.
        if (!premium) {
            renderLockedPlaceholders(cachedViewsCount);
            return;
        }

        List<String> qualifiedIds = readCachedIds();
        // Cached ids are drawn at once; a later Firebase result with the same version redraws the
        // grid from scratch.
        if (!qualifiedIds.isEmpty()) {
            renderViewedProfiles(qualifiedIds, version);
        }

        String myUid = FirebaseAuth.getInstance().getUid();
        // Without a signed-in user no query can be made; cached cards that were already drawn stay
        // on screen.
        if (myUid == null) {
            tvNoProfiles.setVisibility(View.VISIBLE);
            return;
        }

        // A non-empty cache synced within the last 30 minutes is shown as it is; an empty cache
        // always triggers a refresh.
        if (!shouldRefreshFromFirebase(qualifiedIds)) {
            if (qualifiedIds.isEmpty()) {
                tvNoProfiles.setVisibility(View.VISIBLE);
            }
            return;
        }

        // orderByValue with limitToLast(40) keeps the 40 viewers with the highest stored values,
        // delivered in ascending value order; the LinkedHashSet keeps that order and drops
        // duplicates found by later steps.
        FirebaseDatabase.getInstance().getReference("Users").child(myUid).child("viewedBy")
                .orderByValue()
                .limitToLast(40)
                .addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(@NonNull DataSnapshot snapshot) {
                        LinkedHashSet<String> merged = new LinkedHashSet<>();
                        for (DataSnapshot viewerSnap : snapshot.getChildren()) {
                            String uid = viewerSnap.getKey();
                            // Empty keys and the user's own id are skipped here and in both later
                            // steps.
                            if (uid == null || uid.trim().isEmpty()) continue;
                            if (uid.equals(myUid)) continue;
                            merged.add(uid);
                        }
                        // Whatever this step found, the legacy location is read next and adds to
                        // the same set.
                        loadLegacyViewedIds(myUid, merged, version);
                    }

                    @Override
                    public void onCancelled(@NonNull DatabaseError error) {
                        // A failed read does not stop the chain; the next step starts with an
                        // empty set.
                        loadLegacyViewedIds(myUid, new LinkedHashSet<>(), version);
                    }
                });
    }

    private void loadLegacyViewedIds(String myUid, LinkedHashSet<String> merged, int version) {
        FirebaseDatabase.getInstance().getReference("activeUsers").child(myUid).child("whoViewedProfiles")
                .addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(@NonNull DataSnapshot snapshot) {
                        for (DataSnapshot uidSnap : snapshot.getChildren()) {
                            String uid = uidSnap.getKey();
                            if (uid == null || uid.trim().isEmpty()) continue;
                            if (uid.equals(myUid)) continue;
                            merged.add(uid);
                        }

                        // The scan of all activeUsers runs only when both direct locations gave
                        // nothing or the legacy read failed.
                        if (merged.isEmpty()) {
                            loadLegacyViewedScan(myUid, merged, version);
                        } else {
                            finishViewedList(merged, version);
                        }
                    }

                    @Override
                    public void onCancelled(@NonNull DatabaseError error) {
                        loadLegacyViewedScan(myUid, merged, version);
                    }
                });
    }

    private void loadLegacyViewedScan(String myUid, LinkedHashSet<String> merged, int version) {
        // Finds users whose viewedUsers map holds this uid set to true; equalTo makes all values
        // equal, so limitToFirst(40) keeps the first 40 by key.
        FirebaseDatabase.getInstance().getReference("activeUsers")
                .orderByChild("viewedUsers/" + myUid)
                .equalTo(true)
                .limitToFirst(40)
                .addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(@NonNull DataSnapshot snapshot) {
                        for (DataSnapshot viewerSnap : snapshot.getChildren()) {
                            String uid = viewerSnap.getKey();
                            if (uid == null || uid.trim().isEmpty()) continue;
                            if (uid.equals(myUid)) continue;
                            merged.add(uid);
                        }
                        finishViewedList(merged, version);
                    }

                    @Override
                    public void onCancelled(@NonNull DatabaseError error) {
                        // On failure the ids gathered so far are still saved and rendered.
                        finishViewedList(merged, version);
                    }
                });
    }

    private void finishViewedList(LinkedHashSet<String> merged, int version) {
        ArrayList<String> qualifiedIds = new ArrayList<>(merged);
        // The cache is replaced as a whole and every id is stamped with the current time, so each
        // id's 10-day age restarts on every sync; an empty result saves an empty cache, which
        // forces a refresh on the next load.
        saveCachedIds(qualifiedIds);
        renderViewedProfiles(qualifiedIds, version);
    }

    private void addUserCard(String userId, boolean likedType, int version) {
        // Local profile cache first, then the active-user cache, then Firebase.
        if (io.isShutdown()) return;
        io.execute(() -> {
            AppDatabase db = AppDatabase.getInstance(WhoViewedMeActivity.this);
            UserProfileDao userProfileDao = db.userProfileDao();
            long now = System.currentTimeMillis();
            UserProfileEntity localProfile = userProfileDao.getProfile(userId);
            // A row exactly 24 hours old still counts as fresh because the comparison is <=.
            if (localProfile != null && (now - localProfile.cachedAt) <= PROFILE_CACHE_TTL_MS) {
                String name = textOrDefault(localProfile.name, "User");
                String avatar = textOrDefault(localProfile.avatar, "");
                // Views may only be changed on the UI thread, so the card is posted there from the
                // worker.
                runOnUiThread(() -> addOrUpdateCard(userId, name, avatar, likedType, version));
                return;
            }

            ActiveUserCacheDao cacheDao = db.activeUserCacheDao();
            ActiveUserEntity cached = null;
            // A failing cache lookup is treated like a miss and falls through to Firebase.
            try {
                cached = cacheDao.getByUid(userId);
            } catch (Exception ignored) {}

            if (cached != null && cached.name != null && !cached.name.isEmpty()) {
                String name = cached.name;
                String avatar = textOrDefault(cached.avatar, "");
                runOnUiThread(() -> addOrUpdateCard(userId, name, avatar, likedType, version));
                // The card shows the cached name at once; the avatar read is posted to the UI
                // thread because it only registers a Firebase listener, and its result is also
                // written to the profile table.
                if (avatar.isEmpty()) {
                    runOnUiThread(() -> fetchUserProfileAndSave(userId, name, likedType, version, userProfileDao, true));
                }
                return;
            }

            // Neither cache held a usable name, so the whole profile is read from Users.
            runOnUiThread(() -> fetchUserProfileAndSave(userId, null, likedType, version, userProfileDao, false));
        });
    }

    private void fetchUserProfileAndSave(String userId, String knownName, boolean likedType, int version,
                                          UserProfileDao userProfileDao, boolean avatarOnly) {
        FirebaseDatabase.getInstance().getReference("Users").child(userId)
                .addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(@NonNull DataSnapshot snapshot) {
                        // In avatar-only mode the known name wins; otherwise the Firebase name is
                        // used, with "User" as the fallback.
                        String name = (avatarOnly && knownName != null) ? knownName
                                : textOrDefault(snapshot.child("name").getValue(String.class), "User");
                        String avatar = textOrDefault(snapshot.child("image").getValue(String.class), "");
                        // A full fetch always adds a card, even with an empty avatar; an
                        // avatar-only fetch adds one only when an avatar came back, since
                        // addUserCard has already posted a card with the name.
                        if (!avatarOnly) {
                            addOrUpdateCard(userId, name, avatar, likedType, version);
                        } else if (!avatar.isEmpty()) {
                            addOrUpdateCard(userId, name, avatar, likedType, version);
                        }

                        // The write-back runs on the worker thread because Room refuses queries on
                        // the main thread by default.
                        if (io.isShutdown()) return;
                        io.execute(() -> {
                            try {
                                UserProfileEntity entity = userProfileDao.getProfile(userId);
                                if (entity == null) entity = new UserProfileEntity();
                                entity.uid = userId;
                                // An avatar-only refresh keeps a name already in the row and fills
                                // it only when it is missing; for example, a row named "Ann" stays
                                // "Ann" while its avatar and cachedAt are updated.
                                if (!avatarOnly || entity.name == null) {
                                    entity.name = name;
                                }
                                entity.avatar = avatar;
                                // Resetting cachedAt makes addUserCard treat the row as fresh for
                                // the next 24 hours.
                                entity.cachedAt = System.currentTimeMillis();
                                userProfileDao.insertProfile(entity);
                            } catch (Exception ignored) {}
                        });
                    }

                    // On a cancelled read no card is added and nothing is written.
                    @Override
                    public void onCancelled(@NonNull DatabaseError error) {}
                });
    }

    final void addOrUpdateCard(String userId, String displayName, String profilePicUrl, boolean isLiked, int version) {
        // Late results from a superseded load are dropped here.
        if (version != loadVersion) return;
        // The first call for an id in a render wins; later calls for that id return without
        // touching the card.
        if (renderedUserIds.contains(userId)) return;
        renderedUserIds.add(userId);

        LayoutInflater inflater = LayoutInflater.from(this);
        View cardView = inflater.inflate(R.layout.item_notification_profile, profileGrid, false);

        ImageView ivProfile = cardView.findViewById(R.id.iv_profile_image);
        TextView tvPlaceholder = cardView.findViewById(R.id.tv_placeholder_text);
        ImageView ivLikeBadge = cardView.findViewById(R.id.iv_like_badge);
        TextView tvUserName = cardView.findViewById(R.id.tv_user_name);

        // Placeholder letter: "maria" gives "M", and a null or empty name gives "?".
        String initial = (displayName != null && !displayName.isEmpty())
                ? displayName.substring(0, 1).toUpperCase()
                : "?";
        tvPlaceholder.setText(initial);

        // renderViewedProfiles passes false for every id, so its cards carry the dislike drawable.
        if (isLiked) {
            ivLikeBadge.setImageResource(R.drawable.heart_filled);
        } else {
            ivLikeBadge.setImageResource(R.drawable.dislike);
        }

        tvUserName.setVisibility(View.VISIBLE);
        tvUserName.setText((displayName == null || displayName.trim().isEmpty()) ? "User" : displayName.trim());

        if (profilePicUrl != null && !profilePicUrl.trim().isEmpty()) {
            Glide.with(this)
                    .load(profilePicUrl)
                    .into(ivProfile);
        } else {
            // Without a URL the image view is cleared rather than loaded.
            ivProfile.setImageDrawable(null);
        }

        cardView.setOnClickListener(v -> {
            // premium is read when the card is clicked, not when it was built.
            if (!premium) {
                startActivity(new Intent(WhoViewedMeActivity.this, PurchaseActivity.class));
                return;
            }
            Intent intent = new Intent(WhoViewedMeActivity.this, ChatFriendProfileActivity.class);
            intent.putExtra("otherUserId", userId);
            intent.putExtra("otherUserName", displayName);
            intent.putExtra("otherUserAvatar", profilePicUrl);
            // The status extra is always the fixed text "Online", not a looked-up value.
            intent.putExtra("otherUserStatus", "Online");
            startActivity(intent);
        });

        profileGrid.addView(cardView);
    }

    private void renderLockedPlaceholders(int count) {
        profileGrid.removeAllViews();
        tvNoProfiles.setVisibility(View.GONE);
        ctaContainer.setVisibility(View.VISIBLE);
        blurOverlay.setVisibility(View.VISIBLE);
        ctaContainer.bringToFront();

        LayoutInflater inflater = LayoutInflater.from(this);
        // The placeholder count is clamped to 1..4: a total of 0 still shows one card, and 7 shows
        // four.
        int rows = Math.max(1, Math.min(4, count));
        for (int i = 0; i < rows; i++) {
            View cardView = inflater.inflate(R.layout.item_notification_profile, profileGrid, false);
            ImageView ivProfile = cardView.findViewById(R.id.iv_profile_image);
            TextView tvPlaceholder = cardView.findViewById(R.id.tv_placeholder_text);
            ImageView ivLikeBadge = cardView.findViewById(R.id.iv_like_badge);
            TextView tvUserName = cardView.findViewById(R.id.tv_user_name);

            ivProfile.setImageDrawable(null);
            tvPlaceholder.setText("?");
            ivLikeBadge.setImageResource(R.drawable.dislike);
            // Names are hidden and every placeholder opens the purchase screen, so no viewer is
            // identified.
            tvUserName.setVisibility(View.GONE);
            cardView.setOnClickListener(v -> startActivity(new Intent(WhoViewedMeActivity.this, PurchaseActivity.class)));
            profileGrid.addView(cardView);
        }
        profileGrid.requestLayout();
        ctaContainer.requestLayout();
    }

    private void renderViewedProfiles(List<String> qualifiedIds, int version) {
        if (version != loadVersion) return;
        // The grid and the rendered set are reset so that a second render within the same load
        // (cache first, then Firebase) rebuilds the grid instead of appending to it.
        profileGrid.removeAllViews();
        renderedUserIds.clear();
        if (qualifiedIds.isEmpty()) {
            tvNoProfiles.setVisibility(View.VISIBLE);
            return;
        }
        tvNoProfiles.setVisibility(View.GONE);
        // The header and the badge count every id, while at most 20 cards are built: 35 ids show
        // "35" with 20 cards.
        tvViewedCount.setText(qualifiedIds.size() + " people visited your profile this week");
        tvTopViewedBadge.setText(String.valueOf(qualifiedIds.size()));
        for (int i = 0; i < Math.min(qualifiedIds.size(), 20); i++) {
            addUserCard(qualifiedIds.get(i), false, version);
        }
    }

    /**
     * Parses the "uid|timestamp;uid|timestamp" text written by serializeCacheMap into an
     * insertion-ordered map.
     */
    private Map<String, Long> parseCacheMap(String raw) {
        Map<String, Long> map = new LinkedHashMap<>();
        if (raw == null || raw.trim().isEmpty()) return map;
        String[] tokens = raw.split(";");
        for (String token : tokens) {
            if (token == null || token.trim().isEmpty()) continue;
            // lastIndexOf lets a uid contain '|'; idx <= 0 rejects an empty uid and idx at the
            // last position rejects an empty timestamp, so "abc|12" gives abc=12 while "|12" and
            // "abc|" are skipped.
            int idx = token.lastIndexOf('|');
            if (idx <= 0 || idx >= token.length() - 1) continue;
            String uid = token.substring(0, idx).trim();
            String tsRaw = token.substring(idx + 1).trim();
            if (uid.isEmpty()) continue;
            try {
                // A non-numeric timestamp skips only its own token; a repeated uid keeps its first
                // position but takes the later timestamp.
                long ts = Long.parseLong(tsRaw);
                map.put(uid, ts);
            } catch (NumberFormatException ignored) {}
        }
        return map;
    }

    private String serializeCacheMap(Map<String, Long> map) {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, Long> entry : map.entrySet()) {
            if (sb.length() > 0) sb.append(';');
            // The output reads back through parseCacheMap; an empty map gives an empty string.
            sb.append(entry.getKey()).append('|').append(entry.getValue());
        }
        return sb.toString();
    }

    private List<String> readCachedIds() {
        SharedPreferences prefs = getSharedPreferences(PREFS_CACHE, MODE_PRIVATE);
        String raw = prefs.getString(KEY_VIEWED_CACHE, "");
        Map<String, Long> map = parseCacheMap(raw);
        long now = System.currentTimeMillis();
        Map<String, Long> fresh = new LinkedHashMap<>();
        for (Map.Entry<String, Long> entry : map.entrySet()) {
            // A timestamp in the future gives a negative age and counts as fresh.
            if (now - entry.getValue() <= CACHE_TTL_MS) {
                fresh.put(entry.getKey(), entry.getValue());
            }
        }
        // Prefs are rewritten only when something expired, so a plain read causes no write.
        if (fresh.size() != map.size()) {
            prefs.edit().putString(KEY_VIEWED_CACHE, serializeCacheMap(fresh)).apply();
        }
        return new ArrayList<>(fresh.keySet());
    }

    private void saveCachedIds(List<String> ids) {
        long now = System.currentTimeMillis();
        Map<String, Long> map = new LinkedHashMap<>();
        for (String uid : ids) {
            // Blank ids are dropped and the others trimmed; duplicates collapse into one entry.
            if (uid == null || uid.trim().isEmpty()) continue;
            map.put(uid.trim(), now);
        }
        // apply updates the in-memory prefs at once and writes to disk in the background, so the
        // next read in this process sees the new ids and sync time.
        getSharedPreferences(PREFS_CACHE, MODE_PRIVATE)
                .edit()
                .putString(KEY_VIEWED_CACHE, serializeCacheMap(map))
                .putLong(KEY_VIEWED_SYNC_MS, now)
                .apply();
    }

    private boolean shouldRefreshFromFirebase(List<String> cachedIds) {
        // With no stored sync time lastSync is 0, so the age is very large and a query runs.
        if (cachedIds == null || cachedIds.isEmpty()) return true;
        long lastSync = getSharedPreferences(PREFS_CACHE, MODE_PRIVATE).getLong(KEY_VIEWED_SYNC_MS, 0L);
        return System.currentTimeMillis() - lastSync > SYNC_INTERVAL_MS;
    }

    final String textOrDefault(String value, String fallback) {
        // Returns the trimmed value, so "  Bob  " gives "Bob", and null or blank input gives the
        // fallback.
        return (value == null || value.trim().isEmpty()) ? fallback : value.trim();
    }

    // Static bridges for this package's shared runnables (DispatchRunnable kind 1,
    // UserProfileRunnable, WhoViewedMeRunnable): the deferred steps of addUserCard.

    /** The name is known from the cache, so only the avatar is fetched. */
    public static void fetchProfileWithName(WhoViewedMeActivity activity, String userId, String knownName, boolean likedType, int version, UserProfileDao userProfileDao) {
        activity.fetchUserProfileAndSave(userId, knownName, likedType, version, userProfileDao, true);
    }

    /** Nothing is cached, so the whole profile is fetched. */
    public static void fetchProfileWithoutName(WhoViewedMeActivity activity, String userId, boolean likedType, int version, UserProfileDao userProfileDao) {
        activity.fetchUserProfileAndSave(userId, null, likedType, version, userProfileDao, false);
    }

    /** Card from the local profile table. */
    public static void addCardForUser(WhoViewedMeActivity activity, String userId, String displayName, String profilePicUrl, boolean isLiked, int version) {
        // addOrUpdateCard changes views and reads loadVersion, so callers must run it on the UI
        // thread, as addUserCard does with runOnUiThread.
        activity.addOrUpdateCard(userId, displayName, profilePicUrl, isLiked, version);
    }

    /** Card from the active-user cache. */
    public static void addRenderedCard(WhoViewedMeActivity activity, String userId, String displayName, String profilePicUrl, boolean isLiked, int version) {
        activity.addOrUpdateCard(userId, displayName, profilePicUrl, isLiked, version);
    }
}
