/*
 * Holds the inbox list and binds each conversation into a row. A row shows the other user's name
 * or "User", a preview of the last message, a relative time, an unread badge, and either an avatar
 * image or an initial. The list is replaced whole through setConversations. Taps go through the
 * static onConversationClicked to the listener given at construction.
 */
package com.norritec.meet.call.people.livechat.messages.adapter;

import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norritec.meet.call.people.livechat.databinding.ItemConversationBinding;
import com.norritec.meet.call.people.livechat.messages.model.ConversationModel;
import com.norritec.meet.call.people.livechat.utils.SafeImageLoader;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/** Inbox rows: the other user, the last message, its time and the unread badge. */
public class ConversationAdapter extends RecyclerView.Adapter<ConversationAdapter.Holder> {

    public interface OnConversationClickListener {
        void onConversationClick(ConversationModel conversation);
    }

    private final List<ConversationModel> conversations = new ArrayList<>();
    private final OnConversationClickListener listener;

    public ConversationAdapter(OnConversationClickListener listener) {
        this.listener = listener;
    }

    /**
     * Copies the entries into the adapter's own list and redraws every row.
     */
    public void setConversations(List<ConversationModel> list) {
        conversations.clear();
        conversations.addAll(list);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(ItemConversationBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        ConversationModel c = conversations.get(position);
        ItemConversationBinding b = holder.binding;
        String name = c.otherUserName != null && !c.otherUserName.trim().isEmpty() ? c.otherUserName : "User";
        b.tvName.setText(name);
        // An image message with no text previews as "Photo"; any other message shows its own text,
        // which may be null or empty.
        b.tvLastMessage.setText("image".equals(c.lastMessageType) && (c.lastMessage == null || c.lastMessage.isEmpty())
                ? "Photo" : c.lastMessage);
        // A time of 0 or less clears the field, so a recycled row never keeps an old time.
        b.tvTime.setText(c.lastMessageTime > 0 ? DateUtils.getRelativeTimeSpanString(c.lastMessageTime) : "");
        // Counts 1 to 99 show as the number, 150 shows "99+", and 0 or below hides the badge; the
        // text is set even while hidden.
        b.tvUnreadBadge.setVisibility(c.unreadCount > 0 ? View.VISIBLE : View.GONE);
        b.tvUnreadBadge.setText(c.unreadCount > 99 ? "99+" : String.valueOf(c.unreadCount));
        boolean hasAvatar = c.otherUserAvatar != null && !c.otherUserAvatar.trim().isEmpty();
        // After the fallback above, name is never empty, so taking its first character cannot
        // fail.
        b.tvLetterAvatar.setText(name.substring(0, 1).toUpperCase(Locale.getDefault()));
        b.tvLetterAvatar.setVisibility(hasAvatar ? View.GONE : View.VISIBLE);
        b.ivAvatar.setVisibility(hasAvatar ? View.VISIBLE : View.INVISIBLE);
        if (hasAvatar) SafeImageLoader.loadAvatar(b.ivAvatar.getContext(), b.ivAvatar, c.otherUserAvatar);
        // Captures this row's conversation; rebinding replaces the listener, so a recycled row
        // reports its current item.
        b.getRoot().setOnClickListener(v -> onConversationClicked(this, c, v));
    }

    // Entry points for the helper classes (ClickHandler3).
    public static void onConversationClicked(ConversationAdapter adapter, ConversationModel conversation, View view) {
        // Reaches the adapter's private listener, which the row click lambda cannot name from
        // outside this class.
        adapter.listener.onConversationClick(conversation);
    }

    @Override
    public int getItemCount() {
        return conversations.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final ItemConversationBinding binding;

        Holder(ItemConversationBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
