/*
 * Runs a profile swiping screen with a daily swipe quota. Profiles come from a locally cached JSON
 * array, or from a one-shot Realtime Database read of "GirlsProfiles" that also refills that
 * cache, and each like or cross shows a randomly picked profile. Every swipe goes through
 * handleButtonClick, which updates counters in the "click_counter" preferences, shows a timed
 * native ad on every fifth swipe for non-premium users, and locks the screen when the count
 * reaches a multiple of maxClicks. At start-up, checkLockStatus resets the counters when the
 * stored lock date is not today, and otherwise compares lockEndTime with the clock. Between
 * swipes, a three-second cooldown swaps the real buttons for overlay images.
 */
package com.norritec.meet.call.people.livechat.activities;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.load.engine.GlideException;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseException;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.norritec.meet.call.people.livechat.PurchaseActivity;
import com.norritec.meet.call.people.livechat.R;
import com.norritec.meet.call.people.livechat.ads.AdBands;
import com.norritec.meet.call.people.livechat.ads.CASInterstitialManager;
import com.norritec.meet.call.people.livechat.ads.CustomCASBannerView;
import com.norritec.meet.call.people.livechat.ads.MyNativeAdView;
import com.norritec.meet.call.people.livechat.model.Item;
import com.norritec.meet.call.people.livechat.utils.RtdbCatalogCache;
import com.norritec.meet.call.people.livechat.utils.SharedPref;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class KeepSwippingScreen extends BaseActivity {

    private DatabaseReference databaseReference;
    /**
     * Filled by loadProfiles or by the database listener; showNextProfile picks from it at random.
     */
    private List<Item> profilesList;

    /**
     * Swipes counted since the last daily reset, persisted under "clickCounter" and shown in
     * countValue.
     */
    private int clickCounter1 = 0;
    /**
     * Thirty days in milliseconds is 30*24*60*60*1000 = 2,592,000,000, which is above the int
     * maximum of 2,147,483,647, so the leading 30L keeps the whole product in long arithmetic.
     */
    private static final long LOCK_DURATION =  30L * 24 * 60 * 60 * 1000;
    /**
     * Epoch milliseconds until which the screen stays locked; 0 means no lock, because the current
     * time is always greater.
     */
    private long lockEndTime = 0;

    private String contentNameF;
    private String contentCountryF;
    private String contentImageF;
    private String video;
    private String contentAboutF;
    private Map<String, String> pictures;
    private int contentAgeF;

    /**
     * Counts non-premium swipes toward the ad shown on every fifth one; giveExtraClicks and the
     * daily reset set it back to 0.
     */
    private int adClickCounter = 0;
    /**
     * Swipe quota: the default is 10 free or 20 premium, but onCreate replaces it with any stored
     * "maxClicks" value.
     */
    private int maxClicks = 10;

    FirebaseAnalytics firebaseAnalytics;
    ImageView keepSwipingBackButton;
    TextView contentName, contentCountry, contentAge, adCountDownTimer;
    ImageView contentImage, likeSwipe, viewProfile, crossSwipe, likeSwipeInvissible, crossSwipeInvissible, plusButton;
    CardView cardlayout, adlayout, lockLayout, cardlayoutLoad;
    MyNativeAdView nativeAdView;
    /**
     * Set by the skip handler when the swipe that triggered the ad also reached the quota.
     */
    boolean lockAfterSkip;
    private CustomCASBannerView bannerView;
    private static final long SWIPE_COOLDOWN_MS = 3000L;
    /**
     * True after a cross and false after a like; applySwipeCooldownVisuals uses it to decide which
     * overlay is raised.
     */
    private boolean swipeCooldownHighlightsDislike = true;
    CountDownTimer countDownTimer1;
    CountDownTimer countDownAd;
    RelativeLayout skipLayout, buttonsLayout;
    RelativeLayout timeLayout;
    LinearLayout countLayout;
    TextView text1, countValue, totalCountValue, watchVideoButton, upgradeButton, text2;
    ArrayList<String> pictureUrls;
    LottieAnimationView primeIcon;

    SharedPref sharedPref;
    private SharedPreferences sharedPreferences;
    String text;

    private int currentProfileIndex = 0;

    /**
     * Goes straight to MainActivityJava and finishes, without the interstitial that the on-screen
     * back button shows to non-premium users.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent(KeepSwippingScreen.this, MainActivityJava.class);
        startActivity(intent);
        finish();
    }

    @SuppressLint("MissingInflatedId")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_keep_swipping_screen);
        AdBands.applyPremiumGate(findViewById(2131363228), this);

        // Keeps the display awake while swiping; FLAG_SECURE stops screenshots and blanks the
        // window in the recent-apps preview.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);

        firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        sharedPref = new SharedPref(this);

        keepSwipingBackButton = findViewById(R.id.keepSwipingBackButton);
        primeIcon = findViewById(R.id.primeIcon);
        countValue = findViewById(R.id.countValue);
        contentName = findViewById(R.id.contentName);
        contentAge = findViewById(R.id.contentAge);
        contentImage = findViewById(R.id.contentImage);
        contentCountry = findViewById(R.id.contentCountry);
        viewProfile = findViewById(R.id.viewProfile);
        cardlayout = findViewById(R.id.cardlayout);
        adlayout = findViewById(R.id.adlayout);
        crossSwipe = findViewById(R.id.crossSwipe);
        likeSwipe = findViewById(R.id.likeSwipe);
        timeLayout = findViewById(R.id.timeLayout);
        skipLayout = findViewById(R.id.skipLayout);
        adCountDownTimer = findViewById(R.id.adCountDownTimer);
        lockLayout = findViewById(R.id.lockLayout);
        upgradeButton = findViewById(R.id.upgradeButton);
        buttonsLayout = findViewById(R.id.buttonsLayout);
        totalCountValue = findViewById(R.id.totalCountValue);
        crossSwipeInvissible = findViewById(R.id.crossSwipeInvissible);
        likeSwipeInvissible = findViewById(R.id.likeSwipeInvissible);
        cardlayoutLoad = findViewById(R.id.cardlayoutLoad);
        countLayout = findViewById(R.id.countLayout);
        text2 = findViewById(R.id.text2);
        text1 = findViewById(R.id.text1);
        nativeAdView = findViewById(R.id.mynativeAd);
        bannerView = findViewById(R.id.customCASBannerView);

        // Premium users get the plain loading layout, with the prime icon and the upgrade prompts
        // hidden.
        if (sharedPref.getPremium()) {
            primeIcon.setVisibility(View.INVISIBLE);
            cardlayoutLoad.setVisibility(View.VISIBLE);
            lockLayout.setVisibility(View.INVISIBLE);
            adlayout.setVisibility(View.INVISIBLE);
            buttonsLayout.setVisibility(View.VISIBLE);
            text2.setVisibility(View.GONE);
            upgradeButton.setVisibility(View.GONE);
        }

        // Get tomorrow's date
        Calendar calendar = Calendar.getInstance();
        // Tomorrow is worked out in the device's default time zone and formatted with the default
        // locale.
        calendar.add(Calendar.DAY_OF_YEAR, 1);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());
        String tomorrowDate = simpleDateFormat.format(calendar.getTime());

        // Update the limit message with tomorrow's date
        if (sharedPref.getPremium()) {
            // The quota named in the message matches the default maxClicks for each tier.
            text = "Limit Reached. No more free swipes Visit tomorrow [" + tomorrowDate + "] for more 20 free swipes.";
        } else {
            text = "Limit Reached. No more free swipes Visit tomorrow [" + tomorrowDate + "] for more 10 free swipes.";
        }

        SpannableString spannableString = new SpannableString(text);
        // The span covers the bracketed date: "dd/MM/yyyy" gives 10 characters, so endIndex is
        // startIndex + 12, taking in "[", the ten date characters and "]".
        int startIndex = text.indexOf("[" + tomorrowDate + "]");
        int endIndex = startIndex + tomorrowDate.length() + 2;
        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.md_theme_primary)), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        text1.setText(spannableString);

        // This reference is read only once, through setupDatabaseReference, and only when the
        // cache cannot supply profiles.
        databaseReference = FirebaseDatabase.getInstance().getReference("GirlsProfiles");
        profilesList = new ArrayList<>();
        // Load profiles from the cache or from Firebase
        loadProfiles();

        // Starts with the loader card visible; the image-load callbacks in showNextProfile later
        // swap it for the profile card.
        cardlayoutLoad.setVisibility(View.VISIBLE);
        lockLayout.setVisibility(View.INVISIBLE);
        adlayout.setVisibility(View.INVISIBLE);
        buttonsLayout.setVisibility(View.VISIBLE);

        if (sharedPref.getPremium()) {
            maxClicks = 20;
            totalCountValue.setText("20");
        }

        // Load click counter from SharedPreferences
        sharedPreferences = getSharedPreferences("click_counter", MODE_PRIVATE);
        // Counters and lock time survive restarts because they are read from the same preferences
        // that handleButtonClick writes.
        clickCounter1 = sharedPreferences.getInt("clickCounter", 0);
        adClickCounter = sharedPreferences.getInt("adClickCounter", 0);
        lockEndTime = sharedPreferences.getLong("lockEndTime", 0);

        // A stored quota wins over the tier default, so extra swipes granted by giveExtraClicks
        // carry over; the daily reset in checkLockStatus writes the default back.
        if (sharedPref.getPremium()) {
            maxClicks = sharedPreferences.getInt("maxClicks", 20);
        } else {
            maxClicks = sharedPreferences.getInt("maxClicks", 10);
        }

        // Shows the loaded values first; checkLockStatus, which runs next, may zero them and
        // update these labels for a new day.
        countValue.setText(String.valueOf(clickCounter1));
        totalCountValue.setText(String.valueOf(maxClicks));

        // Check if the layout is locked
        checkLockStatus();

        // Premium users leave at once; others see the "swipe_back" interstitial, and navigation
        // runs in its completion callback.
        keepSwipingBackButton.setOnClickListener(v -> {
            if (sharedPref.getPremium()) {
                Intent intent = new Intent(KeepSwippingScreen.this, MainActivityJava.class);
                startActivity(intent);
                finish();
            } else{
                CASInterstitialManager.getInstance().show(this, "swipe_back", () -> {
                    Intent intent = new Intent(KeepSwippingScreen.this, MainActivityJava.class);
                    startActivity(intent);
                    finish();
                });
            }
        });

        primeIcon.setOnClickListener(v -> {

            Intent intent = new Intent(KeepSwippingScreen.this, PurchaseActivity.class);
            startActivity(intent);

        });

        // The premium and free paths run the same steps: show a random profile, start the cooldown
        // with the cross overlay raised, then count the swipe. handleButtonClick runs last, so its
        // ad or lock layout replaces the cooldown view.
        crossSwipe.setOnClickListener(view -> {

            if (sharedPref.getPremium()) {

                // Load the next profile when cross is clicked
                showNextProfile();
                enterSwipeCooldown(true);
                handleButtonClick();

            } else {

                // Load the next profile when cross is clicked
                showNextProfile();
                enterSwipeCooldown(true);
                handleButtonClick();

            }
        });

        // The MatchScreen extras are read from the current profile fields before showNextProfile
        // overwrites them, so the match opened is the profile that was on screen when like was
        // tapped.
        likeSwipe.setOnClickListener(view -> {

            if (sharedPref.getPremium()) {
                Bundle bundle = new Bundle();
                bundle.putString("message", "message button");
                firebaseAnalytics.logEvent("Start_Video_Call_Prerecorded", bundle);
                Intent intent1 = new Intent(KeepSwippingScreen.this, MatchScreen.class);
                intent1.putExtra("name", contentNameF);
                intent1.putExtra("country", contentCountryF);
                intent1.putExtra("image", contentImageF);
                intent1.putExtra("video", video);
                intent1.putExtra("age", contentAgeF);
                startActivity(intent1);
                // Show next profile when like button is clicked
                showNextProfile();
                enterSwipeCooldown(false);
                handleButtonClick();

            } else {

                Bundle bundle = new Bundle();
                bundle.putString("message", "message button");
                firebaseAnalytics.logEvent("Start_Video_Call_Prerecorded", bundle);
                Intent intent1 = new Intent(KeepSwippingScreen.this, MatchScreen.class);
                intent1.putExtra("name", contentNameF);
                intent1.putExtra("country", contentCountryF);
                intent1.putExtra("image", contentImageF);
                intent1.putExtra("video", video);
                intent1.putExtra("age", contentAgeF);
                startActivity(intent1);
                // Show next profile when like button is clicked
                showNextProfile();
                enterSwipeCooldown(false);
                handleButtonClick();

            }
        });

        // Reached only after the ad countdown ends. The lock check is repeated here because
        // handleButtonClick holds back the lock when an ad shows on the same swipe. For example, a
        // free user with maxClicks 10 makes swipe 10: adClickCounter 10 % 5 == 0 shows the ad, 10
        // % 10 == 0 records the lock, and this handler then shows the lock layout.
        skipLayout.setOnClickListener(v -> {

            lockAfterSkip = clickCounter1 >= maxClicks && clickCounter1 % maxClicks == 0;

            // Brings back the banner that loadNativeAd hid and asks it to load again.
            if (bannerView != null) {
                bannerView.setVisibility(View.VISIBLE);
                bannerView.requestBannerLoad();
            }

            if (lockAfterSkip) {
                // Lock immediately and jump over the skip timer flow.
                cardlayout.setVisibility(View.INVISIBLE);
                cardlayoutLoad.setVisibility(View.INVISIBLE);
                skipLayout.setVisibility(View.INVISIBLE);
                lockLayout.setVisibility(View.VISIBLE);
                buttonsLayout.setVisibility(View.INVISIBLE);
                adlayout.setVisibility(View.INVISIBLE);
            } else {
                skipLayout.setVisibility(View.INVISIBLE);
                likeSwipe.setVisibility(View.VISIBLE);
                crossSwipe.setVisibility(View.VISIBLE);

                adlayout.setVisibility(View.INVISIBLE);
                cardlayoutLoad.setVisibility(View.VISIBLE);
                buttonsLayout.setVisibility(View.VISIBLE);

                // Leaving the ad puts the overlays back to their neutral images and shows a fresh
                // profile.
                resetSwipeCooldownOverlays();
                showNextProfile();
            }
        });

        upgradeButton.setOnClickListener(v -> {

            Intent intent = new Intent(KeepSwippingScreen.this, PurchaseActivity.class);
            startActivity(intent);

        });

        // pictureUrls is null when the profile has no pictures map, or before any profile has been
        // shown.
        viewProfile.setOnClickListener(v -> {
            Intent intent = new Intent(KeepSwippingScreen.this, ViewProfileScreen.class);
            intent.putExtra("image", contentImageF);
            intent.putExtra("video", video);
            intent.putExtra("name", contentNameF);
            intent.putExtra("country", contentCountryF);
            intent.putExtra("age", contentAgeF);
            intent.putExtra("about", contentAboutF);
            intent.putStringArrayListExtra("pictures", pictureUrls);
            startActivity(intent);
        });

    }

    /**
     * Uses the cached JSON only when RtdbCatalogCache reports it fresh. It falls back to a
     * database read when the cache is stale or missing, fails to parse, or yields no profiles.
     * Missing fields become optString/optInt defaults, so age becomes 0.
     */
    private void loadProfiles() {
        if (RtdbCatalogCache.hasFreshGirlsProfiles(this)) {
            String json = RtdbCatalogCache.getGirlsProfilesJson(this);
            if (json != null) {
                try {
                    JSONArray array = new JSONArray(json);
                    // Clearing first stops a second call, such as from refreshProfiles, from
                    // appending duplicates.
                    profilesList.clear();
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject obj = array.getJSONObject(i);
                        Item p = new Item();
                        p.setName(obj.optString("name"));
                        p.setCountry(obj.optString("country"));
                        p.setImage(obj.optString("image"));
                        p.setVideo(obj.optString("video"));
                        p.setAge(obj.optInt("age"));
                        p.setAbout(obj.optString("about"));
                        JSONObject pics = obj.optJSONObject("pictures");
                        if (pics != null) {
                            HashMap<String, String> map = new HashMap<>();
                            Iterator<String> keys = pics.keys();
                            while (keys.hasNext()) {
                                String k = keys.next();
                                // getString can throw, which ends the whole parse in the catch
                                // below; the partly filled list is then cleared again when the
                                // database reply arrives.
                                map.put(k, pics.getString(k));
                            }
                            p.setPictures(map);
                        }
                        profilesList.add(p);
                    }
                    if (!profilesList.isEmpty()) {
                        showNextProfile();
                        return;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        fetchProfilesFromFirebase();
    }

    /**
     * Reads the node once and builds two things in one pass: the in-memory list, and a JSON array
     * with the same keys that loadProfiles reads back from the cache.
     */
    private void setupDatabaseReference() {
        databaseReference.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                // The reply can arrive after the activity is finishing, so it stops here before
                // touching views or showing toasts.
                if (isDestroyed() || isFinishing()) return;
                profilesList.clear();

                JSONArray cacheArray = new JSONArray();
                for (DataSnapshot ds : snapshot.getChildren()) {
                    // The try is per child, so a child that fails to map to Item, or fails JSON
                    // building, is skipped and the rest still load.
                    try {
                        Item p = ds.getValue(Item.class);
                        if (p != null) {
                            profilesList.add(p);

                            JSONObject obj = new JSONObject();
                            obj.put("name", p.getName());
                            obj.put("country", p.getCountry());
                            obj.put("image", p.getImage());
                            obj.put("video", p.getVideo());
                            obj.put("age", p.getAge());
                            obj.put("about", p.getAbout());
                            if (p.getPictures() != null) {
                                JSONObject pObj = new JSONObject();
                                for (Map.Entry<String, String> entry : p.getPictures().entrySet()) {
                                    pObj.put(entry.getKey(), entry.getValue());
                                }
                                obj.put("pictures", pObj);
                            }
                            cacheArray.put(obj);
                        }
                    } catch (JSONException | DatabaseException e) {
                        e.printStackTrace();
                    }
                }

                // The cache is written only when at least one profile converted, so an empty or
                // fully malformed reply never reaches saveGirlsProfilesJson.
                if (cacheArray.length() > 0) {
                    RtdbCatalogCache.saveGirlsProfilesJson(KeepSwippingScreen.this, cacheArray.toString());
                }

                if (!profilesList.isEmpty()) {
                    showNextProfile();
                } else {
                    Toast.makeText(KeepSwippingScreen.this, "No profiles available", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {
                // On failure the loader is replaced by the card, which keeps whatever profile text
                // it already showed.
                if (isDestroyed() || isFinishing()) return;
                Toast.makeText(KeepSwippingScreen.this, "Failed to load profiles", Toast.LENGTH_SHORT).show();
                cardlayoutLoad.setVisibility(View.INVISIBLE);
                cardlayout.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Hides the card until showNextProfile's image callbacks show it again.
     */
    private void fetchProfilesFromFirebase() {
        cardlayoutLoad.setVisibility(View.VISIBLE);
        cardlayout.setVisibility(View.INVISIBLE);
        setupDatabaseReference();
    }

    /**
     * Picks a uniformly random index each time, so the same profile can repeat back to back; with
     * one profile the index is always 0.
     */
    private void showNextProfile() {
        if (profilesList.isEmpty()) {
            Toast.makeText(this, "No profiles available", Toast.LENGTH_SHORT).show();
            return;
        }

        Random random = new Random();
        int randomIndex = random.nextInt(profilesList.size());

        Item currentProfile = profilesList.get(randomIndex);

        // A profile with no name is passed over silently: the fields and views keep the previous
        // profile, and on the first load the loader card stays up.
        if (currentProfile != null && currentProfile.getName() != null) {

            contentNameF = currentProfile.getName();
            contentCountryF = currentProfile.getCountry();
            contentImageF = currentProfile.getImage();
            video = currentProfile.getVideo();
            contentAgeF = currentProfile.getAge();
            contentAboutF = currentProfile.getAbout();
            pictures = currentProfile.getPictures();

            contentName.setText(contentNameF);
            contentCountry.setText(contentCountryF);
            // Age is shown as a number, 0 when the source had none.
            contentAge.setText(Integer.toString(contentAgeF));

            // The image load and the picture list update run only while the activity is alive;
            // otherwise pictureUrls keeps the previous profile's URLs.
            if (!isDestroyed() && !isFinishing()) {
                // Load profile image with Glide
                com.bumptech.glide.b_2.b(this)
                        .c(this)
                        .k(contentImageF)
                        .C(new F.f<Drawable>() {
                            @Override
                            public boolean onLoadFailed(@Nullable GlideException e, Object model, G.d target, boolean isFirstResource) {
                                // Failure and success both swap the loader for the card, so a
                                // broken image URL still shows the name, country and age.
                                cardlayoutLoad.setVisibility(View.INVISIBLE);
                                cardlayout.setVisibility(View.VISIBLE);
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Drawable resource, Object model, G.d target, n.a_2 dataSource, boolean isFirstResource) {
                                cardlayoutLoad.setVisibility(View.INVISIBLE);
                                cardlayout.setVisibility(View.VISIBLE);
                                return false;
                            }
                        })
                        .B(contentImage);

                // Collect additional picture URLs if available
                if (pictures != null) {
                    // Only the values are copied; their order follows the map's iteration order,
                    // not the keys.
                    pictureUrls = new ArrayList<>(pictures.values());
                } else {
                    pictureUrls = null;
                }
            }
        }
    }


    /**
     * Called after every swipe. Premium users have no ads and lock when clickCounter1 reaches a
     * positive multiple of maxClicks; for example, with maxClicks 20 the lock comes at 20 and 40
     * but not at 21. The lock time and today's date are stored, and the counters are saved in the
     * same edit.
     */
    private void handleButtonClick() {
        if (sharedPref.getPremium()) {
            // User is premium
            clickCounter1++;
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putInt("clickCounter", clickCounter1);
            countValue.setText(String.valueOf(clickCounter1));

            boolean lockAfterLimit = clickCounter1 >= maxClicks && (clickCounter1 % maxClicks == 0);
            if (lockAfterLimit) {
                // The lock lasts LOCK_DURATION, but lockDate records today so that checkLockStatus
                // resets everything once the date changes.
                lockEndTime = System.currentTimeMillis() + LOCK_DURATION;
                String currentDate = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());
                editor.putLong("lockEndTime", lockEndTime);
                editor.putString("lockDate", currentDate);
            }
            // All keys from this swipe go out in one apply, before the layout changes below.
            editor.apply();

            if (lockAfterLimit) {
                lockLayout();
                return;
            }

        } else {

            clickCounter1++;
            adClickCounter++;
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putInt("clickCounter", clickCounter1);
            editor.putInt("adClickCounter", adClickCounter);
            countValue.setText(String.valueOf(clickCounter1));

            // Ad every 5 clicks
            boolean showAd = (adClickCounter % 5) == 0;
            // For example, with a free quota of 10, swipes 5 and 10 show an ad and swipe 10 also
            // reaches the lock condition.
            boolean lockAfterLimit = clickCounter1 >= maxClicks && (clickCounter1 % maxClicks == 0);

            // The ad view takes over: the cooldown timer is cancelled, and the swipe buttons and
            // their overlays are hidden so that only the ad and its countdown remain.
            if (showAd) {
                cardlayout.setVisibility(View.INVISIBLE);
                cardlayoutLoad.setVisibility(View.INVISIBLE);
                lockLayout.setVisibility(View.INVISIBLE);
                adlayout.setVisibility(View.VISIBLE);
                adlayout.bringToFront();
                crossSwipe.setVisibility(View.INVISIBLE);
                likeSwipe.setVisibility(View.INVISIBLE);
                timeLayout.setVisibility(View.VISIBLE);
                cancelSwipeCooldownTimer();
                crossSwipeInvissible.setVisibility(View.INVISIBLE);
                likeSwipeInvissible.setVisibility(View.INVISIBLE);
                resetSwipeCooldownOverlays();
                loadNativeAd();
            }

            if (lockAfterLimit) {
                lockEndTime = System.currentTimeMillis() + LOCK_DURATION;
                String currentDate = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());
                editor.putLong("lockEndTime", lockEndTime);
                editor.putString("lockDate", currentDate);
            }

            editor.apply();

            // When an ad is showing, the lock layout is left to the skip handler, which checks the
            // same condition after the countdown.
            if (!showAd && lockAfterLimit) {
                lockLayout();
            }
        }
    }

    /**
     * Leaves adlayout and skipLayout as they are; callers that need them hidden set them
     * themselves.
     */
    private void lockLayout() {
        cardlayout.setVisibility(View.INVISIBLE);
        cardlayoutLoad.setVisibility(View.INVISIBLE);
        lockLayout.setVisibility(View.VISIBLE);
        buttonsLayout.setVisibility(View.INVISIBLE);
    }

    /**
     * Zeroes only the stored lockEndTime; the in-memory field keeps its value until onCreate reads
     * the preferences again.
     */
    private void unlockLayout() {
        cardlayoutLoad.setVisibility(View.VISIBLE);
        lockLayout.setVisibility(View.INVISIBLE);
        adlayout.setVisibility(View.INVISIBLE);
        buttonsLayout.setVisibility(View.VISIBLE);

        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt("clickCounter", clickCounter1);
        editor.putLong("lockEndTime", 0);
        editor.apply();
    }

    /**
     * Shows the ad for a six-second countdown with one-second ticks. The first tick comes right
     * after start(), and a remaining time such as 5999 ms divides down to 5. onFinish swaps the
     * countdown for the skip button.
     */
    private void loadNativeAd() {
        adlayout.setVisibility(View.VISIBLE);
        if (nativeAdView != null) {
            nativeAdView.setVisibility(View.VISIBLE);
            nativeAdView.bringToFront();
        }
        countDownAd = new CountDownTimer(6000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                int seconds = (int) millisUntilFinished / 1000;
                adCountDownTimer.setText(String.valueOf(seconds));
            }

            @Override
            public void onFinish() {
                timeLayout.setVisibility(View.INVISIBLE);
                skipLayout.setVisibility(View.VISIBLE);
            }
        }.start();

        // The banner stays hidden while the native ad is up; the skip handler shows it again.
        if (bannerView != null) {
            bannerView.setVisibility(View.INVISIBLE);
        }
        cancelSwipeCooldownTimer();
        resetSwipeCooldownOverlays();
        crossSwipeInvissible.setVisibility(View.INVISIBLE);
        likeSwipeInvissible.setVisibility(View.INVISIBLE);
    }

    /**
     * If a lock date is stored and differs from today, counters and quota go back to the tier
     * defaults and the screen unlocks, even if lockEndTime is still in the future. Otherwise the
     * screen locks only while the clock is before lockEndTime. With no lockDate stored, only the
     * time check applies.
     */
    private void checkLockStatus() {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        String lastLockDate = sharedPreferences.getString("lockDate", null);
        String currentDate = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());

        // Reset the counter if the day has changed
        if (lastLockDate != null && !lastLockDate.equals(currentDate)) {
            clickCounter1 = 0;
            adClickCounter = 0;
            if (sharedPref.getPremium()) {
                maxClicks = 20;
            } else {
                maxClicks = 10;
            }
            totalCountValue.setText(String.valueOf(maxClicks));
            countValue.setText(String.valueOf(clickCounter1));
            editor.putInt("clickCounter", clickCounter1);
            editor.putInt("adClickCounter", adClickCounter);
            editor.putInt("maxClicks", maxClicks);
            editor.putString("lockDate", currentDate);
            editor.apply();
            unlockLayout();  // Unlock layout for the new day
            return;
        }

        long currentTime = System.currentTimeMillis();
        if (currentTime < lockEndTime) {
            lockLayout();  // Still locked
        } else {
            unlockLayout();  // Unlock after lock period
        }
    }

    /**
     * The flag must be set before the visuals are applied, because applySwipeCooldownVisuals reads
     * it to choose which overlay to raise.
     */
    private void enterSwipeCooldown(boolean dislikeHighlighted) {
        swipeCooldownHighlightsDislike = dislikeHighlighted;
        applySwipeCooldownUiVisibility();
        startSwipeCooldownTimer();
    }

    /**
     * Also called on every cooldown tick, which puts the button and overlay visibility back each
     * second until onFinish restores the real buttons.
     */
    private void applySwipeCooldownUiVisibility() {
        if (isFinishing() || isDestroyed()) {
            return;
        }
        applySwipeCooldownVisuals();
        likeSwipe.setVisibility(View.INVISIBLE);
        crossSwipe.setVisibility(View.INVISIBLE);
        crossSwipeInvissible.setVisibility(View.VISIBLE);
        likeSwipeInvissible.setVisibility(View.VISIBLE);
    }

    private void applySwipeCooldownVisuals() {
        if (crossSwipeInvissible == null || likeSwipeInvissible == null) {
            return;
        }
        // Ten density-independent pixels; at density 3.0 this is 30 px. The raised overlay draws
        // above the one left at 0.
        float elevationPx = getResources().getDisplayMetrics().density * 10f;
        if (swipeCooldownHighlightsDislike) {
            crossSwipeInvissible.setImageResource(R.drawable.swipe_invissible);
            crossSwipeInvissible.setElevation(elevationPx);
            likeSwipeInvissible.setImageResource(R.drawable.like_swipe_invissible);
            likeSwipeInvissible.setElevation(0f);
        } else {
            crossSwipeInvissible.setImageResource(R.drawable.swipe_invissible_pre);
            crossSwipeInvissible.setElevation(0f);
            likeSwipeInvissible.setImageResource(R.drawable.like_swipe_invissible_pre);
            likeSwipeInvissible.setElevation(elevationPx);
        }
    }

    /**
     * Puts back the neutral images and flat elevation used outside the cooldown.
     */
    private void resetSwipeCooldownOverlays() {
        if (crossSwipeInvissible == null || likeSwipeInvissible == null) {
            return;
        }
        crossSwipeInvissible.setImageResource(R.drawable.swipe_invissible);
        likeSwipeInvissible.setImageResource(R.drawable.like_swipe_invissible_pre);
        crossSwipeInvissible.setElevation(0f);
        likeSwipeInvissible.setElevation(0f);
    }

    /**
     * Any running cooldown is cancelled first, so rapid swipes restart the three seconds instead
     * of stacking timers. With a 1000 ms interval, onTick fires about three times before onFinish.
     */
    private void startSwipeCooldownTimer() {
        cancelSwipeCooldownTimer();
        countDownTimer1 = new CountDownTimer(SWIPE_COOLDOWN_MS, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                applySwipeCooldownUiVisibility();
            }

            @Override
            public void onFinish() {
                // Clearing the field at the end makes later cancel calls do nothing.
                cancelSwipeCooldownTimer();
                if (isFinishing() || isDestroyed()) {
                    return;
                }
                likeSwipe.setVisibility(View.VISIBLE);
                crossSwipe.setVisibility(View.VISIBLE);
                crossSwipeInvissible.setVisibility(View.INVISIBLE);
                likeSwipeInvissible.setVisibility(View.INVISIBLE);
                resetSwipeCooldownOverlays();
            }
        };
        countDownTimer1.start();
    }

    /**
     * Calling this when no timer is running does nothing.
     */
    private void cancelSwipeCooldownTimer() {
        if (countDownTimer1 != null) {
            countDownTimer1.cancel();
            countDownTimer1 = null;
        }
    }

    /**
     * Raises the quota by five, for example from 10 to 15, so the next lock comes at 15, since 15
     * % 15 == 0. recreate() runs onCreate again, which reads the new "maxClicks" back from the
     * preferences.
     */
    private void giveExtraClicks() {
        maxClicks += 5;
        adClickCounter = 0;

        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt("maxClicks", maxClicks);
        editor.putInt("adClickCounter", adClickCounter);
        editor.apply();

        unlockLayout();
        buttonsLayout.setVisibility(View.VISIBLE);
        totalCountValue.setText(String.valueOf(maxClicks));
        recreate();
    }

    /**
     * Releases the ad views and stops the cooldown timer before the base class tears down.
     */
    @Override
    public void onDestroy(){
        if (nativeAdView != null) {
            nativeAdView.destroyAds();
        }
        if (bannerView != null) {
            bannerView.destroy();
        }
        cancelSwipeCooldownTimer();
        super.onDestroy();
    }

    /**
     * Wipes the whole "girls_profiles_cache_v1" preferences file, then reloads; loadProfiles uses
     * the cache only if it is still reported fresh, and otherwise reads from the database.
     */
    private void refreshProfiles() {
        getSharedPreferences("girls_profiles_cache_v1", MODE_PRIVATE).edit().clear().apply();
        loadProfiles();
    }

}
