/*
 * Online-users screen. It starts one ActiveUsersListLoader request for up to MAX_USERS users when
 * the view is created and cancels it when the view is destroyed. Each result replaces the list and
 * the online count. An error only hides the spinner and keeps the rows already shown.
 */
package com.norritec.meet.call.people.livechat.messages.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.norritec.meet.call.people.livechat.R;
import com.norritec.meet.call.people.livechat.databinding.FragmentLatestUsersBinding;
import com.norritec.meet.call.people.livechat.messages.ChatActivity;
import com.norritec.meet.call.people.livechat.messages.adapter.ActiveUsersAdapter;
import com.norritec.meet.call.people.livechat.messages.model.ActiveUserModel;
import com.norritec.meet.call.people.livechat.messages.utils.ActiveUsersListLoader;

import java.util.List;

/** Online tab: users active in the last three minutes, kept live while the tab is shown. */
public class LatestUsersFragment extends Fragment implements ActiveUsersListLoader.Callback {
    /**
     * Upper bound passed to the loader for the number of users requested.
     */
    private static final int MAX_USERS = 100;

    private FragmentLatestUsersBinding binding;
    /**
     * One loader per fragment instance, so cancel in onDestroyView stops only this screen's
     * request.
     */
    private final ActiveUsersListLoader loader = new ActiveUsersListLoader();
    private ActiveUsersAdapter adapter;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = FragmentLatestUsersBinding.inflate(inflater, container, false);
        adapter = new ActiveUsersAdapter(this::openChat);
        binding.rvOnlineUsers.setLayoutManager(new LinearLayoutManager(requireContext()));
        binding.rvOnlineUsers.setAdapter(adapter);
        binding.progressBar.setVisibility(View.VISIBLE);
        binding.tvEmpty.setVisibility(View.GONE);
        // Shows a count of 0 until the first result arrives, so the label is never blank.
        binding.tvOnlineCount.setText(requireContext().getString(R.string.messages_online_count, 0));
        // Started in onCreateView rather than onResume, so a new view means a new load.
        loader.loadOnlineUsers(requireContext(), MAX_USERS, this);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        // Cancelled before binding is cleared; any callback that still arrives is dropped by the
        // binding null checks.
        loader.cancel();
        binding = null;
        super.onDestroyView();
    }

    @Override
    public void onLoaded(@NonNull List<ActiveUserModel> users) {
        if (binding == null) return;
        binding.progressBar.setVisibility(View.GONE);
        adapter.setUsers(users);
        // The count is the size of the list just delivered, so it can never exceed what the list
        // shows.
        binding.tvOnlineCount.setText(requireContext().getString(R.string.messages_online_count, users.size()));
        binding.tvEmpty.setVisibility(users.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onError() {
        if (binding == null) return;
        binding.progressBar.setVisibility(View.GONE);
        // Earlier results stay on screen after an error; the empty text shows only when the
        // adapter holds no rows.
        binding.tvEmpty.setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
    }

    private void openChat(ActiveUserModel user) {
        requireContext().startActivity(ChatActivity.newIntent(requireContext(), user.uid, user.name, user.avatar));
    }
}
