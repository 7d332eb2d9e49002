/*
 * Builds an in-memory list of notice cards from locally stored like, view and match counts, and
 * refreshes the like and view counts from Firebase Realtime Database at most once every 30
 * minutes. It then adds an unread-messages notice read from AppDatabase and renders the list into
 * a LinearLayout. In onCreate, items are filled from preferences first; then a chain runs whose
 * every path ends in the unread step, and that step performs the first render. Tapping a card
 * opens the likes, views or messages screen, and the clear action empties only the list on screen.
 * The static methods at the end repeat the lambdas' work for callers outside the class.
 */
package com.norritec.meet.call.people.livechat.activities;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.norritec.meet.call.people.livechat.R;
import com.norritec.meet.call.people.livechat.messages.MessagesActivity;
import com.norritec.meet.call.people.livechat.messages.database.AppDatabase;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;

public class NotificationActivity extends BaseActivity {

    /**
     * Counts are split across two preference files: likes and match ids in profile_ui_prefs; the
     * view total and the last sync time in app_prefs.
     */
    private static final String PREFS_PROFILE = "profile_ui_prefs";
    private static final String PREFS_APP = "app_prefs";

    private static final String KEY_PROFILE_LIKES_COUNT = "profile_likes_count";
    private static final String KEY_PROFILE_VIEWS_TOTAL = "profile_views_total";
    private static final String KEY_MATCHED_USER_IDS = "matched_user_ids_csv";
    private static final String KEY_NOTIF_COUNTS_SYNC_MS = "notif_counts_sync_ms";
    /**
     * 30 × 60 × 1000 = 1,800,000 ms, the minimum gap between remote count fetches.
     */
    private static final long NOTIF_SYNC_INTERVAL_MS = 30 * 60 * 1000L;

    public enum NoticeType {
        LIKES,
        VIEWS,
        MATCHES,
        MESSAGES,
        CALLS
    }

    /**
     * time is a fixed display label set when the item is created, not computed from any timestamp.
     */
    public static class NoticeItem {
        NoticeType type;
        String title;
        String subtitle;
        String time;

        public NoticeItem(NoticeType type, String title, String subtitle, String time) {
            this.type = type;
            this.title = title;
            this.subtitle = subtitle;
            this.time = time;
        }
    }

    /**
     * Holds the last unread count loaded; the notice text uses the same value.
     */
    private int unreadMessages = 0;

    private TextView tvAction;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification);

        tvAction = findViewById(R.id.tvAction);

        notificationsListContainer = findViewById(R.id.notificationsListContainer);
        emptyStateContainer = findViewById(R.id.emptyStateContainer);

        findViewById(R.id.imgBack).setOnClickListener(v ->  onBackPressed());
        findViewById(R.id.btnDiscover).setOnClickListener(v -> {
            startActivity(new Intent(NotificationActivity.this, DiscoveryScreen.class));
            finish();
        });
        // Clearing affects only the in-memory list; the stored counts remain, so the notices come
        // back on the next onCreate.
        tvAction.setOnClickListener(v -> {
            items.clear();
            renderItems();
        });

        // Order matters: items must be filled from preferences before the remote chain runs,
        // because applyLikeViewCounts replaces entries in this list rather than rebuilding it.
        buildBaseNotifications();
        loadLikeViewNotificationsThenUnread();
    }

    private LinearLayout notificationsListContainer, emptyStateContainer;

    /**
     * Shared by every step, and touched only on the main thread: the background unread query hands
     * its result back through runOnUiThread.
     */
    private final List<NoticeItem> items = new ArrayList<>();
    private void buildBaseNotifications() {
        items.clear();

        SharedPreferences profilePrefs = getSharedPreferences(PREFS_PROFILE, MODE_PRIVATE);
        SharedPreferences appPrefs = getSharedPreferences(PREFS_APP, MODE_PRIVATE);

        // Negative stored counts are clamped to 0, so they produce no notice.
        int likes = Math.max(0, profilePrefs.getInt(KEY_PROFILE_LIKES_COUNT, 0));
        int views = Math.max(0, appPrefs.getInt(KEY_PROFILE_VIEWS_TOTAL, 0));
        int matches = parseMatchesCount(profilePrefs.getString(KEY_MATCHED_USER_IDS, ""));

        // Entries are added in the order likes, matches, views, and only for counts above zero; if
        // all three are zero, the list stays empty until the unread step.
        if (likes > 0)
            items.add(new NoticeItem(NoticeType.LIKES, likes + " people liked your profile ❤", "Tap to see who liked you", "2h"));
        if (matches > 0)
            items.add(new NoticeItem(NoticeType.MATCHES, "You matched with " + matches + " people 🎉", "Start a conversation now", "15m"));
        if (views > 0)
            items.add(new NoticeItem(NoticeType.VIEWS, views + " people viewed your profile", "Unlock with VIP to see who they are", "1d"));
    }

    /**
     * Counts the non-blank comma-separated entries. For example, "a,,b, " gives 2 because the
     * empty and whitespace-only parts are skipped; null or blank input gives 0.
     */
    private int parseMatchesCount(String matchesCsv) {
        if (matchesCsv == null || matchesCsv.trim().isEmpty()) {
            return 0;
        }
        String[] parts = matchesCsv.split(",");
        int count = 0;
        for (String p : parts) {
            if (p != null && !p.trim().isEmpty()) {
                count++;
            }
        }
        return count;
    }

    private void loadUnreadMessagesAndRender() {
        String uid = com.google.firebase.auth.FirebaseAuth.getInstance().getUid();
        // With no signed-in user, the unread query is skipped and the list is rendered as it is.
        if (uid == null) {
            renderItems();
            return;
        }
        // Unread count is read from the local database off the main thread
        Executors.newSingleThreadExecutor().execute(() -> {
            int unread = 0;
            // Any exception from the database leaves unread at 0, so no messages notice is added.
            try {
                unread = AppDatabase.getInstance(getApplicationContext()).conversationDao().getTotalUnread();
            } catch (Exception e) {
            }
            final int unreadCount = unread;
            runOnUiThread(() -> {
                unreadMessages = unreadCount;
                if (unreadCount > 0) {
                    // Inserted at index 0, so the messages notice comes before every other entry.
                    items.add(0, new NoticeItem(NoticeType.MESSAGES, "You have " + unreadMessages + " unread messages", "New message in chat", "2h"));
                }
                renderItems();
            });
        });
    }

    /**
     * Reads the two remote counters one after the other, then hands off to the unread step on
     * every path (no user, throttled, cancelled or successful), so the screen is always rendered
     * once.
     */
    private void loadLikeViewNotificationsThenUnread() {
        String uid = FirebaseAuth.getInstance().getUid();
        if (uid == null) {
            loadUnreadMessagesAndRender();
            return;
        }

        SharedPreferences appPrefs = getSharedPreferences(PREFS_APP, MODE_PRIVATE);
        long lastSync = appPrefs.getLong(KEY_NOTIF_COUNTS_SYNC_MS, 0L);
        // If the last successful sync was less than 30 minutes ago, the cached counts from
        // buildBaseNotifications are kept. With no stored time, lastSync is 0 and the difference
        // is huge, so the first visit fetches.
        if (System.currentTimeMillis() - lastSync < NOTIF_SYNC_INTERVAL_MS) {
            loadUnreadMessagesAndRender();
            return;
        }

        DatabaseReference userRef =
                FirebaseDatabase.getInstance().getReference("Users").child(uid);

        userRef.child("profileLikesCount").addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onCancelled(@NonNull DatabaseError error) {
                loadUnreadMessagesAndRender();
            }

            @Override
            public void onDataChange(@NonNull DataSnapshot likesSnapshot) {
                Long likesLong = likesSnapshot.getValue(Long.class);

                // A missing value comes back as null and is treated as 0; intValue truncates a
                // long that does not fit in an int.
                int likes = likesLong != null ? likesLong.intValue() : 0;

                userRef.child("profileViewsTotalCount").addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onCancelled(@NonNull DatabaseError error) {
                        // If the views read is cancelled, likes are still applied with a views
                        // total of 0, which removes the views notice for this render. The sync
                        // time is not saved, so the next visit retries.
                        applyLikeViewCounts(likes, 0);
                        loadUnreadMessagesAndRender();
                    }

                    @Override
                    public void onDataChange(@NonNull DataSnapshot totalSnapshot) {
                        Long totalLong = totalSnapshot.getValue(Long.class);
                        int total = totalLong != null ? totalLong.intValue() : 0;
                        applyLikeViewCounts(likes, total);

                        // The sync time is written only after both reads succeed.
                        appPrefs.edit().putLong(KEY_NOTIF_COUNTS_SYNC_MS, System.currentTimeMillis()).apply();
                        loadUnreadMessagesAndRender();
                    }
                });
            }
        });
    }

    /**
     * Replaces the likes and views entries: old ones are removed and new ones appended at the end,
     * so after a sync the order becomes matches, likes, views. A count is saved to preferences
     * only when it is above zero, so a remote zero leaves the previously stored count for the next
     * cached visit.
     */
    private void applyLikeViewCounts(int likes, int total) {
        removeType(NoticeType.LIKES);
        removeType(NoticeType.VIEWS);

        if (likes > 0) {
            items.add(new NoticeItem(NoticeType.LIKES, likes + " people liked your profile ❤", "Tap to see who liked you", "2h"));
            getSharedPreferences(PREFS_PROFILE, MODE_PRIVATE)
                    .edit()
                    .putInt(KEY_PROFILE_LIKES_COUNT, likes)
                    .apply();
        }
        if (total > 0) {
            // This subtitle differs from the one used for the cached views notice in
            // buildBaseNotifications.
            items.add(new NoticeItem(NoticeType.VIEWS, total + " people viewed your profile", "Tap to see who viewed you", "1d"));
            getSharedPreferences(PREFS_APP, MODE_PRIVATE)
                    .edit()
                    .putInt(KEY_PROFILE_VIEWS_TOTAL, total)
                    .apply();
        }
    }

    private void removeType(NoticeType type) {
        // Iterates backwards so that removing an element does not shift indices that are still to
        // be checked.
        for (int i = items.size() - 1; i >= 0; i--) {
            if (items.get(i).type == type) {
                items.remove(i);
            }
        }
    }

    private int getIconBg(NoticeType type) {
        switch (type) {
            case LIKES: return R.drawable.bg_notification_icon_like;
            case VIEWS: return R.drawable.bg_notification_icon_view;
            case MATCHES: return R.drawable.bg_notification_icon_match;
            case CALLS: return R.drawable.bg_notification_icon_call;
            // MESSAGES has no case of its own and falls to the default message style; getIconText
            // does the same.
            default: return R.drawable.bg_notification_icon_message;
        }
    }

    private String getIconText(NoticeType type) {
        switch (type) {
            case LIKES: return "❤";
            case VIEWS: return "👁";
            case MATCHES: return "★";
            case CALLS: return "📞";
            default: return "💬";
        }
    }

    /**
     * Likes and views open their own screens; every other type, including matches and calls, opens
     * MessagesActivity on the chat tab.
     */
    private void openNotificationTarget(NoticeType type) {
        if (type == NoticeType.LIKES) {
            startActivity(new Intent(this, WhoLikedYouActivity.class));
            return;
        }
        if (type == NoticeType.VIEWS) {
            startActivity(new Intent(this, WhoViewedMeActivity.class));
            return;
        }
        Intent intent = new Intent(this, MessagesActivity.class);
        intent.putExtra("selected_tab", "chat");
        startActivity(intent);
    }

    private void renderItems() {
        // The container is emptied first, so each call redraws the whole list from items rather
        // than appending to it.
        notificationsListContainer.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(this);

        // With no items, the list container is hidden and the empty-state container is shown
        // instead.
        if (items.isEmpty()) {
            notificationsListContainer.setVisibility(View.GONE);
            emptyStateContainer.setVisibility(View.VISIBLE);
            return;
        }

        notificationsListContainer.setVisibility(View.VISIBLE);
        emptyStateContainer.setVisibility(View.GONE);

        for (NoticeItem item : items) {
            View card = inflater.inflate(R.layout.item_notification, notificationsListContainer, false);

            TextView title = card.findViewById(R.id.tvTitle);
            TextView subtitle = card.findViewById(R.id.tvSubtitle);
            TextView time = card.findViewById(R.id.tvTime);
            TextView icon = card.findViewById(R.id.tvIcon);

            title.setText(item.title);
            subtitle.setText(item.subtitle);
            time.setText(item.time);
            icon.setBackgroundResource(getIconBg(item.type));
            icon.setText(getIconText(item.type));

            // Each card captures its own item, so a tap is routed by that item's type.
            card.setOnClickListener(v -> openNotificationTarget(item.type));
            notificationsListContainer.addView(card);
        }
    }

    // Static bridges for this package's shared listeners (DispatchingRunnable kind 5,
    // NotificationClickListener) and adapters.CallbackRunnable kind 12: the same work as the
    // lambdas above.

    /** Reads the unread count off the main thread, then adds the messages entry on it. */
    public static void runUnreadCountQuery(NotificationActivity activity) {
        // Runs the query on the calling thread and posts the result back to the UI thread.
        int unread = 0;
        try {
            unread = AppDatabase.getInstance(activity.getApplicationContext()).conversationDao().getTotalUnread();
        } catch (Exception e) {
        }
        final int unreadCount = unread;
        activity.runOnUiThread(() -> onUnreadCountLoaded(activity, unreadCount));
    }

    /**
     * Same effect as the lambda in loadUnreadMessagesAndRender: sets the field, inserts the
     * messages notice first when the count is positive, then renders.
     */
    public static void onUnreadCountLoaded(NotificationActivity activity, int unreadCount) {
        activity.unreadMessages = unreadCount;
        if (unreadCount > 0) {
            activity.items.add(0, new NoticeItem(NoticeType.MESSAGES, "You have " + unreadCount + " unread messages", "New message in chat", "2h"));
        }
        activity.renderItems();
    }

    public static void onBackClicked(NotificationActivity activity, View v) {
        activity.onBackPressed();
    }

    public static void onDiscoverClicked(NotificationActivity activity, View v) {
        activity.startActivity(new Intent(activity, DiscoveryScreen.class));
        activity.finish();
    }

    public static void onClearClicked(NotificationActivity activity, View v) {
        // Like the clear action in onCreate, this empties only the in-memory list.
        activity.items.clear();
        activity.renderItems();
    }
}
