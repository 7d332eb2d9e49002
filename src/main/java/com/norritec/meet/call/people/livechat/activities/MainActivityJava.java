/*
 * onCreate wires the home buttons and hides the VIP entries for premium users. It also shows at
 * once the profile view count cached in the home_stats preferences. For a signed-in user it then
 * reads Users/<uid> and that node's profileViewsTotalCount child. The static on*Loaded methods
 * take such snapshots, merge them into UserPrefManager and the cached count, and redraw the
 * greeting and counter. onFetchFailure only logs, leaving the cached values on screen. Each static
 * on*Click method starts one screen or external intent.
 */
package com.norritec.meet.call.people.livechat.activities;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.norritec.meet.call.people.livechat.PurchaseActivity;
import com.norritec.meet.call.people.livechat.R;
import com.norritec.meet.call.people.livechat.createaccont.UserPrefManager;
import com.norritec.meet.call.people.livechat.databinding.ActivityMainJavaBinding;
import com.norritec.meet.call.people.livechat.messages.MessagesActivity;
import com.norritec.meet.call.people.livechat.utils.AppRatingManager;
import com.norritec.meet.call.people.livechat.utils.SharedPref;

/**
 * The home hub: random video call, discovery, swiping, chat, profile, notifications and VIP.
 * It greets the signed-in user with the profile stored under Users/&lt;uid&gt; and shows how
 * many times that profile was viewed.
 */
public class MainActivityJava extends BaseActivity {
    private static final String TAG = "MainActivityJava";
    /**
     * A preference file that holds only the last loaded view count, so home can show a number
     * before the network answers.
     */
    private static final String PREFS_HOME = "home_stats";
    private static final String KEY_PROFILE_VIEWS = "profile_views";

    ActivityMainJavaBinding binding;
    SharedPref sharedPref;
    UserPrefManager userPrefManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMainJavaBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The spacer view gets the status bar height on top of its own padding, since BaseActivity
        // draws edge to edge.
        applyHeaderStatusBarPadding(binding.statusBarSpacer);

        sharedPref = new SharedPref(this);
        userPrefManager = new UserPrefManager(this);
        // Greets with the locally saved name first; a later profile load may replace it.
        showGreeting(userPrefManager.getName());

        // The icon and the bottom-nav container share a listener code, so both taps do the same
        // thing. The same holds for the pairs below.
        binding.profileIcon.setOnClickListener(new MainActivityClickListener(this, 1));
        binding.navProfileContainer.setOnClickListener(new MainActivityClickListener(this, 1));
        binding.chatIcon.setOnClickListener(new MainActivityClickListener(this, 3));
        binding.navChatContainer.setOnClickListener(new MainActivityClickListener(this, 3));
        binding.discoverNewProfilesButton.setOnClickListener(new MainActivityClickListener(this, 4));
        binding.cardDiscover.setOnClickListener(new MainActivityClickListener(this, 4));
        binding.goVipButton.setOnClickListener(new MainActivityClickListener(this, 7));
        binding.vipTrialBanner.setOnClickListener(new MainActivityClickListener(this, 7));
        binding.randomVideoCallButton.setOnClickListener(new HomeRandomCallClickListener(this));
        // One instance serves both the button and the card.
        HomeKeepSwipingClickListener keepSwiping = new HomeKeepSwipingClickListener(this);
        binding.keepSwipingButton.setOnClickListener(keepSwiping);
        binding.cardKeepSwiping.setOnClickListener(keepSwiping);
        binding.notificationIcon.setOnClickListener(v -> startActivity(new Intent(this, NotificationActivity.class)));

        // This step only hides; for free users the layout's own visibility stays as it is.
        if (sharedPref.getPremium()) {
            binding.vipTrialBanner.setVisibility(View.GONE);
            binding.goVipButton.setVisibility(View.GONE);
        }
        SharedPreferences homePrefs = getSharedPreferences(PREFS_HOME, MODE_PRIVATE);
        // Shows the cached count, which is 0 on first run, before any network read.
        binding.tvProfileViews.setText(String.valueOf(homePrefs.getLong(KEY_PROFILE_VIEWS, 0L)));
        loadUserProfile(homePrefs);
    }

    private void loadUserProfile(SharedPreferences homePrefs) {
        FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
        // When signed out, no reads are made, so the greeting and count stay as cached.
        if (user == null) {
            return;
        }
        DatabaseReference userRef = FirebaseDatabase.getInstance().getReference("Users").child(user.getUid());
        // Two independent reads: the whole user node for the profile, and the count child for
        // views. Either may finish first, and both failures go to the same logging handler.
        userRef.get()
                .addOnSuccessListener(new SuccessHandler(this, userPrefManager, 2))
                .addOnFailureListener(new FailureHandler(homePrefs, 1));
        userRef.child("profileViewsTotalCount").get()
                .addOnSuccessListener(new SuccessHandler(this, homePrefs, 1))
                .addOnFailureListener(new FailureHandler(homePrefs, 1));
    }

    private void showGreeting(String name) {
        // A null or empty name falls back to the default greeting rather than a blank one.
        binding.tvGreetingName.setText(name == null || name.isEmpty()
                ? getString(R.string.home_greeting_default) : getString(R.string.home_greeting, name));
    }

    /** Users/&lt;uid&gt; loaded: the local profile and the greeting follow it. */
    public static void onUserSnapshotLoaded(MainActivityJava activity, UserPrefManager prefManager, DataSnapshot snapshot) {
        // No node for this uid leaves the local profile and the greeting unchanged.
        if (!snapshot.exists()) {
            return;
        }
        // Each field keeps its local value when the server has none. For example, a node holding
        // only age 25 saves age "25" along with the local name, gender and avatar. The token
        // always comes from local storage.
        String name = valueOr(snapshot.child("name"), prefManager.getName());
        prefManager.saveUser(name,
                valueOr(snapshot.child("gender"), prefManager.getGender()),
                valueOr(snapshot.child("age"), prefManager.getAge()),
                prefManager.getToken(),
                valueOr(snapshot.child("image"), prefManager.getAvatar()));
        activity.showGreeting(name);
    }

    /** The profile view count loaded: shown and kept for the next start. */
    public static void onPrefsSnapshotLoaded(MainActivityJava activity, SharedPreferences prefs, DataSnapshot snapshot) {
        // A missing node reads as null and becomes 0, which then overwrites the cached count.
        Long views = snapshot.getValue(Long.class);
        long count = views == null ? 0L : views;
        // apply writes in the background, and the value is shown straight away regardless.
        prefs.edit().putLong(KEY_PROFILE_VIEWS, count).apply();
        activity.binding.tvProfileViews.setText(String.valueOf(count));
    }

    /** A load failed: the screen keeps the values stored from the last successful load. */
    public static void onFetchFailure(SharedPreferences prefs, Exception e) {
        // Logs the cached count alongside the error, since that is what the screen still shows.
        Log.w(TAG, "Home load failed, showing cached views " + prefs.getLong(KEY_PROFILE_VIEWS, 0L), e);
    }

    private static String valueOr(DataSnapshot snapshot, String fallback) {
        // Non-string values are turned into text with String.valueOf, so a number such as 25
        // becomes "25".
        Object value = snapshot.getValue();
        return value == null ? fallback : String.valueOf(value);
    }

    public static void onMenuClick(MainActivityJava activity, View view) {
        activity.startActivity(new Intent(activity, SettingScreen.class));
    }

    public static void onProfileClick(MainActivityJava activity, View view) {
        activity.startActivity(new Intent(activity, ProfileActivity.class));
    }

    public static void onSettingsClick(MainActivityJava activity, View view) {
        activity.startActivity(new Intent(activity, SettingScreen.class));
    }

    public static void onChatClick(MainActivityJava activity, View view) {
        activity.startActivity(new Intent(activity, MessagesActivity.class));
    }

    public static void onDiscoverClick(MainActivityJava activity, View view) {
        activity.startActivity(new Intent(activity, DiscoveryScreen.class));
    }

    public static void onShareClick(MainActivityJava activity, View view) {
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("text/plain");
        // The share text comes from a string resource, with the package name as its argument.
        share.putExtra(Intent.EXTRA_TEXT, activity.getString(R.string.share_app_text, activity.getPackageName()));
        activity.startActivity(Intent.createChooser(share, activity.getString(R.string.share_app)));
    }

    public static void onRateClick(MainActivityJava activity, View view) {
        try {
            // Tries the store app's market link first. If no app handles it,
            // ActivityNotFoundException sends the user to the web listing instead.
            activity.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=" + activity.getPackageName())));
        } catch (ActivityNotFoundException e) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + activity.getPackageName())));
        }
    }

    public static void onPremiumClick(MainActivityJava activity, View view) {
        activity.startActivity(new Intent(activity, PurchaseActivity.class));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs after BaseActivity's resume step, even when that step has just called recreate.
        AppRatingManager.getInstance().checkAndShowIfNeeded(this);
    }

    @Override
    public void onBackPressed() {
        // Back opens ExitActivity and finishes home rather than leaving the app directly.
        startActivity(new Intent(this, ExitActivity.class));
        finish();
    }
}
