/*
 * Shows one person's profile from the values in its starting intent: a picture slider, name, age,
 * country and about text. It also shows a random "looking for" phrase and five random interests
 * that change each time the screen opens. onCreate reads the extras into fields, starts a separate
 * thread with the "dataItem" extra, binds the views and attaches listeners.
 * ProfileBackClickListener and StartCallClickListener later read sharedPref, firebaseAnalytics and
 * the profile fields. The block and report dialogs keep no record: each posts a notification,
 * reporting also shows a toast, and blocking opens MainActivityJava and closes this screen.
 */
package com.norritec.meet.call.people.livechat.activities;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.NotificationCompat;
import androidx.core.app.ShareCompat;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.inmobi.media.xp;
import com.norritec.meet.call.people.livechat.R;
import com.norritec.meet.call.people.livechat.adapter.PictureAdapter;
import com.norritec.meet.call.people.livechat.model.Item;
import com.norritec.meet.call.people.livechat.utils.SharedPref;
import com.smarteist.autoimageslider.IndicatorView.animation.type.IndicatorAnimationType;
import com.smarteist.autoimageslider.SliderAnimations;
import com.smarteist.autoimageslider.SliderView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

import ui.WindowHelper;

public class ViewProfileScreen extends BaseActivity {
    SliderView sliderView;
    ImageView shareProfile,  blockProfile, reportProfile;
    TextView profileName, profileAge, profileCountry, aboutDescription;
    /**
     * Copied from the intent extras in onCreate; a missing extra leaves its field null, and
     * StartCallClickListener forwards these values as they are.
     */
    String image, name, vid, country, about;
    int age;

    TextView interest1;
    TextView interest2;
    TextView interest3;
    TextView interest4;
    TextView interest5;
    LottieAnimationView callButton;
    ImageView profileBackButton;

    ArrayList<String> pictureUrls;
    /**
     * Created in onCreate; onBackPressed and both click listener classes call getPremium() on it.
     */
    SharedPref sharedPref;
    FirebaseAnalytics firebaseAnalytics;

    TextView lookingForText;

    /**
     * Null until setDataItem stores an Item; that store happens on the UI thread, because
     * parseDataItem posts it through runOnUiThread.
     */
    private Item dataItem;
    private void blockDialog(){

        // Blocking only dismisses, posts a notification, opens the main screen and closes this
        // profile; nothing here stores which user was blocked.
        final Dialog dialog = new Dialog(ViewProfileScreen.this);
        dialog.setContentView(R.layout.dailog_block);
        TextView block_button = (TextView) dialog.findViewById(R.id.block_user);
        TextView cancel_button = (TextView) dialog.findViewById(R.id.block_cancel);

        // The dialog is dismissed first, so it isn't still showing when finish() tears the
        // activity down.
        block_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                showNotificationBlock("User Blocked", "User Blocked Successfully");
                // MainActivityJava is started with no intent flags set here, and the profile is
                // finished right after.
                Intent intent = new Intent(ViewProfileScreen.this, MainActivityJava.class);
                startActivity(intent);
                finish();
            }
        });

        cancel_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        WindowHelper.configure(dialog.getWindow(), 0);
        // Any exception from show() is swallowed, so a failure leaves the screen unchanged with no
        // dialog.
        try {
            dialog.show();
        } catch (Exception ignored) {
        }

    }

    private void setDataItem(Item item) {
        this.dataItem = item;
    }

    /**
     * Gson runs on the calling thread and only the result is handed to the UI thread. A null
     * string gives a null Item. Malformed JSON throws JsonSyntaxException, which nothing here
     * catches.
     */
    private void parseDataItem(String dataItemString) {
        // Parse the string into the Item object
        Item dataItem = new Gson().fromJson(dataItemString, Item.class);
        // Set the dataItem in the activity
        runOnUiThread(new ScreenRunnable(this, dataItem, 2));
    }

    /**
     * View.postDelayed queues the runnable on the slider's own queue, so it runs on the UI thread
     * about 500 ms after this call.
     */
    private void scheduleSliderPost() {
        sliderView.postDelayed(new DispatchingRunnable(sliderView, 7), 500);
    }

    // Entry points used by the runnables created in this screen
    public static void scheduleSliderPost(ViewProfileScreen screen) {
        screen.scheduleSliderPost();
    }

    public static void accessParseDataItem(ViewProfileScreen screen, String dataItemString) {
        screen.parseDataItem(dataItemString);
    }

    public static void accessSetDataItem(ViewProfileScreen screen, Item item) {
        screen.setDataItem(item);
    }

    /**
     * Option taps only change backgrounds. Submitting doesn't depend on which options are
     * highlighted.
     */
    private void reportDialog(){

        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(ViewProfileScreen.this, R.style.BottomSheetDialogTheme);
        bottomSheetDialog.setContentView(R.layout.dailog_report);
        TextView Violence  = (TextView) bottomSheetDialog.findViewById(R.id.option1);
        TextView Nudity  = (TextView) bottomSheetDialog.findViewById(R.id.option2);
        TextView Harassment  = (TextView) bottomSheetDialog.findViewById(R.id.option3);
        TextView Trickery  = (TextView) bottomSheetDialog.findViewById(R.id.option4);
        TextView Idiocy  = (TextView) bottomSheetDialog.findViewById(R.id.option5);
        TextView Other  = (TextView) bottomSheetDialog.findViewById(R.id.option6);
        TextView cancelButton  = (TextView) bottomSheetDialog.findViewById(R.id.report_cancel);
        TextView reportButton  = (TextView) bottomSheetDialog.findViewById(R.id.report_user);


        // Violence, Nudity and Harassment form one group: tapping one paints it btn_pink and
        // resets the other two to btn_not_sel.
        Violence.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Violence.setBackgroundResource(R.drawable.btn_pink);
                Nudity.setBackgroundResource(R.drawable.btn_not_sel);
                Harassment.setBackgroundResource(R.drawable.btn_not_sel);
            }
        });
        Nudity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Nudity.setBackgroundResource(R.drawable.btn_pink);
                Violence.setBackgroundResource(R.drawable.btn_not_sel);
                Harassment.setBackgroundResource(R.drawable.btn_not_sel);
            }
        });
        Harassment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Harassment.setBackgroundResource(R.drawable.btn_pink);
                Nudity.setBackgroundResource(R.drawable.btn_not_sel);
                Violence.setBackgroundResource(R.drawable.btn_not_sel);
            }
        });
        // Trickery and Idiocy reset only each other, so one option from each group can be
        // highlighted at the same time.
        Trickery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Trickery.setBackgroundResource(R.drawable.btn_pink);
                Idiocy.setBackgroundResource(R.drawable.btn_not_sel);

            }
        });
        Idiocy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Idiocy.setBackgroundResource(R.drawable.btn_pink);
                Trickery.setBackgroundResource(R.drawable.btn_not_sel);

            }
        });
        // No handler resets Other, so once tapped it stays btn_pink while the sheet is open.
        Other.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Other.setBackgroundResource(R.drawable.btn_pink);

            }
        });

        // Dismisses the sheet first, then posts the "Report Submitted" notification and shows the
        // custom toast.
        reportButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                bottomSheetDialog.dismiss();
                showNotification("Report Submitted", "Your report has been successfully submitted.");
                showCustomToast();

            }
        });
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomSheetDialog.dismiss();
            }
        });
         WindowHelper.configure(bottomSheetDialog.getWindow(), 0);

        // As in blockDialog, an exception from show() is ignored.
        try{
            bottomSheetDialog.show();
        } catch (Exception e) {}

    }

    /**
     * The layout is inflated with a null parent, so its root's own layout params aren't applied.
     * It is shown for LENGTH_SHORT at the top centre, 100 px down.
     */
    private void showCustomToast() {
        LayoutInflater inflater = getLayoutInflater();
        View layout = inflater.inflate(R.layout.custom_toast_layout, null);

        Toast toast = new Toast(getApplicationContext());
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, 100);
        toast.setView(layout);
        toast.show();
    }
    private void showNotification(String title, String message) {

            NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);


            // Register notification channel if required

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Notification channels exist only from Android 8.0 (API 26), and there a
                // notification whose channel isn't registered isn't shown; hence the version check
                // before createNotificationChannel.
                NotificationChannel channel = xp.y();
                notificationManager.createNotificationChannel(channel);        }

            // Build notification
            NotificationCompat.Builder builder = new NotificationCompat.Builder(this, "report_channel")
                    .setSmallIcon(2131755013)
                    .setContentTitle(title)
                    .setContentText(message)
                    .setAutoCancel(true)
                    .setPriority(NotificationCompat.PRIORITY_DEFAULT);

            // Show notification
            notificationManager.notify(1, builder.build());
    }

    /**
     * Works like showNotification but uses the "block_channel" channel id. Both post with id 1, so
     * a newer block or report notice replaces an older one still in the shade.
     */
    private void showNotificationBlock(String title, String message) {

        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

        // Register notification channel if required

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = xp.v();
            notificationManager.createNotificationChannel(channel);
        }

        // Build notification
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, "block_channel")
                .setSmallIcon(2131755013)
                .setContentTitle(title)
                .setContentText(message)
                .setAutoCancel(true)
                .setPriority(NotificationCompat.PRIORITY_DEFAULT);

        // Show notification
        notificationManager.notify(1, builder.build());
    }

    /**
     * System back closes the screen directly for every user, without the interstitial that
     * ProfileBackClickListener shows to non-premium users.
     */
    @Override
    public void onBackPressed() {
        if(sharedPref.getPremium()) {
            finish();
        }
        else {
            finish();
        }
    }

    /**
     * Order matters here: the extras are read before the adapter and TextViews use them, and
     * sharedPref exists before any listener that reads it is attached.
     */
    @SuppressLint("MissingInflatedId")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_profile_screen);
        // The screen stays on while the profile is open, and FLAG_SECURE keeps it out of
        // screenshots, screen recordings and the recent-apps thumbnail.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);
        firebaseAnalytics = FirebaseAnalytics.getInstance(this);

        image = getIntent().getStringExtra("image");
        name = getIntent().getStringExtra("name");
        vid = getIntent().getStringExtra("video");
        country = getIntent().getStringExtra("country");
        about = getIntent().getStringExtra("about");
        // A missing "age" extra gives 0, which is then displayed as "0".
        age = getIntent().getIntExtra("age", 0);
        // Null when the intent has no "pictures" extra; it is passed to PictureAdapter as is.
        pictureUrls = getIntent().getStringArrayListExtra("pictures");
        String dataItemString = getIntent().getStringExtra("dataItem");
        // Parse the dataItemString to get the Item object
        Thread parseThread = new Thread(new ScreenRunnable(this, dataItemString, 3));
        // start() returns at once, so onCreate keeps binding views while the thread runs.
        // dataItemString is null when the intent has no "dataItem" extra.
        parseThread.start();



        sharedPref = new SharedPref(ViewProfileScreen.this);
        sliderView = findViewById(R.id.imageSlider);

        profileName = findViewById(R.id.profile_name);

        profileAge = findViewById(R.id.profile_age);

        profileCountry = findViewById(R.id.profile_country);

        aboutDescription = findViewById(R.id.about_description);


        shareProfile  = findViewById(R.id.share_profile);
        blockProfile  = findViewById(R.id.block_profile);
        reportProfile = findViewById(R.id.report_profile);
        profileBackButton = findViewById(R.id.profile_back_button);
        callButton = findViewById(R.id.start_call);

        lookingForText = findViewById(R.id.looking_for_text);
        interest1 = findViewById(R.id.interest_1);
        interest2 = findViewById(R.id.interest_2);
        interest3 = findViewById(R.id.interest_3);
        interest4 = findViewById(R.id.interest_4);
        interest5 = findViewById(R.id.interest_5);

        PictureAdapter sliderAdapter = new PictureAdapter(pictureUrls, ViewProfileScreen.this);
        sliderView.setSliderAdapter(sliderAdapter);
        sliderView.setIndicatorAnimation(IndicatorAnimationType.SCALE);
        sliderView.setSliderTransformAnimation(SliderAnimations.DEPTHTRANSFORMATION);


        // Once the layout is ready, schedule the delayed slider task
        sliderView.post(new DispatchingRunnable(this, 6));

        profileName.setText(name);
        profileCountry.setText(country);
        aboutDescription.setText(about);
        // Integer.toString is needed because setText(int) would treat the age as a string resource
        // id.
        profileAge.setText(Integer.toString(age));

        // nextInt(5) returns 0 to 4, so one of the five phrases is picked per opening; for
        // example, 2 shows "Casual dating".
        String[] random = {"Activity partner", "Depends on our connection", "Casual dating", "Short-term fun", "Friends first"};
        Random randomPicker = new Random();
        int randomIndex=randomPicker.nextInt(random.length);
        lookingForText.setText(random[randomIndex]);
        List<String> wordList = new ArrayList<String>();
        Collections.addAll(wordList, "Gaming", "Music", "Shopping", "TV shows", "Nature", "Pets", "Travel", "Comedy", "Writing", "Finance", "Art", "Poetry", "Fashion", "Drinks", "Guitar");

        // Shuffle the list to randomize the words
        Collections.shuffle(wordList);
        // The 15 words are distinct and the list is shuffled once, so the first five entries are
        // five different interests. For example, if the shuffle puts "Pets", "Art", "Music",
        // "Travel", "Comedy" first, those fill interest1 to interest5. The list needs at least
        // five entries, or get(4) throws.
        interest1.setText(wordList.get(0));
        interest2.setText(wordList.get(1));
        interest3.setText(wordList.get(2));
        interest4.setText(wordList.get(3));
        interest5.setText(wordList.get(4));


        // Back-button taps go through ProfileBackClickListener, which may show an interstitial
        // before finishing.
        profileBackButton.setOnClickListener(new ProfileBackClickListener(this));


        shareProfile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // Shares a Play Store link built from this app's package name through the
                    // system chooser; any exception while starting it is ignored.
                    ShareCompat.IntentBuilder.from(ViewProfileScreen.this)
                            .setType("text/plain")
                            .setChooserTitle("Chooser title")
                            .setText("http://play.google.com/store/apps/details?id=" + getPackageName())
                            .startChooser();
                } catch (Exception e) {
                }
            }
        });

        blockProfile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                    blockDialog();
            }
        });
        reportProfile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                    reportDialog();
            }
        });
        // StartCallClickListener reads name, country, image, vid and age from this activity when
        // tapped, not when it is attached here.
        callButton.setOnClickListener(new StartCallClickListener(this));
    }
}
