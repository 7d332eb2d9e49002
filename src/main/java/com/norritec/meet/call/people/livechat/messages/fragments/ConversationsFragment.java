/*
 * Inbox screen backed by ChatManager and ChatsInboxSync. The view sets up a list with a spinner,
 * and each onResume asks ChatManager for the conversations. While the view exists, the fragment
 * also listens to the inbox sync. Each unread-count change triggers a reload from the local store
 * only. Both paths deliver through onConversationsLoaded, which hides the spinner and switches
 * between the list header and the empty text. Tapping a row opens ChatActivity for that chat.
 */
package com.norritec.meet.call.people.livechat.messages.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.norritec.meet.call.people.livechat.databinding.FragmentConversationsBinding;
import com.norritec.meet.call.people.livechat.messages.ChatActivity;
import com.norritec.meet.call.people.livechat.messages.adapter.ConversationAdapter;
import com.norritec.meet.call.people.livechat.messages.model.ConversationModel;
import com.norritec.meet.call.people.livechat.messages.utils.ChatManager;
import com.norritec.meet.call.people.livechat.messages.utils.ChatsInboxSync;

import java.util.List;

/**
 * Chats tab: the inbox, unread chats first. Reloaded when the tab resumes and from the local
 * inbox whenever the inbox sync reports a change in the unread count.
 */
public class ConversationsFragment extends Fragment
        implements ChatManager.ConversationListCallback, ChatsInboxSync.OnUnreadCountListener {

    private FragmentConversationsBinding binding;
    /**
     * Created once per view together with binding; rows call openChat when tapped.
     */
    private ConversationAdapter adapter;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = FragmentConversationsBinding.inflate(inflater, container, false);
        adapter = new ConversationAdapter(this::openChat);
        binding.rvConversations.setLayoutManager(new LinearLayoutManager(requireContext()));
        binding.rvConversations.setAdapter(adapter);
        binding.progressBar.setVisibility(View.VISIBLE);
        binding.tvEmpty.setVisibility(View.GONE);
        // Registered here and removed in onDestroyView, so unread callbacks arrive only while a
        // view exists to update.
        ChatsInboxSync.getInstance().addUnreadCountListener(this);
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so returning from a chat refreshes the list even when no unread
        // change was reported.
        ChatManager.getInstance().loadConversations(requireContext(), this);
    }

    @Override
    public void onDestroyView() {
        ChatsInboxSync.getInstance().removeUnreadCountListener(this);
        binding = null;
        super.onDestroyView();
    }

    @Override
    public void onConversationsLoaded(List<ConversationModel> conversations) {
        // Loads can finish after the view is gone; binding is null then and the result is dropped.
        if (binding == null) return;
        binding.progressBar.setVisibility(View.GONE);
        adapter.setConversations(conversations);
        // The "recent" header and the empty text are opposites: 0 conversations shows only the
        // empty text, 1 or more shows only the header.
        binding.tvRecentHeader.setVisibility(conversations.isEmpty() ? View.GONE : View.VISIBLE);
        binding.tvEmpty.setVisibility(conversations.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onUnreadCountChanged(int totalUnread) {
        // isAdded is checked as well because requireContext below throws once the fragment is
        // detached.
        if (binding == null || !isAdded()) return;
        // totalUnread itself is not used; any change just reloads the list from the local
        // database.
        ChatManager.getInstance().loadConversationsFromRoom(requireContext(), this);
    }

    private void openChat(ConversationModel conversation) {
        Intent intent = ChatActivity.newIntent(requireContext(), conversation.otherUserId,
                conversation.otherUserName, conversation.otherUserAvatar);
        // The chat id goes in as an extra on top of the user details that newIntent takes.
        intent.putExtra(ChatActivity.EXTRA_CHAT_ID, conversation.chatId);
        requireContext().startActivity(intent);
    }
}
