/*
 * Hosts a three-page ViewPager2 of user lists and conversations under a custom tab row, keeping
 * tab highlighting and analytics in step with the pager. Tab taps only move the pager; the
 * page-change callback repaints the tabs and logs a tab_switched event, so swipes and taps end in
 * the same state. Message syncing runs only between onStart and onStop. The rating prompt is
 * checked on every resume, and the native ad is released in onDestroy. Back, home and profile each
 * start another activity and then finish this one.
 */
package com.norritec.meet.call.people.livechat.messages;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.norritec.meet.call.people.livechat.R;
import com.norritec.meet.call.people.livechat.activities.BaseActivity;
import com.norritec.meet.call.people.livechat.activities.MainActivityJava;
import com.norritec.meet.call.people.livechat.activities.ProfileActivity;
import com.norritec.meet.call.people.livechat.ads.MyNativeAdView;
import com.norritec.meet.call.people.livechat.messages.fragments.ConversationsFragment;
import com.norritec.meet.call.people.livechat.messages.fragments.LatestUsersFragment;
import com.norritec.meet.call.people.livechat.messages.fragments.RecentUsersFragment;
import com.norritec.meet.call.people.livechat.messages.utils.ChatsMessageSync;
import com.norritec.meet.call.people.livechat.utils.AppRatingManager;

public class MessagesActivity extends BaseActivity {

    /**
     * May be absent from the layout; onDestroy checks for null before releasing its ads.
     */
    private MyNativeAdView nativeAdView;
    private ViewPager2 viewPager;
    private ImageView btnBack;

    private LinearLayout tabRecent, tabOnline, tabAllChats;
    private ImageView ivTabRecent, ivTabAllChats;
    private TextView tvTabRecent, tvTabOnline, tvTabAllChats;
    private View dotOnline;

    private FirebaseAnalytics analytics;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_messages);
        applyHeaderStatusBarPadding(findViewById(R.id.top_header));

        viewPager = findViewById(R.id.view_pager);
        btnBack = findViewById(R.id.btn_back);
        nativeAdView = findViewById(R.id.native_ad_view);

        tabRecent = findViewById(R.id.tab_recent);
        tabOnline = findViewById(R.id.tab_online);
        tabAllChats = findViewById(R.id.tab_all_chats);

        ivTabRecent = findViewById(R.id.iv_tab_recent);
        ivTabAllChats = findViewById(R.id.iv_tab_all_chats);

        tvTabRecent = findViewById(R.id.tv_tab_recent);
        tvTabOnline = findViewById(R.id.tv_tab_online);
        tvTabAllChats = findViewById(R.id.tv_tab_all_chats);

        dotOnline = findViewById(R.id.dot_online);

        // Back explicitly opens the main screen instead of popping the stack, then finishes this
        // screen so it does not remain underneath.
        btnBack.setOnClickListener(v -> {
            startActivity(new Intent(this, MainActivityJava.class));
            finish();
        });

        // ================= NAV ICONS =================
        View navHome = findViewById(R.id.nav_home);
        View navProfile = findViewById(R.id.nav_profile);

        // The nav views are optional in the layout, so listeners are attached only to the ones
        // found.
        if (navHome != null) {
            navHome.setOnClickListener(this::goHome);
        }

        if (navProfile != null) {
            navProfile.setOnClickListener(this::goProfile);
        }

        // The blink animation starts only when the online dot exists in the layout.
        if (dotOnline != null) {
            Animation blink = AnimationUtils.loadAnimation(this, R.anim.blink);
            dotOnline.startAnimation(blink);
        }

        // Assigned before the page callback is registered, because onPageSelected reads it.
        analytics = FirebaseAnalytics.getInstance(this);

        // Setup ViewPager Adapter
        MessagesPagerAdapter adapter = new MessagesPagerAdapter(this);
        viewPager.setAdapter(adapter);
        // Keep all 3 fragments in memory
        viewPager.setOffscreenPageLimit(2);

        // Every page change, whether from a swipe or from setCurrentItem after a tab tap, arrives
        // here.
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                updateTabSelection(position);
                // Positions 0, 1 and 2 map to recent_users, online and all_chats; any other
                // position would also be logged as all_chats.
                String tabName = position == 0 ? "recent_users" : position == 1 ? "online" : "all_chats";
                Bundle bundle = new Bundle();
                bundle.putString("tab_name", tabName);
                analytics.logEvent("tab_switched", bundle);
            }
        });

        // Tab clicks only move the pager with smooth scrolling; the highlight follows from the
        // page-change callback.
        tabRecent.setOnClickListener(this::selectRecentTab);
        tabOnline.setOnClickListener(this::selectOnlineTab);
        tabAllChats.setOnClickListener(this::selectAllChatsTab);

        // Set initial tab
        updateTabSelection(0);
    }

    @Override
    public boolean useLightStatusBarAppearance() {
        return false;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Sync is started here and stopped in onStop, so it runs only while the screen is visible
        // and each start is paired with a stop.
        ChatsMessageSync.getInstance().start(this);
    }

    @Override
    public void onStop() {
        ChatsMessageSync.getInstance().stop();
        super.onStop();
    }

    private void selectRecentTab(View v) {
        viewPager.setCurrentItem(0, true);
    }

    private void selectOnlineTab(View v) {
        viewPager.setCurrentItem(1, true);
    }

    private void selectAllChatsTab(View v) {
        viewPager.setCurrentItem(2, true);
    }

    /**
     * Resets all three tabs to the unselected look and then highlights only the tab at position,
     * so repeated calls never leave two tabs highlighted. For example, a call with 1 clears tabs 0
     * and 2 and then colours only the online tab. A position outside 0 to 2 leaves every tab
     * unselected.
     */
    private void updateTabSelection(int position) {
        int selectedColor = getResources().getColor(R.color.safe_eye_green, getTheme()); // Selected
        int unselectedColor = getResources().getColor(R.color.text_secondary_light, getTheme()); // Unselected

        // Reset backgrounds
        tabRecent.setBackgroundResource(0);
        tabOnline.setBackgroundResource(0);
        tabAllChats.setBackgroundResource(0);

        // Reset text colors
        tvTabRecent.setTextColor(unselectedColor);
        tvTabOnline.setTextColor(unselectedColor);
        tvTabAllChats.setTextColor(unselectedColor);

        // Reset all icon tints
        if (ivTabRecent != null) ivTabRecent.setImageTintList(ColorStateList.valueOf(unselectedColor));
        if (ivTabAllChats != null) ivTabAllChats.setImageTintList(ColorStateList.valueOf(unselectedColor));

        // Highlight active tab
        switch (position) {
            case 0:
                tabRecent.setBackgroundResource(R.drawable.btn_soft);
                tvTabRecent.setTextColor(selectedColor);
                if (ivTabRecent != null) ivTabRecent.setImageTintList(ColorStateList.valueOf(selectedColor));
                break;
            case 1:
                tabOnline.setBackgroundResource(R.drawable.btn_soft);
                tvTabOnline.setTextColor(selectedColor);
                // Online tab has no icon tint to change
                break;
            case 2:
                tabAllChats.setBackgroundResource(R.drawable.btn_soft);
                tvTabAllChats.setTextColor(selectedColor);
                if (ivTabAllChats != null) ivTabAllChats.setImageTintList(ColorStateList.valueOf(selectedColor));
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Reuses the header back button's listener, so system back and the button both open the
        // main screen and finish this one.
        btnBack.performClick();
    }

    @Override
    public void onResume() {
        // Runs on every resume, including a return from another activity, so how often a prompt
        // appears depends on the manager's own conditions.
        AppRatingManager
                .getInstance()
                .checkAndShowIfNeeded(this);
        super.onResume();
    }

    @Override
    public void onDestroy() {
        // The null check covers layouts without the ad view; ads are released before
        // super.onDestroy.
        if (nativeAdView != null) {
            nativeAdView.destroyAds();
        }
        super.onDestroy();
    }

    // ================= ADAPTER =================
    public static class MessagesPagerAdapter extends FragmentStateAdapter {

        public MessagesPagerAdapter(@NonNull FragmentActivity fragmentActivity) {
            super(fragmentActivity);
        }

        @NonNull
        @Override
        public Fragment createFragment(int position) {
            // Position 2 and any unexpected position create a ConversationsFragment, so this
            // method never returns null.
            switch (position) {
                case 0:
                    return new RecentUsersFragment();
                case 1:
                    return new LatestUsersFragment();
                case 2:
                default:
                    return new ConversationsFragment();
            }
        }

        @Override
        public int getItemCount() {
            // Must stay in step with the three tabs, the analytics names in onPageSelected, and
            // the cases in createFragment and updateTabSelection.
            return 3; // Recent, Online, All Chats
        }
    }

    /**
     * Both nav handlers pass a selected_tab extra naming the destination's tab, then finish so
     * this screen does not stay in the back stack.
     */
    private void goHome(View view) {
        Intent intent = new Intent(this, MainActivityJava.class);
        intent.putExtra("selected_tab", "home");
        startActivity(intent);
        finish();
    }

    /**
     * Opens ProfileActivity rather than the main screen, still tagging the intent with a
     * selected_tab extra.
     */
    private void goProfile(View view) {
        Intent intent = new Intent(this, ProfileActivity.class);
        intent.putExtra("selected_tab", "profile");
        startActivity(intent);
        finish();
    }
}
