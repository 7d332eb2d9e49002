/*
 * Binds a list of user summaries into rows. Each row shows the name and age, either an online dot
 * or a relative last-active time, and either a loaded avatar or an initial letter. setUsers
 * replaces the whole list and redraws every row, and a row's click hands its user to the listener
 * given at construction.
 */
package com.norritec.meet.call.people.livechat.messages.adapter;

import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norritec.meet.call.people.livechat.R;
import com.norritec.meet.call.people.livechat.databinding.ItemActiveUserBinding;
import com.norritec.meet.call.people.livechat.messages.model.ActiveUserModel;
import com.norritec.meet.call.people.livechat.utils.SafeImageLoader;

import java.util.ArrayList;
import java.util.List;

/** Rows of the recent and online users tabs; a tap opens the chat with that user. */
public class ActiveUsersAdapter extends RecyclerView.Adapter<ActiveUsersAdapter.Holder> {

    public interface OnUserClickListener {
        void onUserClick(ActiveUserModel user);
    }

    private final List<ActiveUserModel> users = new ArrayList<>();
    private final OnUserClickListener listener;

    public ActiveUsersAdapter(OnUserClickListener listener) {
        this.listener = listener;
    }

    /**
     * Copies the entries into the adapter's own list, so later changes to newUsers do not reach
     * it, then redraws every row with no per-item animation.
     */
    public void setUsers(List<ActiveUserModel> newUsers) {
        users.clear();
        users.addAll(newUsers);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(ItemActiveUserBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        ActiveUserModel user = users.get(position);
        ItemActiveUserBinding b = holder.binding;
        // A null or blank name shows as "User", so name is never empty and the substring below
        // cannot fail. With age "25", "Anna" becomes "Anna, 25"; an empty age leaves just the
        // name.
        String name = user.name != null && !user.name.trim().isEmpty() ? user.name : "User";
        b.tvName.setText(user.age != null && !user.age.isEmpty() ? name + ", " + user.age : name);
        b.onlineDot.setVisibility(user.isOnline ? View.VISIBLE : View.GONE);
        // Every branch sets the status text, so a recycled row never keeps the previous user's
        // status. A lastActive of 0 or less counts as unknown and shows nothing.
        if (user.isOnline) {
            b.tvStatus.setText(R.string.messages_status_online);
        } else if (user.lastActive > 0) {
            b.tvStatus.setText(DateUtils.getRelativeTimeSpanString(user.lastActive));
        } else {
            b.tvStatus.setText("");
        }
        boolean hasAvatar = user.avatar != null && !user.avatar.trim().isEmpty();
        // The letter is always set, then hidden when an image is shown. The image view goes
        // INVISIBLE rather than GONE, so it keeps its place in the layout.
        b.tvLetterAvatar.setText(name.substring(0, 1).toUpperCase(java.util.Locale.getDefault()));
        b.tvLetterAvatar.setVisibility(hasAvatar ? View.GONE : View.VISIBLE);
        b.ivAvatar.setVisibility(hasAvatar ? View.VISIBLE : View.INVISIBLE);
        if (hasAvatar) SafeImageLoader.loadAvatar(b.ivAvatar.getContext(), b.ivAvatar, user.avatar);
        // Hidden on every bind so a recycled row can never show it.
        b.badgeContainer.setVisibility(View.GONE);
        // A new listener is set on each bind, so a recycled row reports the user it is bound to
        // now.
        b.getRoot().setOnClickListener(v -> listener.onUserClick(user));
    }

    /** Most recently active first, the order the loader delivers; for the merged comparator (ComparatorDispatcher). */
    public static int compareActiveUsers(ActiveUsersAdapter adapter, ActiveUserModel a, ActiveUserModel b) {
        // The arguments are swapped to get descending order. With a.lastActive 100 and
        // b.lastActive 200, Long.compare(200, 100) returns 1, so a sorts after b; equal times give
        // 0.
        return Long.compare(b.lastActive, a.lastActive);
    }

    @Override
    public int getItemCount() {
        return users.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final ItemActiveUserBinding binding;

        Holder(ItemActiveUserBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
