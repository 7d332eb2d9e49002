/*
 * Shows the users who liked the signed-in user as a grid of profile cards, or as locked
 * placeholder cards when the user is not premium. For premium users, loadLikedProfiles first draws
 * ids from a SharedPreferences cache, then, if that cache is empty or the last sync is more than
 * 30 minutes old, queries Firebase in a chain. The chain reads Users/<uid>/likedBy, then
 * activeUsers/<uid>/whoLikedProfiles, then a scan of activeUsers, merging ids into one ordered set
 * before caching and drawing them. Each card gets its name and avatar on a single-thread executor,
 * first from Room caches and then from Firebase. A loadVersion counter stamped on every load lets
 * callbacks from older loads be dropped, and renderedUserIds stops duplicate cards within a load.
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
import com.google.firebase.database.DatabaseReference;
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

public class WhoLikedYouActivity extends BaseActivity {

    private static final String PREFS_PROFILE = "profile_ui_prefs";
    private static final String KEY_PROFILE_LIKES_COUNT = "profile_likes_count";
    private static final String PREFS_CACHE = "notification_profiles_cache";
    private static final String KEY_LIKED_CACHE = "liked_ids_cache";
    private static final String KEY_LIKED_SYNC_MS = "liked_ids_sync_ms";
    /**
     * Ten days, 864,000,000 ms; cached liked ids older than this are dropped when the cache is
     * read.
     */
    private static final long CACHE_TTL_MS = 10L * 24L * 60L * 60L * 1000L;
    /**
     * Room profile rows older than 24 hours are not used, so the card falls through to the
     * active-user cache or Firebase.
     */
    private static final long PROFILE_CACHE_TTL_MS = 24L * 60L * 60L * 1000L;
    /**
     * With a non-empty id cache, Firebase is queried again only after more than 30 minutes since
     * the last saved sync.
     */
    private static final long SYNC_INTERVAL_MS = 30L * 60L * 1000L;

    private GridLayout profileGrid;
    private TextView tvNoProfiles;
    private TextView tvLikedCount;
    private TextView tvTopLikedBadge;

    private View blurOverlay;
    private View ctaContainer;
    private boolean premium;
    /**
     * Stored like count, used for the header before any load and for the number of locked
     * placeholders.
     */
    private int cachedLikesCount = 0;
    /**
     * Runs Room reads and writes one at a time off the main thread; shut down in onDestroy, and
     * work is only queued while it is not shut down.
     */
    final ExecutorService io = Executors.newSingleThreadExecutor();
    /**
     * Ids already carded in the current grid; cleared when a load starts and when the grid is
     * rebuilt.
     */
    private final Set<String> renderedUserIds = new HashSet<>();
    /**
     * Raised by each load; renders and card additions carrying an older value return without
     * touching the grid.
     */
    private int loadVersion = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_who_liked_you);

        View imgBack = findViewById(R.id.img_back);
        imgBack.setOnClickListener(v -> onBackPressed());

        View btnSubscription = findViewById(R.id.btn_subscription);
        btnSubscription.setOnClickListener(v -> startActivity(new Intent(this, PurchaseActivity.class)));

        profileGrid = findViewById(R.id.profileGrid);
        tvNoProfiles = findViewById(R.id.tvNoProfiles);
        tvLikedCount = findViewById(R.id.tv_liked_count);
        tvTopLikedBadge = findViewById(R.id.tv_top_liked_badge);
        blurOverlay = findViewById(R.id.blur_overlay);
        ctaContainer = findViewById(R.id.cta_container);

        SharedPreferences profilePrefs = getSharedPreferences(PREFS_PROFILE, MODE_PRIVATE);
        // Negative stored values are clamped to 0.
        cachedLikesCount = Math.max(0, profilePrefs.getInt(KEY_PROFILE_LIKES_COUNT, 0));
        tvLikedCount.setText(cachedLikesCount + " people liked your profile");
        tvTopLikedBadge.setText(String.valueOf(cachedLikesCount));

        SharedPref sp = new SharedPref(WhoLikedYouActivity.this);
        premium = sp.getPremium();
        // The overlay state is set before loading so the locked or unlocked layout is correct from
        // the first frame.
        applyPremiumUiState();
        loadLikedProfiles();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pending card tasks are discarded; later Firebase callbacks see isShutdown and skip their
        // Room save.
        io.shutdownNow();
    }

    @Override
    public void onResume() {
        super.onResume();
        SharedPref sp = new SharedPref(WhoLikedYouActivity.this);
        boolean updatedPremium = sp.getPremium();
        // The grid is rebuilt only when the premium flag changed since the last check, for example
        // after returning from the purchase screen.
        if (updatedPremium != premium) {
            premium = updatedPremium;
            applyPremiumUiState();
            loadLikedProfiles();
        }
    }

    private void applyPremiumUiState() {
        if (premium) {
            blurOverlay.setVisibility(View.GONE);
            ctaContainer.setVisibility(View.GONE);
        } else {
            blurOverlay.setVisibility(View.VISIBLE);
            ctaContainer.setVisibility(View.VISIBLE);
            // Draws the call-to-action above the blurred grid so its button stays clickable.
            ctaContainer.bringToFront();
        }
    }

    final String textOrDefault(String value, String fallback) {
        // Null or blank gives the fallback; otherwise the trimmed value, so "  Ann " becomes
        // "Ann".
        if (value == null || value.trim().isEmpty()) return fallback;
        return value.trim();
    }

    private void loadLikedProfiles() {
        // Every callback of this load carries this value and is ignored once a newer load has
        // started.
        final int version = ++loadVersion;
        renderedUserIds.clear();

        if (!premium) {
            // Non-premium users never read the id cache or Firebase; only the stored count decides
            // the placeholders.
            renderLockedPlaceholders(cachedLikesCount);
            return;
        }

        // Render cached ids first so profiles appear before the network refresh.
        List<String> cachedIds = readCachedIds();
        // Cached ids are drawn before the sign-in check, so they can appear even without a user.
        if (!cachedIds.isEmpty()) {
            renderLikedProfiles(cachedIds, version);
        }

        String myUid = FirebaseAuth.getInstance().getUid();
        if (myUid == null) {
            tvNoProfiles.setVisibility(View.VISIBLE);
            return;
        }

        // Within the 30-minute window the cached grid stands; the empty message only shows if
        // there was nothing cached.
        if (!shouldRefreshFromFirebase(cachedIds)) {
            if (cachedIds.isEmpty()) tvNoProfiles.setVisibility(View.VISIBLE);
            return;
        }

        // orderByValue with limitToLast(40) keeps the 40 children with the highest values; own uid
        // and blank keys are skipped, and the LinkedHashSet keeps first-seen order.
        FirebaseDatabase.getInstance().getReference("Users").child(myUid).child("likedBy").orderByValue().limitToLast(40).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                LinkedHashSet<String> merged = new LinkedHashSet<>();
                for (DataSnapshot row : snapshot.getChildren()) {
                    String uid = row.getKey();
                    if (uid != null && !uid.trim().isEmpty() && !uid.equals(myUid)) {
                        merged.add(uid);
                    }
                }

                // Success or failure, the chain always continues to the second source with what
                // was collected.
                loadLegacyLikedIds(myUid, merged, version);
            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {
                loadLegacyLikedIds(myUid, new LinkedHashSet<>(), version);
            }
        });
    }

    /**
     * Adds ids from the second node into the same set, so an id found in both sources appears
     * once, at its first position.
     */
    private void loadLegacyLikedIds(String myUid, LinkedHashSet<String> merged, int version) {
        DatabaseReference likedRef = FirebaseDatabase.getInstance().getReference("activeUsers").child(myUid).child("whoLikedProfiles");
        likedRef.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                for (DataSnapshot row : snapshot.getChildren()) {
                    String uid = row.getKey();
                    if (uid != null && !uid.trim().isEmpty() && !uid.equals(myUid)) {
                        merged.add(uid);
                    }
                }

                // The activeUsers scan runs only when both earlier sources together gave no ids.
                if (merged.isEmpty()) {
                    loadLegacyLikedScan(myUid, merged, version);
                    return;
                }

                finishLikedList(merged, version);
            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {
                // A failed read still moves on to the scan rather than ending the chain.
                loadLegacyLikedScan(myUid, merged, version);
            }
        });
    }

    private void loadLegacyLikedScan(String myUid, LinkedHashSet<String> merged, int version) {
        // Finds up to 40 activeUsers whose likedUsers/<myUid> child equals true; whether it
        // succeeds or fails, the chain ends in finishLikedList with whatever the set holds.
        FirebaseDatabase.getInstance().getReference("activeUsers").orderByChild("likedUsers/" + myUid).equalTo(true).limitToFirst(40).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                for (DataSnapshot row : snapshot.getChildren()) {
                    String uid = row.getKey();
                    if (uid != null && !uid.trim().isEmpty() && !uid.equals(myUid)) {
                        merged.add(uid);
                    }
                }
                finishLikedList(merged, version);
            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {
                finishLikedList(merged, version);
            }
        });
    }

    /**
     * The merged list replaces the whole cache with every entry stamped now and the sync time set,
     * even when the load is stale and its render is dropped.
     */
    private void finishLikedList(LinkedHashSet<String> merged, int version) {
        ArrayList<String> ids = new ArrayList<>(merged);
        saveCachedIds(ids);
        renderLikedProfiles(ids, version);
    }

    private void renderLikedProfiles(List<String> userIds, int version) {
        // A render from an older load must not clear the grid of the current one.
        if (version != loadVersion) return;
        profileGrid.removeAllViews();
        renderedUserIds.clear();

        // An empty list leaves the header count as it was and only shows the empty message.
        if (userIds.isEmpty()) {
            tvNoProfiles.setVisibility(View.VISIBLE);
            return;
        }
        tvNoProfiles.setVisibility(View.GONE);

        // Show the liked count in the header
        tvLikedCount.setText(userIds.size() + " people liked your profile");
        tvTopLikedBadge.setText(String.valueOf(userIds.size()));

        // For example 35 ids give a header of 35 and 20 cards; 7 ids give 7 of each.
        int max = Math.min(userIds.size(), 20);
        for (int i = 0; i < max; i++) {
            // Cards are added asynchronously, so grid order follows when each card resolves and
            // may differ from id order.
            addUserCard(userIds.get(i), true, version);
        }
    }

    private void renderLockedPlaceholders(int likesCount) {
        profileGrid.removeAllViews();
        tvNoProfiles.setVisibility(View.GONE);
        ctaContainer.setVisibility(View.VISIBLE);
        blurOverlay.setVisibility(View.VISIBLE);
        ctaContainer.bringToFront();

        // Clamped to 1..4: a count of 0 gives 1 card, 2 gives 2, 9 gives 4.
        int placeholderCount = Math.max(1, Math.min(4, likesCount));
        for (int i = 0; i < placeholderCount; i++) {
            View card = LayoutInflater.from(this).inflate(R.layout.item_profile_card, profileGrid, false);
            ImageView img = card.findViewById(R.id.img_profile);
            TextView tvInitial = card.findViewById(R.id.tv_initial);
            ImageView badge = card.findViewById(R.id.badge_type);
            TextView tvName = card.findViewById(R.id.tv_name);

            img.setImageDrawable(null);
            tvInitial.setText("?");
            badge.setImageResource(R.drawable.ic_match_person);
            tvName.setVisibility(View.GONE);
            // Placeholders reveal nobody and lead only to the purchase screen.
            card.setOnClickListener(v -> startActivity(new Intent(WhoLikedYouActivity.this, PurchaseActivity.class)));
            profileGrid.addView(card);
        }
        profileGrid.requestLayout();
        ctaContainer.requestLayout();
    }

    private List<String> readCachedIds() {
        SharedPreferences prefs = getSharedPreferences(PREFS_CACHE, MODE_PRIVATE);
        // Stored as "uid|millis" entries joined by ';'.
        String cacheRaw = prefs.getString(KEY_LIKED_CACHE, "");
        Map<String, Long> cacheMap = parseCacheMap(cacheRaw);
        long now = System.currentTimeMillis();
        LinkedHashMap<String, Long> freshMap = new LinkedHashMap<>();
        for (Map.Entry<String, Long> entry : cacheMap.entrySet()) {
            long cachedAt = entry.getValue();
            // An entry exactly CACHE_TTL_MS old is still kept.
            if (now - cachedAt <= CACHE_TTL_MS) {
                freshMap.put(entry.getKey(), entry.getValue());
            }
        }
        // The stored string is rewritten only when at least one entry expired.
        if (freshMap.size() != cacheMap.size()) {
            prefs.edit().putString(KEY_LIKED_CACHE, serializeCacheMap(freshMap)).apply();
        }
        // Ids come back in stored order, which is the order finishLikedList saved them in.
        return new ArrayList<>(freshMap.keySet());
    }

    private void saveCachedIds(List<String> userIds) {
        long now = System.currentTimeMillis();
        Map<String, Long> cacheMap = new LinkedHashMap<>();
        for (String uid : userIds) {
            if (uid != null && !uid.trim().isEmpty()) {
                // Ids are trimmed, so two ids differing only by spaces collapse into one entry.
                cacheMap.put(uid.trim(), now);
            }
        }
        getSharedPreferences(PREFS_CACHE, MODE_PRIVATE)
                .edit()
                .putString(KEY_LIKED_CACHE, serializeCacheMap(cacheMap))
                .putLong(KEY_LIKED_SYNC_MS, now)
                .apply();
    }

    private Map<String, Long> parseCacheMap(String raw) {
        Map<String, Long> map = new LinkedHashMap<>();
        if (raw == null || raw.trim().isEmpty()) return map;

        String[] entries = raw.split(";");
        for (String entry : entries) {
            if (entry == null || entry.trim().isEmpty()) continue;
            // lastIndexOf keeps a uid that itself contains '|'; split <= 0 skips an empty uid and
            // split at the last index skips a missing timestamp, so "abc|123" gives uid "abc" and
            // 123.
            int split = entry.lastIndexOf('|');
            if (split <= 0 || split >= entry.length() - 1) continue;
            String uid = entry.substring(0, split).trim();
            String ts = entry.substring(split + 1).trim();
            if (uid.isEmpty()) continue;
            try {
                // A timestamp that does not parse as a long drops just that entry.
                map.put(uid, Long.parseLong(ts));
            } catch (NumberFormatException ignored) {
            }
        }
        return map;
    }

    private String serializeCacheMap(Map<String, Long> map) {
        StringBuilder out = new StringBuilder();
        for (Map.Entry<String, Long> entry : map.entrySet()) {
            // The separator goes only between entries, so one entry serializes with no ';'.
            if (out.length() > 0) out.append(';');
            out.append(entry.getKey()).append('|').append(entry.getValue());
        }
        return out.toString();
    }

    private boolean shouldRefreshFromFirebase(List<String> cachedIds) {
        // An empty cache always forces a network load.
        if (cachedIds == null || cachedIds.isEmpty()) return true;
        SharedPreferences prefs = getSharedPreferences(PREFS_CACHE, MODE_PRIVATE);
        // With no recorded sync the default 0 makes the age huge, so a refresh happens.
        long syncAt = prefs.getLong(KEY_LIKED_SYNC_MS, 0L);
        return System.currentTimeMillis() - syncAt > SYNC_INTERVAL_MS;
    }

    private void addUserCard(String userId, boolean isMatch, int version) {
        // After onDestroy no card lookups are queued.
        if (io.isShutdown()) return;
        io.execute(() -> {
            UserProfileDao profileDao = AppDatabase.getInstance(WhoLikedYouActivity.this).userProfileDao();
            long now = System.currentTimeMillis();
            UserProfileEntity cached = profileDao.getProfile(userId);
            // A fresh Room profile is used as is, with "User" and an empty avatar as fallbacks.
            if (cached != null && now - cached.cachedAt <= PROFILE_CACHE_TTL_MS) {
                String cachedName = textOrDefault(cached.name, "User");
                String cachedAvatar = textOrDefault(cached.avatar, "");
                runOnUiThread(() -> addOrUpdateCard(userId, cachedName, cachedAvatar, isMatch, version));
                return;
            }

            ActiveUserCacheDao activeDao = AppDatabase.getInstance(WhoLikedYouActivity.this).activeUserCacheDao();
            ActiveUserEntity activeCached = null;
            // Any error from the active-user lookup is treated as a miss and falls through to
            // Firebase.
            try { activeCached = activeDao.getByUid(userId); } catch (Exception ignored) {}

            // The active-user cache counts only when it has a non-empty name.
            if (activeCached != null && activeCached.name != null && !activeCached.name.isEmpty()) {
                String cachedName = activeCached.name;
                String cachedAvatar = textOrDefault(activeCached.avatar, "");
                runOnUiThread(() -> addOrUpdateCard(userId, cachedName, cachedAvatar, isMatch, version));
                if (cachedAvatar.isEmpty()) {
                    // Both runnables run on the main thread in posting order, so the card exists
                    // first; the fetch's own addOrUpdateCard then finds the id in renderedUserIds,
                    // and its lasting effect is the Room row it saves.
                    runOnUiThread(() -> fetchUserProfileAndSave(userId, cachedName, isMatch, version, profileDao, true));
                }
                return;
            }

            // With nothing cached the full profile is fetched, and that path always adds a card
            // once the read succeeds.
            runOnUiThread(() -> fetchUserProfileAndSave(userId, null, isMatch, version, profileDao, false));
        });
    }

    private void fetchUserProfileAndSave(String userId, String preName, boolean isMatch, int version, UserProfileDao profileDao, boolean avatarOnlyUpdate) {
        DatabaseReference userRef = FirebaseDatabase.getInstance().getReference("Users").child(userId);
        userRef.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                // The cached name is kept only for an avatar-only fetch that was given one;
                // otherwise the Firebase name, or "User".
                String name = avatarOnlyUpdate && preName != null
                        ? preName
                        : textOrDefault(snapshot.child("name").getValue(String.class), "User");
                String avatar = textOrDefault(snapshot.child("image").getValue(String.class), "");

                // A full fetch always adds the card; an avatar-only fetch only when an avatar was found
                if (!avatarOnlyUpdate) {
                    addOrUpdateCard(userId, name, avatar, isMatch, version);
                } else if (!avatar.isEmpty()) {
                    addOrUpdateCard(userId, name, avatar, isMatch, version);
                }
                // The Room write goes back to the io thread, and is skipped once the activity is
                // destroyed.
                if (!io.isShutdown()) {
                    io.execute(() -> saveProfile(profileDao, userId, avatarOnlyUpdate, name, avatar));
                }
            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) { }
        });
    }

    /**
     * With preserveName, an existing Room name is kept and only filled when null; the avatar is
     * always overwritten and cachedAt reset, restarting the 24-hour window. Any exception is
     * ignored, so cards never depend on the save.
     */
    private static void saveProfile(UserProfileDao dao, String uid, boolean preserveName, String name, String avatar) {
        try {
            UserProfileEntity row = dao.getProfile(uid);
            if (row == null) row = new UserProfileEntity();
            row.uid = uid;
            if (!preserveName || row.name == null) row.name = name;
            row.avatar = avatar;
            row.cachedAt = System.currentTimeMillis();
            dao.insertProfile(row);
        } catch (Exception ignored) {}
    }

    final void addOrUpdateCard(String userId, String name, String avatar, boolean isMatch, int version) {
        // The version check comes before the duplicate check so a stale callback cannot mark an id
        // as rendered for the current load. renderedUserIds keeps a user from being added to the
        // current grid a second time, by a late card of the cached pass or by the avatar fetch.
        if (version != loadVersion) return;
        if (renderedUserIds.contains(userId)) return;
        renderedUserIds.add(userId);

        View card = LayoutInflater.from(this).inflate(R.layout.item_profile_card, profileGrid, false);
        ImageView img = card.findViewById(R.id.img_profile);
        TextView tvInitial = card.findViewById(R.id.tv_initial);
        ImageView badge = card.findViewById(R.id.badge_type);
        TextView tvName = card.findViewById(R.id.tv_name);

        // The first character of the name, upper-cased, or "?" when there is no name.
        tvInitial.setText(name != null && !name.isEmpty() ? name.substring(0, 1).toUpperCase() : "?");
        badge.setImageResource(isMatch ? R.drawable.ic_match_person : R.drawable.ic_single_star);

        // Show the name on the card
        tvName.setVisibility(View.VISIBLE);
        // The visible label is trimmed, with "User" for a null or blank name.
        String displayName = (name != null && !name.trim().isEmpty()) ? name.trim() : "User";
        tvName.setText(displayName);

        if (avatar != null && !avatar.trim().isEmpty()) {
            // Glide loads the avatar asynchronously into the card image, tied to this activity.
            Glide.with(this).load(avatar).into(img);
        } else {
            img.setImageDrawable(null);
        }

        card.setOnClickListener(v -> {
            // Premium is checked at click time, so a card clicked after premium is lost opens the
            // purchase screen.
            if (!premium) {
                startActivity(new Intent(WhoLikedYouActivity.this, PurchaseActivity.class));
                return;
            }
            Intent intent = new Intent(WhoLikedYouActivity.this, ChatFriendProfileActivity.class);
            intent.putExtra("otherUserId", userId);
            intent.putExtra("otherUserName", name);
            intent.putExtra("otherUserAvatar", avatar);
            // The status extra is always the fixed text "Online", whatever the user's state.
            intent.putExtra("otherUserStatus", "Online");
            startActivity(intent);
        });
        profileGrid.addView(card);
    }

    // Static bridges for this package's shared runnables (DispatchRunnable kind 0,
    // UserProfileRunnable kind 0): the deferred fetches of addUserCard.

    /** The name is known from the cache, so only the avatar is fetched. */
    public static void dispatchFetchProfileNamed(WhoLikedYouActivity activity, String userId, String preName, boolean isMatch, int version, UserProfileDao profileDao) {
        // Same call as addUserCard makes when the active-user cache has a name but no avatar: only
        // a found avatar adds or updates a card, and the stored name is preserved.
        activity.fetchUserProfileAndSave(userId, preName, isMatch, version, profileDao, true);
    }

    /** Nothing is cached, so the whole profile is fetched. */
    public static void dispatchFetchProfileAvatarless(WhoLikedYouActivity activity, String userId, boolean isMatch, int version, UserProfileDao profileDao) {
        // Same call as addUserCard makes when neither cache has the user: a successful read always
        // offers a card, with "User" when no name is stored.
        activity.fetchUserProfileAndSave(userId, null, isMatch, version, profileDao, false);
    }
}
