/*
 * Loads two lists of other users for the signed-in account: recently active users and users online
 * now. Each list shows Room-cached rows first and is then refreshed from the Firebase activeUsers
 * node. Every load captures the current generation number, and each later step on the shared IO
 * thread or the main Handler compares it with isStale, so cancel() voids all work still in flight.
 * Both paths end in resolveOnIo, which maps UIDs to names and avatars, writes the rows back to
 * Room, fetches /Users entries where needed and delivers the list on the main thread.
 */
package com.norritec.meet.call.people.livechat.messages.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.Query;
import com.google.firebase.database.ValueEventListener;
import com.norritec.meet.call.people.livechat.messages.database.ActiveUserCacheDao;
import com.norritec.meet.call.people.livechat.messages.database.ActiveUserEntity;
import com.norritec.meet.call.people.livechat.messages.database.AppDatabase;
import com.norritec.meet.call.people.livechat.messages.database.UserProfileDao;
import com.norritec.meet.call.people.livechat.messages.database.UserProfileEntity;
import com.norritec.meet.call.people.livechat.messages.model.ActiveUserModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.atomic.AtomicInteger;

public class ActiveUsersListLoader {

    private static final String TAG = "ActiveUsersListLoader";
    /** Cached recent list counts as fresh for this long before refreshing from Firebase. */
    private static final long PROFILE_REFRESH_TTL_MS = 30L * 60L * 1000L;

    /**
     * Callbacks are delivered on this Handler. Online-listener setup, the debounce runnable and
     * the 800 ms empty fallback also run here, so the online fields are touched on the main
     * thread.
     */
    private final Handler main = new Handler(Looper.getMainLooper());
    /**
     * Each load reads this value once and carries it along. Incrementing it makes every older
     * value stale, so queued IO tasks, pending posts and Firebase callbacks from earlier loads
     * return without delivering.
     */
    private final AtomicInteger loadGeneration = new AtomicInteger(0);

    // Single named daemon thread for Room work
    private static final ExecutorService IO =
            Executors.newSingleThreadExecutor(ActiveUsersListLoader::newWorkerThread);

    // Online listener (realtime)
    @Nullable
    private Query onlineQuery;
    /**
     * Paired with onlineQuery. detachOnlineQuery removes the listener only when both are set, then
     * clears both.
     */
    @Nullable
    private ChildEventListener onlineChildListener;
    /**
     * Maps uid to lastActive for users the live listener currently counts as online. It is written
     * on the main thread and read on the IO thread by persistOnlinePresence, hence the concurrent
     * map.
     */
    private final Map<String, Long> onlineUidTimes = new ConcurrentHashMap<>();
    /**
     * Child events arriving less than 250 ms apart collapse into one rebuild of the online list.
     */
    private static final long ONLINE_REFRESH_DEBOUNCE_MS = 250L;
    /**
     * Kept so the next event or detachOnlineListener can remove the pending rebuild before it
     * runs.
     */
    @Nullable
    private Runnable onlineRefreshRunnable;

    /**
     * onLoaded can fire more than once per load: first with cached rows, then with refreshed ones.
     * onError is posted when no user is signed in or a Firebase query is cancelled.
     */
    public interface Callback {
        void onLoaded(@NonNull List<ActiveUserModel> users);
        void onError();
    }

    // ==========================================================
    // Public API
    // ==========================================================

    public void cancel() {
        // Bumping the generation before detaching drops results from both the recent and the
        // online paths, not only from the live listener.
        loadGeneration.incrementAndGet();
        detachOnlineListener();
    }

    /** Backward compatible name (older code). */
    @Deprecated
    public void shutdown() {
        cancel();
    }

    /**
     * Fast load:
     * - If cache <30 min: show cache only.
     * - If older or empty: show cache, then refresh from Firebase by lastActive (same ordering as online path).
     */
    public void loadRecentUsers(@NonNull Context context,
                                int maxUsers,
                                @NonNull Callback callback) {

        String myUid = FirebaseAuth.getInstance().getUid();
        // Without a signed-in UID, own-user filtering is impossible, so the load stops before any
        // IO work and reports an error.
        if (myUid == null) {
            main.post(callback::onError);
            return;
        }

        // The generation is captured on the calling thread, so a cancel() issued after this point
        // discards whatever this load produces later.
        final int g = loadGeneration.get();
        runOnIo(() -> loadRecentFromCache(g, context, maxUsers, myUid, callback));
    }

    /**
     * Recent users from Firebase meta (lastActive) within last 4 hours — same source as Online Users.
     * Use via {@link #loadRecentUsers}.
     */
    @Deprecated
    public void fetchRecentOnce(@NonNull Context context,
                                int maxUsers,
                                @NonNull Callback callback) {
        loadRecentUsers(context, maxUsers, callback);
    }

    /**
     * Live online list (lastActive within 180s): Room cache first, then a realtime query on activeUsers.
     */
    public void loadOnlineUsers(@NonNull Context context,
                                int maxUsers,
                                @NonNull Callback callback) {

        String myUid = FirebaseAuth.getInstance().getUid();
        if (myUid == null) {
            main.post(callback::onError);
            return;
        }

        final int g = loadGeneration.get();
        // Only the online path applies this default. For example, 0 or -5 becomes 100 and 25 stays
        // 25; loadRecentUsers passes maxUsers through unchanged.
        final int limit = maxUsers <= 0 ? 100 : maxUsers;

        runOnIo(() -> loadOnlineFromCache(g, context, myUid, callback, limit));
    }

    private void loadOnlineFromCache(int g,
                                       @NonNull Context context,
                                       @NonNull String myUid,
                                       @NonNull Callback callback,
                                       int maxUsers) {
        // Runs on the IO thread, so a cancel() issued while the task was queued ends it here.
        if (isStale(g)) return;

        // online window: 3 minutes
        long onlineTimeout = System.currentTimeMillis() - 180000L;
        // The DAO receives now minus 180,000 ms (3 minutes) as its bound. entitiesToModels then
        // drops rows with a blank UID or the own UID.
        List<ActiveUserModel> cache = entitiesToModels(
                AppDatabase.getInstance(context).activeUserCacheDao().getActiveUsers(onlineTimeout),
                myUid);
        // An empty cache delivers nothing. The first result then comes from the live query or its
        // 800 ms empty fallback.
        if (!cache.isEmpty()) {
            postMainIfCurrent(g, () -> callback.onLoaded(cache));
        }
        // Posted to the main thread so the listener fields and onlineUidTimes are reset on the
        // same thread that later runs the debounced rebuild.
        main.post(() -> attachOnlineQuery(context, myUid, maxUsers, g, callback));
    }

    /**
     * Resolve a list of UIDs to ActiveUserModel (names/photos) using Room + Firebase profiles.
     */
    public void resolveOnlineList(@NonNull Context context,
                                  @NonNull List<String> uids,
                                  @NonNull Callback callback) {
        // Reuses the current generation without bumping it. Passing online=true marks every user
        // online and queues every UID for a /Users fetch.
        final int g = loadGeneration.get();
        resolveAndDeliver(context, uids, true, callback, g);
    }

    /** Remove the online realtime listener only (call when leaving a screen that uses it). */
    public void detachOnlineListener() {
        // This does not bump the generation, so an IO resolve already queued by the online path
        // can still deliver. cancel() both detaches and bumps.
        detachOnlineQuery();
        if (onlineRefreshRunnable != null) {
            main.removeCallbacks(onlineRefreshRunnable);
            onlineRefreshRunnable = null;
        }
        // Clearing the map makes a pending 800 ms fallback from the last attach see it empty and
        // deliver an empty list if that attach is still current.
        onlineUidTimes.clear();
    }

    // ==========================================================
    // Recent active users (4h — Firebase is source of truth)
    // ==========================================================

    private void loadRecentFromCache(int g,
                                    @NonNull Context context,
                                    int maxUsers,
                                    @NonNull String myUid,
                                    @NonNull Callback callback) {
        if (isStale(g)) return;

        // 14,400,000 ms = 4 × 3600 × 1000, so rows older than four hours are out of the recent
        // window.
        ActiveUserCacheDao dao = AppDatabase.getInstance(context).activeUserCacheDao();
        long now = System.currentTimeMillis();
        // recent window: 4 hours
        long activeSince = now - 14400000L;

        try {
            // Old rows are pruned before reading. A failure is only logged, and the read below
            // still applies the same bound.
            dao.deleteOlderThan(activeSince);
        } catch (Exception e) {
            Log.w(TAG, "prune recent cache: " + e.getMessage());
        }

        // maxUsers reaches the DAO unchanged; there is no default here, unlike loadOnlineUsers.
        List<ActiveUserEntity> entities = dao.getRecentUsersSince(activeSince, maxUsers);
        List<ActiveUserModel> cache = entitiesToModels(entities, myUid);
        long cacheTime = dao.getCacheTime();

        boolean hasData = !cache.isEmpty();
        // The cache is fresh only with rows and an age under 1,800,000 ms. For example, a cache
        // time 10 minutes ago shows the cache and skips Firebase; 40 minutes ago shows the cache
        // and then refreshes. An empty cache is never fresh.
        boolean cacheFresh = hasData && (now - cacheTime) < PROFILE_REFRESH_TTL_MS;

        if (hasData) {
            postMainIfCurrent(g, () -> callback.onLoaded(cache));
        }

        if (!cacheFresh) {
            // hasData tells the listener whether the cached list is already on screen. It then
            // stays quiet on an empty or failed result instead of replacing that list.
            fetchRecentFromFirebase(context, myUid, maxUsers, g, callback, hasData);
        }
    }

    private void fetchRecentFromFirebase(@NonNull Context context,
                                        @NonNull String myUid,
                                        int maxUsers,
                                        int g,
                                        @NonNull Callback callback,
                                        boolean cacheAlreadyShown) {

        long cutoff = System.currentTimeMillis() - 14400000L;
        // Ordering by lastActive, starting at the cutoff, with limitToLast(maxUsers) asks the
        // server for the maxUsers newest timestamps inside four hours. The snapshot arrives in
        // ascending order, so it is re-sorted locally.
        Query query = FirebaseDatabase.getInstance()
                .getReference("activeUsers")
                .orderByChild("lastActive")
                .startAt(cutoff)
                .limitToLast(maxUsers);

        query.addListenerForSingleValueEvent(
                new RecentUsersListener(this, g, myUid, maxUsers, cacheAlreadyShown, callback, context));
    }

    /** Uid + lastActive pair used for sorting. */
    public static final class UidTime {
        /**
         * Pairs a UID with its lastActive in ms so the list can be sorted by time and then reduced
         * to UIDs.
         */
        final String uid;
        final long lastActive;
        public UidTime(String uid, long lastActive) {
            this.uid = uid;
            this.lastActive = lastActive;
        }
    }

    /**
     * Filter meta children by lastActive >= (now − 4h), sort newest first, cap to maxUsers.
     */
    @NonNull
    final List<String> collectRecentUids(@NonNull DataSnapshot root,
                                         @NonNull String myUid,
                                         int maxUsers) {
        // The cutoff is recomputed when the callback runs, so an entry just inside the query's
        // startAt can drop out if time has passed in between.
        long cutoff = System.currentTimeMillis() - 14400000L;
        List<UidTime> recent = new ArrayList<>();

        for (DataSnapshot child : root.getChildren()) {
            String uid = child.getKey();
            if (uid == null || uid.equals(myUid)) continue;

            Long lastActive = ActiveUsersHelper.extractLastActiveMs(child);
            // Entries with no readable timestamp, or one of zero or less, are skipped rather than
            // treated as very old.
            if (lastActive == null || lastActive <= 0) continue;
            if (lastActive < cutoff) continue;

            // Records the timestamp so resolveOnIo can fill ActiveUserModel.lastActive from
            // getCachedLastActive for this UID.
            ActiveUsersHelper.updateLastActiveCache(uid, lastActive);
            recent.add(new UidTime(uid, lastActive));
        }

        Collections.sort(recent, ActiveUsersListLoader::compareRecentDesc);

        List<String> uids = new ArrayList<>();
        // min() covers a maxUsers larger than the match count. A maxUsers of zero or less yields
        // an empty list.
        int limit = Math.min(maxUsers, recent.size());
        for (int i = 0; i < limit; i++) {
            uids.add(recent.get(i).uid);
        }
        return uids;
    }

    /** Strict: consider only online meta (lastActive within 180s). */
    @NonNull
    public static List<String> collectOnlineUids(@NonNull DataSnapshot root,
                                                 @NonNull String myUid,
                                                 int maxUsers) {
        long now = System.currentTimeMillis();
        List<UidTime> online = new ArrayList<>();

        for (DataSnapshot child : root.getChildren()) {
            String uid = child.getKey();
            if (uid == null || uid.equals(myUid)) continue;

            Long lastActive = ActiveUsersHelper.extractLastActiveMs(child);
            if (lastActive == null || lastActive <= 0) continue;
            // The bound is inclusive. lastActive = now − 180,000 is kept and now − 180,001 is
            // dropped; a timestamp ahead of now gives a negative difference and is kept.
            if (now - lastActive > 180000L) continue;

            ActiveUsersHelper.updateLastActiveCache(uid, lastActive);
            online.add(new UidTime(uid, lastActive));
        }

        Collections.sort(online, ActiveUsersListLoader::compareOnlineDesc);

        List<String> uids = new ArrayList<>();
        int limit = Math.min(maxUsers, online.size());
        for (int i = 0; i < limit; i++) {
            uids.add(online.get(i).uid);
        }
        return uids;
    }

    private static int compareOnlineDesc(@NonNull UidTime a, @NonNull UidTime b) {
        // Arguments are swapped for newest-first order. Long.compare avoids the overflow that
        // subtracting two longs could cause.
        return Long.compare(b.lastActive, a.lastActive);
    }

    private static int compareRecentDesc(@NonNull UidTime a, @NonNull UidTime b) {
        return Long.compare(b.lastActive, a.lastActive);
    }

    // ==========================================================
    // Online (realtime) — child listener on activeUsers
    // ==========================================================

    private void attachOnlineQuery(@NonNull Context context,
                                   @NonNull String myUid,
                                   int maxUsers,
                                   int g,
                                   @NonNull Callback callback) {
        // The attach was posted to the main thread, so a cancel() in between is caught here before
        // any listener is registered.
        if (isStale(g)) return;
        // Dropping the previous listener and map means a repeated loadOnlineUsers does not leave
        // two listeners feeding the same map.
        detachOnlineQuery();
        onlineUidTimes.clear();

        // The cutoff is fixed when the listener attaches. Later staleness is handled locally by
        // the isOnlineByLastActive checks in trackOnlineChild and sortedOnlineUids.
        long onlineCutoff = System.currentTimeMillis() - 180000L;
        onlineQuery = FirebaseDatabase.getInstance()
                .getReference("activeUsers")
                .orderByChild("lastActive")
                .startAt(onlineCutoff)
                .limitToLast(maxUsers);

        onlineChildListener = new ChildEventListener() {
            @Override
            public void onChildAdded(@NonNull DataSnapshot snapshot, @Nullable String previousChildKey) {
                // Firebase reports each child already matching the query through onChildAdded when
                // the listener attaches. Each one schedules the debounced rebuild.
                trackOnlineChild(snapshot, myUid);
                scheduleOnlineRefresh(context, myUid, g, callback);
            }

            @Override
            public void onChildChanged(@NonNull DataSnapshot snapshot, @Nullable String previousChildKey) {
                trackOnlineChild(snapshot, myUid);
                scheduleOnlineRefresh(context, myUid, g, callback);
            }

            @Override
            public void onChildRemoved(@NonNull DataSnapshot snapshot) {
                // A child leaves the query result when it moves out of the window or past
                // limitToLast, so its UID is dropped from the map.
                String uid = snapshot.getKey();
                if (uid != null) onlineUidTimes.remove(uid);
                scheduleOnlineRefresh(context, myUid, g, callback);
            }

            @Override
            public void onChildMoved(@NonNull DataSnapshot snapshot, @Nullable String previousChildKey) {
                // Not needed: ordering is rebuilt from onlineUidTimes.
            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {
                Log.w(TAG, "online query cancelled: " + error.getMessage());
                // A cancellation after cancel() or a newer load is logged but not reported.
                if (!isStale(g)) {
                    main.post(callback::onError);
                }
            }
        };

        onlineQuery.addChildEventListener(onlineChildListener);

        // If nothing arrived within 800 ms, deliver an empty list.
        main.postDelayed(() -> {
            // This fallback is never removed. If any child was tracked within 800 ms it does
            // nothing, and the debounced rebuild delivers instead.
            if (!isStale(g) && onlineUidTimes.isEmpty()) {
                callback.onLoaded(Collections.emptyList());
            }
        }, 800);
    }

    private void trackOnlineChild(@NonNull DataSnapshot snapshot, @NonNull String myUid) {
        String uid = snapshot.getKey();
        if (uid == null || uid.equals(myUid)) return;

        Long lastActive = ActiveUsersHelper.extractLastActiveMs(snapshot);
        if (lastActive == null || lastActive <= 0) return;
        // A timestamp the helper no longer counts as online is ignored here. An older entry for
        // the same UID stays until sortedOnlineUids prunes it.
        if (!ActiveUsersHelper.isOnlineByLastActive(lastActive)) return;

        ActiveUsersHelper.updateLastActiveCache(uid, lastActive);
        onlineUidTimes.put(uid, lastActive);
    }

    private void scheduleOnlineRefresh(@NonNull Context context,
                                       @NonNull String myUid,
                                       int g,
                                       @NonNull Callback callback) {
        // Each event replaces the pending rebuild. For example, events at 0, 100 and 200 ms give a
        // single rebuild at about 450 ms, using the generation captured at attach time.
        if (onlineRefreshRunnable != null) {
            main.removeCallbacks(onlineRefreshRunnable);
        }
        onlineRefreshRunnable = () -> resolveOnlineAndDeliver(g, myUid, context, callback);
        main.postDelayed(onlineRefreshRunnable, ONLINE_REFRESH_DEBOUNCE_MS);
    }

    private void detachOnlineQuery() {
        if (onlineChildListener != null && onlineQuery != null) {
            onlineQuery.removeEventListener(onlineChildListener);
        }
        onlineChildListener = null;
        onlineQuery = null;
    }

    private void resolveOnlineAndDeliver(int g,
                                           @NonNull String myUid,
                                           @NonNull Context context,
                                           @NonNull Callback callback) {
        if (isStale(g)) return;

        List<String> uids = sortedOnlineUids(myUid);
        // An empty map delivers nothing here; the empty case is covered by the 800 ms fallback in
        // attachOnlineQuery.
        if (uids.isEmpty()) {
            return;
        }

        // Taken before the hop to IO and used as cachedAt for the presence rows.
        long now = System.currentTimeMillis();
        runOnIo(() -> {
            if (isStale(g)) return;
            // Reads the live map, which can have changed since uids was built. Rows can therefore
            // be written for users missing from the delivered list.
            persistOnlinePresence(context, onlineUidTimes, now);
            resolveAndDeliver(context, uids, true, callback, g);
        });
    }

    @NonNull
    private List<String> sortedOnlineUids(@NonNull String myUid) {
        List<UidTime> online = new ArrayList<>();
        for (Map.Entry<String, Long> e : onlineUidTimes.entrySet()) {
            if (e.getKey().equals(myUid)) continue;
            if (!ActiveUsersHelper.isOnlineByLastActive(e.getValue())) {
                // ConcurrentHashMap iterators allow removal during iteration without a
                // ConcurrentModificationException. Expired users are dropped from the map as well
                // as from the result.
                onlineUidTimes.remove(e.getKey());
                continue;
            }
            online.add(new UidTime(e.getKey(), e.getValue()));
        }
        Collections.sort(online, ActiveUsersListLoader::compareOnlineDesc);

        List<String> uids = new ArrayList<>();
        for (UidTime ut : online) {
            uids.add(ut.uid);
        }
        return uids;
    }

    // ==========================================================
    // Resolve UIDs -> profiles (Room first; name/photo from /Users via UserProfileCacheHelper)
    // ==========================================================

    final void resolveAndDeliver(@NonNull Context context,
                                 @NonNull List<String> uids,
                                 boolean online,
                                 @NonNull Callback callback,
                                 int g) {
        // All resolving runs on the single IO thread, so it is ordered with the Room writes from
        // the other paths.
        runOnIo(() -> resolveOnIo(g, context, uids, online, callback));
    }

    /** The background step of {@link #resolveAndDeliver}, for a runnable that carries its arguments. */
    public static void loadUsersInBackground(ActiveUsersListLoader loader, Context context, List<String> uids,
                                             boolean online, Callback callback, int g) {
        // Runs resolveOnIo on the calling thread. Callers must already be on the IO thread, as
        // resolveAndDeliver ensures.
        loader.resolveOnIo(g, context, uids, online, callback);
    }

    /**
     * Builds models from cached profiles, persists them, and fetches /Users profiles for
     * entries that are missing, stale, or (for the online list) always.
     */
    private void resolveOnIo(int g,
                             @NonNull Context context,
                             @NonNull List<String> uids,
                             boolean online,
                             @NonNull Callback callback) {
        // Entry point of the resolve step on the IO thread. A cancel() issued while this task was
        // queued stops it here.
        if (isStale(g)) return;

        UserProfileDao profileDao = AppDatabase.getInstance(context).userProfileDao();
        ActiveUserCacheDao cacheDao = AppDatabase.getInstance(context).activeUserCacheDao();
        long now = System.currentTimeMillis();
        List<ActiveUserModel> users = new ArrayList<>();
        List<String> toFetch = new ArrayList<>();

        for (String uid : uids) {
            ActiveUserModel user = new ActiveUserModel();
            user.uid = uid;
            // Unknown UIDs get 0. With online=true isOnline is forced to true; otherwise the
            // helper judges the timestamp.
            user.lastActive = ActiveUsersHelper.getCachedLastActive(uid) != null
                    ? ActiveUsersHelper.getCachedLastActive(uid) : 0L;
            user.isOnline = online || ActiveUsersHelper.isOnlineByLastActive(user.lastActive);

            UserProfileEntity profile = profileDao.getProfile(uid);
            // A profile is used only with a non-blank name and an avatar the helper does not
            // consider due for refresh. Otherwise the active-user cache supplies a fallback and
            // the UID is queued for fetching.
            if (profile != null && profile.name != null && !profile.name.trim().isEmpty()
                    && !UserProfileCacheHelper.needsAvatarRefresh(profile, now)) {
                user.name = profile.name;
                user.avatar = profile.avatar;
            } else {
                // Age comes only from this cache. Users served from the profile table keep the
                // model's default age until enrichNamesFromRoom runs.
                ActiveUserEntity cached = cacheDao.getByUid(uid);
                if (cached != null && cached.name != null && !cached.name.trim().isEmpty()) {
                    user.name = cached.name;
                    user.age = cached.age;
                    user.avatar = cached.avatar;
                }
                toFetch.add(uid);
            }

            if (user.name == null || user.name.isEmpty()) {
                // This placeholder is written to Room by persistToRoom below, like any other name.
                user.name = "User";
            }
            // For the online list every UID is fetched. For example, 3 UIDs with 1 fresh profile
            // give 3 fetches when online is true and 2 when it is false.
            if (online && !toFetch.contains(uid)) {
                toFetch.add(uid);
            }
            users.add(user);
        }

        // The first pass is written before any fetch, so the cache already holds these rows if
        // every fetch fails.
        persistToRoom(cacheDao, users, now);

        if (toFetch.isEmpty()) {
            // Nothing to fetch, so the list is delivered now and the callback fires only once for
            // this resolve.
            postMainIfCurrent(g, () -> callback.onLoaded(users));
            return;
        }

        // Shared by all fetch completions. Only the one that brings it to zero delivers, so the
        // list is sent once, after every fetch has finished.
        AtomicInteger remaining = new AtomicInteger(toFetch.size());
        for (String uid : toFetch) {
            fetchUserProfile(context, uid, profileDao, g,
                    () -> onProfileFetched(g, remaining, context, users, now, callback));
        }
    }

    /** Delivers the list once every pending profile fetch has finished. */
    private void onProfileFetched(int g,
                                  @NonNull AtomicInteger remaining,
                                  @NonNull Context context,
                                  @NonNull List<ActiveUserModel> users,
                                  long now,
                                  @NonNull Callback callback) {
        // Stale completions return before decrementing. The final current completion moves the
        // rest of the work to IO.
        if (isStale(g) || remaining.decrementAndGet() != 0) return;
        runOnIo(() -> {
            if (isStale(g)) return;
            // saveProfile writes fetched names to Room rather than to these models, so they are
            // re-read from the active-user cache before delivery.
            enrichNamesFromRoom(context, users);
            persistToRoom(AppDatabase.getInstance(context).activeUserCacheDao(), users, now);
            postMainIfCurrent(g, () -> callback.onLoaded(users));
        });
    }

    private void fetchUserProfile(@NonNull Context context,
                                  @NonNull String uid,
                                  @NonNull UserProfileDao profileDao,
                                  int g,
                                  @NonNull Runnable onDone) {
        // Completion always hops to the IO thread before onDone runs, whichever thread the
        // Firebase callback used. It is skipped if the load has gone stale by then.
        Runnable completeOnIo = () -> runOnIo(() -> {
            if (isStale(g)) return;
            onDone.run();
        });

        FirebaseDatabase.getInstance().getReference("Users").child(uid)
                .addListenerForSingleValueEvent(new ValueEventListener() {
                    // Runs on the IO thread because it is reached through runOnIo. It reads and
                    // writes both the profile table and the active-user cache.
                    private void saveProfile(String name, String avatar) {
                        if (isStale(g)) return;
                        try {
                            UserProfileEntity profile = profileDao.getProfile(uid);
                            if (profile == null) {
                                profile = new UserProfileEntity();
                            }
                            profile.uid = uid;
                            // Only a non-blank name or an http URL overwrites a stored value, so a
                            // missing field keeps what the cache had.
                            if (name != null && !name.trim().isEmpty()) {
                                profile.name = name;
                            }
                            if (UserProfileCacheHelper.isHttpUrl(avatar)) {
                                profile.avatar = avatar;
                            }
                            profile.cachedAt = System.currentTimeMillis();
                            profileDao.insertProfile(profile);

                            ActiveUserCacheDao cacheDao = AppDatabase.getInstance(context).activeUserCacheDao();
                            ActiveUserEntity entity = cacheDao.getByUid(uid);
                            if (entity == null) {
                                entity = new ActiveUserEntity();
                            }
                            entity.uid = uid;
                            if (name != null && !name.trim().isEmpty()) {
                                entity.name = name;
                            }
                            if (UserProfileCacheHelper.isHttpUrl(avatar)) {
                                entity.avatar = avatar;
                            }
                            // lastActive comes from the helper's timestamp cache, with 0 when
                            // unknown, rather than from the previous row.
                            long lastActive = ActiveUsersHelper.getCachedLastActive(uid) != null
                                    ? ActiveUsersHelper.getCachedLastActive(uid) : 0L;
                            entity.lastActive = lastActive;
                            entity.isOnline = ActiveUsersHelper.isOnlineByLastActive(lastActive);
                            entity.cachedAt = System.currentTimeMillis();
                            AppDatabase.getInstance(context).activeUserCacheDao().upsertUser(entity);
                        } catch (Exception e) {
                            Log.w(TAG, "profile cache save: " + e.getMessage());
                        }
                        // Reached after both success and a caught exception, so the shared counter
                        // still counts down when the Room write fails.
                        completeOnIo.run();
                    }

                    @Override
                    public void onDataChange(@NonNull DataSnapshot snapshot) {
                        // A stale result saves nothing and does not signal completion.
                        if (isStale(g)) return;
                        String name = snapshot.child("name").getValue(String.class);
                        String image = snapshot.child("image").getValue(String.class);
                        // "image" wins when non-empty; otherwise "avatar" is read, which may
                        // itself be null.
                        String avatar = image == null || image.isEmpty()
                                ? snapshot.child("avatar").getValue(String.class) : image;
                        // With neither a usable name nor an http avatar nothing is written, but
                        // completion is still signalled below.
                        if ((name != null && !name.trim().isEmpty()) || UserProfileCacheHelper.isHttpUrl(avatar)) {
                            runOnIo(() -> saveProfile(name, avatar));
                            return;
                        }
                        completeOnIo.run();
                    }

                    @Override
                    public void onCancelled(@NonNull DatabaseError error) {
                        // A cancelled read counts as finished, so one failed /Users read does not
                        // block delivery of the list.
                        if (isStale(g)) return;
                        completeOnIo.run();
                    }
                });
    }

    /**
     * Fill name, avatar and age from the Room active-user cache when a cached name exists.
     */
    private void enrichNamesFromRoom(@NonNull Context context, @NonNull List<ActiveUserModel> users) {
        ActiveUserCacheDao dao = AppDatabase.getInstance(context).activeUserCacheDao();
        for (ActiveUserModel user : users) {
            if (user.uid == null) continue;
            ActiveUserEntity e = dao.getByUid(user.uid);
            // Overrides name, avatar and age, including values taken from the profile table,
            // whenever the cached row has a non-empty name.
            if (e != null && e.name != null && !e.name.isEmpty()) {
                user.name = e.name;
                user.avatar = e.avatar;
                user.age = e.age;
            }
        }
    }

    // ==========================================================
    // Room ↔ model mapping
    // ==========================================================

    @NonNull
    private static List<ActiveUserModel> entitiesToModels(@Nullable List<ActiveUserEntity> entities,
                                                          @NonNull String myUid) {
        List<ActiveUserModel> out = new ArrayList<>();
        // A null list from the DAO yields an empty result instead of failing.
        if (entities == null) return out;
        for (ActiveUserEntity e : entities) {
            if (e.uid == null || e.uid.isEmpty() || e.uid.equals(myUid)) continue;
            ActiveUserModel u = new ActiveUserModel();
            u.uid = e.uid;
            // Rows stored with an empty name are shown as "User".
            u.name = (e.name != null && !e.name.isEmpty()) ? e.name : "User";
            u.age = e.age;
            u.avatar = e.avatar;
            u.lastActive = e.lastActive;
            // The flag is recomputed from the stored timestamp, not read from the row's stored
            // isOnline value.
            u.isOnline = ActiveUsersHelper.isOnlineByLastActive(e.lastActive);
            out.add(u);
        }
        return out;
    }

    private void persistToRoom(@NonNull ActiveUserCacheDao dao,
                               @NonNull List<ActiveUserModel> users,
                               long fetchedAt) {
        try {
            List<ActiveUserEntity> entities = new ArrayList<>();
            for (ActiveUserModel u : users) {
                if (u.uid == null) continue;
                ActiveUserEntity e = new ActiveUserEntity();
                e.uid = u.uid;
                // A null name is stored as an empty string, which entitiesToModels later shows as
                // "User".
                e.name = u.name != null ? u.name : "";
                e.age = u.age;
                e.avatar = u.avatar;
                e.lastActive = u.lastActive;
                e.isOnline = u.isOnline;
                e.cachedAt = fetchedAt;
                entities.add(e);
            }
            if (!entities.isEmpty()) {
                // Rows are upserted one by one inside one try. If one fails, earlier rows stay
                // written and the rest are skipped, with a log entry.
                for (ActiveUserEntity e : entities) {
                    dao.upsertUser(e);
                }
            }
        } catch (Exception e) {
            Log.w(TAG, "persistToRoom failed: " + e.getMessage());
        }
    }

    private void persistOnlinePresence(@NonNull Context context,
                                       @NonNull Map<String, Long> onlineTimes,
                                       long fetchedAt) {
        try {
            ActiveUserCacheDao dao = AppDatabase.getInstance(context).activeUserCacheDao();
            for (Map.Entry<String, Long> e : onlineTimes.entrySet()) {
                // Existing rows keep their name, age and avatar. Only the timestamp, online flag
                // and cachedAt change; new rows start with an empty name.
                ActiveUserEntity existing = dao.getByUid(e.getKey());
                if (existing == null) {
                    existing = new ActiveUserEntity();
                    existing.uid = e.getKey();
                    existing.name = "";
                }
                existing.lastActive = e.getValue();
                existing.isOnline = true;
                existing.cachedAt = fetchedAt;
                dao.upsertUser(existing);
            }
        } catch (Exception e) {
            Log.w(TAG, "persistOnlinePresence: " + e.getMessage());
        }
    }

    // ==========================================================
    // Utils
    // ==========================================================

    final boolean isStale(int generation) {
        // A generation is current only while no cancel() has happened since it was read.
        return generation != loadGeneration.get();
    }

    /** The online query's empty-list fallback, for a runnable that carries its arguments. */
    public static void notifyCallback(ActiveUsersListLoader loader, int g, Callback callback) {
        // Same check as the 800 ms fallback in attachOnlineQuery. It calls the callback directly
        // on the caller's thread.
        if (!loader.isStale(g) && loader.onlineUidTimes.isEmpty()) callback.onLoaded(Collections.emptyList());
    }

    final void postMainIfCurrent(int generation, @NonNull Runnable task) {
        // Staleness is checked when the task runs on the main thread, so a cancel() between post
        // and run drops the delivery.
        main.post(() -> {
            if (isStale(generation)) return;
            task.run();
        });
    }

    private void runOnIo(@NonNull Runnable task) {
        try {
            // A rejected task is logged and dropped, and no callback is invoked for it.
            IO.execute(task);
        } catch (RejectedExecutionException e) {
            Log.w(TAG, "IO task rejected: " + e.getMessage());
        }
    }

    // Entry points for the helper classes (LoadUsersTask, UserLoadTask, LoaderTask, UserListTask,
    // SortComparator, ThreadFactoryAdapter).
    public static Thread newWorkerThread(Runnable runnable) {
        // The executor is static, so every loader shares this one daemon thread and all their Room
        // work runs in order. Being a daemon, the thread does not keep the process alive.
        Thread t = new Thread(runnable, "ActiveUsersListLoader-io");
        t.setDaemon(true);
        return t;
    }

    /** resolveOnlineAndDeliver's IO step. */
    static void loadUsersSince(ActiveUsersListLoader loader, int g, Context context, long now, List<String> uids, Callback callback) {
        // Same steps as the IO lambda in resolveOnlineAndDeliver, for a caller already on the IO
        // thread.
        if (loader.isStale(g)) return;
        loader.persistOnlinePresence(context, loader.onlineUidTimes, now);
        loader.resolveAndDeliver(context, uids, true, callback, g);
    }

    /** onProfileFetched's IO step. */
    static void loadUsersAfter(ActiveUsersListLoader loader, int g, Context context, long now, List<ActiveUserModel> users, Callback callback) {
        // Same steps as the IO lambda in onProfileFetched, for a caller already on the IO thread.
        if (loader.isStale(g)) return;
        loader.enrichNamesFromRoom(context, users);
        loader.persistToRoom(AppDatabase.getInstance(context).activeUserCacheDao(), users, now);
        loader.postMainIfCurrent(g, () -> callback.onLoaded(users));
    }

    static void loadUsersByKey(ActiveUsersListLoader loader, int g, Context context, int maxUsers, String myUid, Callback callback) {
        // Calls the recent-cache step directly. It does Room work, so it must run on the IO
        // thread, as runOnIo arranges in loadRecentUsers.
        loader.loadRecentFromCache(g, context, maxUsers, myUid, callback);
    }

    static void loadUsersByKeyFromCache(ActiveUsersListLoader loader, int g, Context context, int maxUsers, String myUid, Callback callback) {
        // Argument order differs from loadOnlineFromCache: maxUsers is passed last there.
        loader.loadOnlineFromCache(g, context, myUid, callback, maxUsers);
    }

    static void loadUsersByKeyFromServer(ActiveUsersListLoader loader, int maxUsers, Context context, int g, String myUid, Callback callback) {
        // attachOnlineQuery touches the listener fields and posts to the main Handler, so this
        // should run on the main thread like the post in loadOnlineFromCache.
        loader.attachOnlineQuery(context, myUid, maxUsers, g, callback);
    }

    /** fetchUserProfile's completion: hops to IO, then runs unless stale. */
    static void runRetryStep(ActiveUsersListLoader loader, int g, Runnable onDone) {
        // Same as completeOnIo in fetchUserProfile: hop to IO, then run unless stale.
        loader.runOnIo(() -> runRetryNext(loader, g, onDone));
    }

    static void runRetryNext(ActiveUsersListLoader loader, int g, Runnable onDone) {
        if (loader.isStale(g)) return;
        onDone.run();
    }

    /** postMainIfCurrent's main-thread step. */
    static void runRetryFinal(ActiveUsersListLoader loader, int generation, Runnable task) {
        // Same as the lambda posted by postMainIfCurrent; the caller must already be on the main
        // thread.
        if (loader.isStale(generation)) return;
        task.run();
    }

    static void deliverUsers(Callback callback, List<ActiveUserModel> users) {
        callback.onLoaded(users);
    }

    static void deliverUsersPage(Callback callback, List<ActiveUserModel> users) {
        callback.onLoaded(users);
    }

    static void deliverMoreUsers(Callback callback, List<ActiveUserModel> users) {
        callback.onLoaded(users);
    }

    static int compareByTimeDescending(UidTime a, UidTime b) {
        // Same order as the newest-first sorts above.
        return compareOnlineDesc(a, b);
    }

    static int compareByTimeAscending(UidTime a, UidTime b) {
        // Oldest first, the reverse of the other comparators.
        return Long.compare(a.lastActive, b.lastActive);
    }

    static int compareByTimeThenUid(UidTime a, UidTime b) {
        int byTime = Long.compare(b.lastActive, a.lastActive);
        // Ties on time fall back to UID order. For example, (a,5), (b,5) and (c,9) sort as c, a,
        // b.
        return byTime != 0 ? byTime : a.uid.compareTo(b.uid);
    }
}
