/*
 * Counts sent messages and calls in preferences, and checkAndShowIfNeeded decides from those
 * counts, a rated flag and the time of the last prompt whether to open a five-star dialog. Clicks
 * in the dialog arrive at onRatingDialogClick, which updates selectedStars on the single shared
 * instance, and dismissing the dialog clears that value. A rating of four or five stars opens the
 * store page; a lower one only shows a thank-you toast. Either way the user is marked as rated and
 * is not asked again.
 */
package com.norritec.meet.call.people.livechat.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.norritec.meet.call.people.livechat.R;
import com.norritec.meet.call.people.livechat.activities.MultiClickListener;

/**
 * Asks for a store rating once the user has had enough chats or calls. The dialog comes back at
 * most every few days until the user rates; the counts live in the "app_rating" preferences.
 */
public class AppRatingManager {
    private static final String PREFS = "app_rating";
    private static final String KEY_MESSAGES = "messageCount";
    private static final String KEY_CALLS = "callCount";
    private static final String KEY_RATED = "rated";
    private static final String KEY_LAST_SHOWN = "lastShown";
    /**
     * Either threshold is enough: 5 messages with 3 calls passes, and so do 20 messages with 0
     * calls.
     */
    private static final int MESSAGES_BEFORE_ASKING = 20;
    private static final int CALLS_BEFORE_ASKING = 3;
    /**
     * Three days in milliseconds: 3 × 24 × 60 × 60 × 1000 = 259,200,000.
     */
    private static final long ASK_AGAIN_AFTER_MS = 3L * 24 * 60 * 60 * 1000;

    /**
     * One shared instance, so selectedStars is the state of whichever rating dialog was opened
     * last.
     */
    private static AppRatingManager instance;

    /** Stars chosen in the open dialog; 0 until a star is tapped. */
    private int selectedStars;

    private AppRatingManager() {
    }

    /**
     * synchronized so two threads asking at the same moment cannot create two instances.
     */
    public static synchronized AppRatingManager getInstance() {
        if (instance == null) {
            instance = new AppRatingManager();
        }
        return instance;
    }

    public void incrementMessageCount(Context context) {
        SharedPreferences prefs = prefs(context);
        // Reads the stored count and writes it back plus one; nothing in this class ever lowers
        // the count again.
        prefs.edit().putInt(KEY_MESSAGES, prefs.getInt(KEY_MESSAGES, 0) + 1).apply();
    }

    public void incrementCallCount(Context context) {
        SharedPreferences prefs = prefs(context);
        prefs.edit().putInt(KEY_CALLS, prefs.getInt(KEY_CALLS, 0) + 1).apply();
    }

    public void checkAndShowIfNeeded(Activity activity) {
        // Opening a dialog on a closing or destroyed activity has no window to attach to, so those
        // cases stop here.
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        SharedPreferences prefs = prefs(activity);
        // Once the user has rated, the prompt never comes back.
        if (prefs.getBoolean(KEY_RATED, false)) {
            return;
        }
        if (prefs.getInt(KEY_MESSAGES, 0) < MESSAGES_BEFORE_ASKING && prefs.getInt(KEY_CALLS, 0) < CALLS_BEFORE_ASKING) {
            return;
        }
        long now = System.currentTimeMillis();
        // With no stored time the default 0 makes the gap huge, so the first time the thresholds
        // are met always passes this check.
        if (now - prefs.getLong(KEY_LAST_SHOWN, 0L) < ASK_AGAIN_AFTER_MS) {
            return;
        }
        // The time is stored before the dialog is shown, so a show that fails below still waits
        // the full three days before the next try.
        prefs.edit().putLong(KEY_LAST_SHOWN, now).apply();
        showDialog(activity);
    }

    private void showDialog(Activity activity) {
        // Clears any choice left over from an earlier dialog, so "rate now" needs a fresh tap on a
        // star.
        selectedStars = 0;
        Dialog dialog = new Dialog(activity);
        dialog.setContentView(R.layout.dialog_rate_app);
        int[] clickable = {R.id.star_1, R.id.star_2, R.id.star_3, R.id.star_4, R.id.star_5, R.id.btn_rate_now, R.id.btn_not_now};
        for (int id : clickable) {
            // Every star and both buttons share the same kind of listener, built with the manager,
            // activity and dialog that onRatingDialogClick takes along with the view.
            dialog.findViewById(id).setOnClickListener(new MultiClickListener(this, activity, dialog, 5));
        }
        // Closing the dialog any way at all, by button, back or an outside tap, clears the chosen
        // stars.
        dialog.setOnDismissListener(d -> onDialogDismissed(this, d));
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        try {
            // A failure to show is swallowed; the last-shown time is already stored, so the prompt
            // only waits for the next window.
            dialog.show();
        } catch (Exception ignored) {
        }
    }

    /** Clicks in the rating dialog: a star picks the rating, "rate now" needs one first. */
    public static void onRatingDialogClick(AppRatingManager manager, Activity activity, Dialog dialog, View view) {
        int id = view.getId();
        if (id == R.id.btn_not_now) {
            dialog.dismiss();
        } else if (id == R.id.btn_rate_now) {
            if (manager.selectedStars == 0) {
                ((TextView) dialog.findViewById(R.id.tv_star_hint)).setText(R.string.give_us_a_rating_it_really_helps);
                return;
            }
            // Stored before the dialog is dismissed, so both outcomes below count as rated.
            prefs(activity).edit().putBoolean(KEY_RATED, true).apply();
            dialog.dismiss();
            // Only good ratings are sent on to the store page.
            if (manager.selectedStars >= 4) {
                openStorePage(activity);
            } else {
                Toast.makeText(activity, "Thanks for your feedback", Toast.LENGTH_SHORT).show();
            }
        } else {
            int[] stars = {R.id.star_1, R.id.star_2, R.id.star_3, R.id.star_4, R.id.star_5};
            // Turns the tapped view into a rating from 1 to 5: tapping star_3 sets 3.
            for (int i = 0; i < stars.length; i++) {
                if (stars[i] == id) {
                    manager.selectedStars = i + 1;
                }
            }
            // Fills every star below the rating and empties the rest: with 3, stars 1–3 are filled
            // and 4–5 are empty.
            for (int i = 0; i < stars.length; i++) {
                ((ImageView) dialog.findViewById(stars[i])).setImageResource(
                        i < manager.selectedStars ? R.drawable.ic_star_filled : R.drawable.ic_star_empty);
            }
        }
    }

    /** The dialog closed: a rating not sent is forgotten. */
    public static void onDialogDismissed(AppRatingManager manager, DialogInterface dialog) {
        manager.selectedStars = 0;
    }

    private static void openStorePage(Activity activity) {
        String packageName = activity.getPackageName();
        try {
            // The market scheme only opens when a store app can handle it; without one this throws
            // ActivityNotFoundException and the web store page is opened instead.
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
    }

    private static SharedPreferences prefs(Context context) {
        // Goes through the application context, so every caller reaches the same "app_rating" file
        // without holding on to the activity.
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
