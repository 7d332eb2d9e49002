/*
 * Loads the user's blocked list once from Blocked/<uid> into a list that the adapter shares.
 * Unblocking removes the database node, clears the local block flag that the profile screen reads,
 * and updates the list at once. showList switches between the list and the empty view after every
 * change.
 */
package com.norritec.meet.call.people.livechat.webrtc;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.norritec.meet.call.people.livechat.R;
import com.norritec.meet.call.people.livechat.activities.BaseActivity;
import com.norritec.meet.call.people.livechat.activities.ChatFriendProfileActivity;
import com.norritec.meet.call.people.livechat.adapter.BlockedUserAdapter;
import com.norritec.meet.call.people.livechat.model.BlockedUser;
import com.norritec.meet.call.people.livechat.utils.SharedPref;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

/**
 * The users this user blocked (Blocked/<uid>), each with an unblock button.
 */
public class BlockActivity extends BaseActivity {
    /**
     * The same list instance is handed to the adapter and changed in place, so
     * notifyDataSetChanged is enough to redraw it.
     */
    private final List<BlockedUser> blocked = new ArrayList<>();
    private RecyclerView recycler;
    private View emptyContainer;
    private DatabaseReference blockedRef;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_block);
        applyHeaderStatusBarPadding(findViewById(R.id.headerBar));
        recycler = findViewById(R.id.recyclerBlockedUsers);
        emptyContainer = findViewById(R.id.emptyContainer);
        // handleClick below finishes the activity whatever view it gets.
        findViewById(R.id.backimg).setOnClickListener(new ActivityClickListener(this, 0));
        recycler.setLayoutManager(new LinearLayoutManager(this));
        // The adapter's callback returns Unit, so the lambda has to return Unit.INSTANCE.
        recycler.setAdapter(new BlockedUserAdapter(blocked, user -> {
            unblock(user);
            return Unit.INSTANCE;
        }));
        // With no signed-in user the screen shows the empty state, and blockedRef stays null.
        String uid = FirebaseAuth.getInstance().getUid();
        if (uid == null) {
            showList();
            return;
        }
        blockedRef = FirebaseDatabase.getInstance().getReference("Blocked").child(uid);
        // A single read, so blocks added elsewhere while the screen is open do not show up.
        blockedRef.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                // Cleared before refilling so entries are never listed twice.
                blocked.clear();
                for (DataSnapshot child : snapshot.getChildren()) {
                    String name = child.child("name").getValue(String.class);
                    String image = child.child("image").getValue(String.class);
                    // The child key is the blocked user's uid. A missing or empty name shows as
                    // "User", and a missing image becomes "No Profile".
                    blocked.add(new BlockedUser(child.getKey(),
                            name != null && !name.isEmpty() ? name : "User",
                            image != null ? image : "No Profile"));
                }
                showList();
            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {
                // On a failed read the list stays as it was, normally empty, and the empty view is
                // shown.
                showList();
            }
        });
    }

    private void unblock(BlockedUser user) {
        // Without a database reference or a uid, only the on-screen list changes.
        if (blockedRef != null && user.uid != null) {
            blockedRef.child(user.uid).removeValue();
            // The profile screen reads its block button's state from this local flag.
            new SharedPref(this).putBoolean(ChatFriendProfileActivity.BLOCK_KEY_PREFIX + user.uid, false);
        }
        // Removed from the screen at once, without waiting for the database write to finish.
        blocked.remove(user);
        showList();
        Toast.makeText(this, getString(R.string.calls_unblocked, user.username), Toast.LENGTH_SHORT).show();
    }

    private void showList() {
        // The database callback can arrive after the screen has closed, and then there is nothing
        // to update.
        if (isFinishing() || isDestroyed()) {
            return;
        }
        // The adapter is set in onCreate before any call to this method, so it is not null here.
        recycler.getAdapter().notifyDataSetChanged();
        emptyContainer.setVisibility(blocked.isEmpty() ? View.VISIBLE : View.GONE);
        recycler.setVisibility(blocked.isEmpty() ? View.GONE : View.VISIBLE);
    }

    static void handleClick(BlockActivity activity, View view) {
        activity.finish();
    }
}
