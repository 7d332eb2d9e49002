/*
 * Shows the locally stored call history from CallHistoryDatabase in a RecyclerView. Every change,
 * a row delete or clear all, goes to the database first. reload then reads the whole list again
 * and installs a new adapter, so the adapter never edits items itself. Rows arrive newest first,
 * and onBindViewHolder shows a day header only when a row's day label differs from the label of
 * the row above it.
 */
package com.norritec.meet.call.people.livechat.webrtc.history;

import android.os.Bundle;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norritec.meet.call.people.livechat.R;
import com.norritec.meet.call.people.livechat.activities.BaseActivity;
import com.norritec.meet.call.people.livechat.utils.SafeImageLoader;

import java.util.List;

/**
 * The people this user was matched with in random calls, newest first, grouped by day. A row or
 * the whole list can be deleted.
 */
public class CallHistoryActivity extends BaseActivity {
    private RecyclerView recycler;
    private View emptyView;
    /**
     * Replaced on every reload. The adapter reads this field, so it always matches the adapter
     * most recently set.
     */
    private List<CallHistory> items;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_call_history);
        applyHeaderStatusBarPadding(findViewById(R.id.callHistoryHeader));
        recycler = findViewById(R.id.callHistoryRecycler);
        emptyView = findViewById(R.id.callHistoryEmpty);
        findViewById(R.id.callHistoryBack).setOnClickListener(v -> finish());
        findViewById(R.id.callHistoryClearAll).setOnClickListener(v -> {
            // Rows are removed in the database first; the screen then rebuilds from what is
            // stored.
            CallHistoryDatabase.clearAll(this);
            reload();
        });
        recycler.setLayoutManager(new LinearLayoutManager(this));
        reload();
    }

    private void reload() {
        items = CallHistoryDatabase.getAll(this);
        // A new adapter replaces the old one instead of notifying changes, so positions can never
        // point at a stale list.
        recycler.setAdapter(new HistoryAdapter());
        // With no rows, only the empty view is shown and the list is hidden, and the reverse when
        // rows exist.
        boolean empty = items.isEmpty();
        emptyView.setVisibility(empty ? View.VISIBLE : View.GONE);
        recycler.setVisibility(empty ? View.GONE : View.VISIBLE);
    }

    private CharSequence dayLabel(long time) {
        if (DateUtils.isToday(time)) {
            return getString(R.string.calls_history_today);
        }
        // Adding a day catches yesterday: a call at 23:00 yesterday plus 24 hours lands at 23:00
        // today, which isToday accepts.
        if (DateUtils.isToday(time + DateUtils.DAY_IN_MILLIS)) {
            return getString(R.string.calls_history_yesterday);
        }
        // Anything older shows the date alone, without the time.
        return DateUtils.formatDateTime(this, time, DateUtils.FORMAT_SHOW_DATE);
    }

    private final class HistoryAdapter extends RecyclerView.Adapter<HistoryHolder> {
        @NonNull
        @Override
        public HistoryHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new HistoryHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_random_call_history, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull HistoryHolder holder, int position) {
            CallHistory item = items.get(position);
            CharSequence day = dayLabel(item.getTime());
            // Example: rows at 20:00 today, 09:00 today and 22:00 yesterday give headers on
            // positions 0 and 2 only. Labels are compared through toString because CharSequence
            // does not promise content equality.
            boolean firstOfDay = position == 0 || !day.toString().equals(
                    dayLabel(items.get(position - 1).getTime()).toString());
            holder.section.setVisibility(firstOfDay ? View.VISIBLE : View.GONE);
            holder.section.setText(day);
            holder.name.setText(item.getName());
            holder.country.setText(item.getCountry());
            // Example: a count of 3 uses the count string with the duration and 3. A count of 1
            // shows the duration alone.
            holder.duration.setText(item.getCallCount() > 1
                    ? getString(R.string.calls_history_duration_count, item.getDuration(), item.getCallCount())
                    : item.getDuration());
            holder.time.setText(DateUtils.formatDateTime(CallHistoryActivity.this, item.getTime(),
                    DateUtils.FORMAT_SHOW_TIME));
            String image = item.getImage();
            // Only values starting with "http" are loaded. Null, empty or other values show the
            // default avatar.
            if (image != null && image.startsWith("http")) {
                SafeImageLoader.loadAvatar(CallHistoryActivity.this, holder.photo, image);
            } else {
                holder.photo.setImageResource(R.drawable.calls_default_avatar);
            }
            holder.delete.setOnClickListener(v -> {
                // getPartnerUid holds the row's partner_key from getAll, so this deletes exactly
                // this row even when it was keyed by name.
                CallHistoryDatabase.delete(CallHistoryActivity.this, item.getPartnerUid());
                reload();
            });
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }

    private static final class HistoryHolder extends RecyclerView.ViewHolder {
        final TextView section;
        final TextView name;
        final TextView country;
        final TextView duration;
        final TextView time;
        final ImageView photo;
        final View delete;

        HistoryHolder(@NonNull View itemView) {
            super(itemView);
            section = itemView.findViewById(R.id.sectionHeader);
            name = itemView.findViewById(R.id.nameText);
            country = itemView.findViewById(R.id.countryText);
            duration = itemView.findViewById(R.id.durationText);
            time = itemView.findViewById(R.id.timeText);
            photo = itemView.findViewById(R.id.profileImage);
            delete = itemView.findViewById(R.id.deleteButton);
        }
    }
}
