/*
 * Shows a match between the user and a profile passed in through the Intent, slides two cards in
 * from the sides, and lets the user either close the screen or start a call with that profile. The
 * profile's name, country, image, video and age come from extras and are forwarded unchanged to
 * MatchCallScreen. Premium users start the call at once; other users get a dialog that offers a
 * rewarded ad or the purchase screen. The user's own photo is picked from two SharedPreferences
 * files, and the native ad view is released in onDestroy.
 */
package com.norritec.meet.call.people.livechat.activities;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.SpannableString;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;

import com.norritec.meet.call.people.livechat.PurchaseActivity;
import com.norritec.meet.call.people.livechat.R;
import com.norritec.meet.call.people.livechat.ads.CASRewardedManager;
import com.norritec.meet.call.people.livechat.ads.MyNativeAdView;
import com.norritec.meet.call.people.livechat.utils.SharedPref;

import helpers.DialogWindowHelper;

public class MatchScreen extends BaseActivity {

    /**
     * Copied from the launching Intent in onCreate; a missing string extra is null and a missing
     * age is 0, and these values go unchanged into every call Intent.
     */
    String name, country, image, video;
    int age;


    ImageView skewedImageViewGirl, skewedImageViewUser;

    CardView cardLayout, cardLayout2;
    TextView nameTextView ;
    View keepSwiping, callNow ;
    MyNativeAdView nativeAdView;

    /**
     * Two separate preference files are used: profileS with key imageVideoCallS, and profile with
     * key imageVideoCall.
     */
    SharedPreferences.Editor profileEditor, profileSEditor;
    SharedPreferences profilePreferences, profileSPreferences;
    SharedPref sharedPref ;

    @Override
    public void onBackPressed() {
        // Back closes the screen the same way as the keep-swiping button.
        finish();
    }

    @SuppressLint("MissingInflatedId")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_match_screen);

        skewedImageViewGirl = findViewById(R.id.skewedImageViewGirl);
        skewedImageViewUser = findViewById(R.id.skewedImageViewUser);

        cardLayout = findViewById(R.id.cardLayout);
        cardLayout2 = findViewById(R.id.cardLayout2);

        nameTextView = findViewById(R.id.tvMatchText);

        keepSwiping = findViewById(R.id.llContinueSwipe);
        callNow = findViewById(R.id.callBtn);

        nativeAdView = findViewById(R.id.nativeAdView);

        profilePreferences = getSharedPreferences("profile", MODE_PRIVATE);
        profileEditor = profilePreferences.edit();
        profileSPreferences = getSharedPreferences("profileS", MODE_PRIVATE);
        profileSEditor = profileSPreferences.edit();

        sharedPref = new SharedPref(this);

        Intent i = getIntent();
        name = i.getStringExtra("name");
        country = i.getStringExtra("country");
        image = i.getStringExtra("image");
        video = i.getStringExtra("video");
        age = i.getIntExtra("age", 0);

        com.bumptech.glide.b_2.b(this).c(this).k(image).B(skewedImageViewGirl);

        // savedUrl defaults to an empty string and imageVideoCall to null, which is why the checks
        // below differ. The profileS URL wins whenever it is non-empty; otherwise the profile URL
        // is used if it is non-empty; otherwise the bundled default avatar is shown. For example,
        // if profileS is empty and profile holds a URL, that URL goes into the same call chain
        // used for the match image.
        String savedUrl = profileSPreferences.getString("imageVideoCallS", "");
        String imageVideoCall = profilePreferences.getString("imageVideoCall", null);

        if (savedUrl.isEmpty()) {
            if (imageVideoCall == null || imageVideoCall.isEmpty()) {
                skewedImageViewUser.setImageResource(R.drawable.default_avatar);
            } else {
                com.bumptech.glide.b_2.b(this).c(this).k(imageVideoCall).B(skewedImageViewUser);
            }
        } else {
            com.bumptech.glide.b_2.b(this).c(this).k(savedUrl).B(skewedImageViewUser);
        }


        // Both cards start animating at the same time; the listener is attached only to the left
        // card.
        Animation leftAnimation = AnimationUtils.loadAnimation(this, R.anim.left_to_center);
        cardLayout.startAnimation(leftAnimation);

        Animation rightAnimation = AnimationUtils.loadAnimation(this, R.anim.right_to_center);
        cardLayout2.startAnimation(rightAnimation);

        leftAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                new android.os.Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                    }
                }, 3000); // 3000 milliseconds => 3 seconds
            }
        });



        try {
            // The text is built with a fixed placeholder word, and that word is then replaced by
            // the match's name, so the name appears at the start. If name is null, replace throws,
            // and the catch leaves the text view as the layout set it.
            String text = "Amila " + getString(R.string.u_are_matched_with_1);
            String newText = text.replace("Amila", name);
            SpannableString spannableString = new SpannableString(newText);

            int replacementStartIndex = newText.indexOf(name);
            int replacementEndIndex = replacementStartIndex + name.length();

            TextView textView = nameTextView;
            textView.setText(spannableString);
        } catch (Exception e){
        }



        keepSwiping.setOnClickListener(v -> {
            finish();
        });



        callNow.setOnClickListener(v -> {
            // Premium users go straight to MatchCallScreen, and this screen finishes, so going
            // back from the call does not return here.
            if (sharedPref.getPremium()) {
                Intent matchCallIntent = new  Intent(MatchScreen.this, MatchCallScreen.class);

                matchCallIntent.putExtra("name", name);
                matchCallIntent.putExtra("country", country);
                matchCallIntent.putExtra("image", image);
                matchCallIntent.putExtra("video", video);
                matchCallIntent.putExtra("age", age);

                startActivity(matchCallIntent);
                finish();
            } else {
                // Non-premium users get a dialog with three actions: watch a rewarded ad, open the
                // purchase screen, or close the dialog.
                final Dialog dialog = new Dialog(this);
                dialog.setContentView(R.layout.popup_match_watch_ad);
                TextView watchAdBtn = dialog.findViewById(R.id.btnWatchAd);
                TextView getVIPBtn  = dialog.findViewById(R.id.btnGetVip);
                ImageView icClose  = dialog.findViewById(R.id.ic_close);
                watchAdBtn.setOnClickListener(v1 -> {
                    // Premium is checked again when the button is tapped, so if premium has been
                    // granted since the dialog opened, the ad is skipped.
                    if (sharedPref.getPremium()) {
                        Intent matchCallIntent = new  Intent(MatchScreen.this, MatchCallScreen.class);

                        matchCallIntent.putExtra("name", name);
                        matchCallIntent.putExtra("country", country);
                        matchCallIntent.putExtra("image", image);
                        matchCallIntent.putExtra("video", video);
                        matchCallIntent.putExtra("age", age);

                        startActivity(matchCallIntent);
                        finish();
                        return;
                    }
                    // The first callback opens the call screen with the same extras and finishes
                    // this screen. The second callback receives a completion flag and shows a hint
                    // only when the flag is false. The third callback tells the user that no ad
                    // could be shown.
                    CASRewardedManager.getInstance().show(this, "match_call_reward",
                            () -> {
                                Intent matchCallIntent = new  Intent(MatchScreen.this, MatchCallScreen.class);

                                matchCallIntent.putExtra("name", name);
                                matchCallIntent.putExtra("country", country);
                                matchCallIntent.putExtra("image", image);
                                matchCallIntent.putExtra("video", video);
                                matchCallIntent.putExtra("age", age);

                                startActivity(matchCallIntent);
                                finish();
                            },
                            completed -> {
                                if (!completed) {
                                    Toast.makeText(MatchScreen.this, "Watch complete video", Toast.LENGTH_SHORT).show();
                                }
                            },
                            error -> Toast.makeText(MatchScreen.this, "Ad unavailable, try again", Toast.LENGTH_SHORT).show());
                });
                // Opening the purchase screen dismisses the dialog but leaves this screen open, so
                // the user returns here afterwards.
                getVIPBtn.setOnClickListener(v12 -> {
                    Intent purchaseScreenIntent = new  Intent(MatchScreen.this, PurchaseActivity.class);
                    startActivity(purchaseScreenIntent);
                    dialog.dismiss();
                });
                icClose.setOnClickListener(v13 -> {
                    dialog.dismiss();
                });
                DialogWindowHelper.setWindowBackground(dialog.getWindow(), 0);
                // If showing the dialog throws, the exception is ignored and the tap does nothing.
                try {
                    dialog.show();
                } catch (Exception e){
                }
            }
        });
    }

    @Override
    public void onDestroy(){
        // The ad view is released before super.onDestroy; the null check covers a layout without
        // that view.
        if (nativeAdView != null) nativeAdView.destroyAds();
        super.onDestroy();
    }
}
