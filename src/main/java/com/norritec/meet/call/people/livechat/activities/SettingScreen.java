/*
 * Builds the settings screen: it checks that a Firebase user is signed in, binds each row to the
 * screen or page it opens, and loads two switches from stored preferences. The video-blur switch
 * reads and writes a boolean in a private preferences file. The mute-all-messages switch goes
 * through ChatMutePrefs, and only premium users may change it; anyone else gets the premium
 * dialog. onResume binds both switches and the privacy-options row again. sharedPref has to exist
 * before either switch is bound. The static methods at the end do the same work as the switch and
 * dialog listeners, for shared listener classes to call.
 */
package com.norritec.meet.call.people.livechat.activities;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.google.firebase.auth.FirebaseAuth;
import com.norritec.meet.call.people.livechat.AppApplication;
import com.norritec.meet.call.people.livechat.PurchaseActivity;
import com.norritec.meet.call.people.livechat.R;
import com.norritec.meet.call.people.livechat.createaccont.GenderScreen;
import com.norritec.meet.call.people.livechat.languages.LanguageSelectionActivity;
import com.norritec.meet.call.people.livechat.messages.utils.ChatMutePrefs;
import com.norritec.meet.call.people.livechat.utils.CommunityGuidelinesDialog;
import com.norritec.meet.call.people.livechat.utils.SharedPref;
import com.norritec.meet.call.people.livechat.webrtc.BlockActivity;
import com.norritec.meet.call.people.livechat.webrtc.history.CallHistoryActivity;

public class SettingScreen extends BaseActivity {
    /**
     * These rows are looked up once in onCreate; setupPrivacyOptionsRow null-checks privacyOptions
     * and its divider, so it still works with a layout that lacks them.
     */
    RelativeLayout helpCenter, privacy, privacyOptions, languages, terms, callHistoryRow, rateApp, delete,block, comunity, childPolicy  ,manageSubscription;
    View privacyOptionsDivider;
    private FirebaseAuth mAuth;
    SharedPref sharedPref;
    private SharedPreferences sharedPreferences2;
    private SharedPreferences.Editor editor2;
    TextView tvVersionSub;
    TextView tvVersionValue;
    ImageView settingBackButton;

    /**
     * The blur flag lives in its own preferences file under this key, and both bindVideoBlurSwitch
     * and onPrefCheckedChanged write it there.
     */
    private static final String PREFS_VIDEO_CALL = "video_call_prefs";
    private static final String KEY_BLUR_ENABLED = "pref_blur_enabled";
    private SwitchCompat switchVideoBlur;
    /**
     * Checked means notifications are on, so the stored mute-all value is shown inverted.
     */
    private SwitchCompat switchMuteAllMessages;
    private View rowMuteAllMessages;
    /**
     * Returns early when the layout has no such switch, so rowMuteAllMessages also gets no click
     * listener in that case.
     */
    private void bindMuteAllSwitch() {
        if (switchMuteAllMessages == null) {
            return;
        }

        boolean premium = sharedPref.getPremium();
        // A stored mute-all only counts for premium users: premium false with stored true gives
        // muteAll false, so the switch shows checked (notifications on).
        boolean muteAll = premium && ChatMutePrefs.getMuteAllPref(this);

        // The listener is removed first so that setting the initial state does not write a
        // preference or open the premium dialog.
        switchMuteAllMessages.setOnCheckedChangeListener(null);
        switchMuteAllMessages.setChecked(!muteAll);
        switchMuteAllMessages.setOnCheckedChangeListener((buttonView, isOn) -> {
            // Premium is checked again on every change, not taken from the value read when
            // binding, so a purchase made after binding takes effect at once.
            if (!sharedPref.getPremium()) {
                if (isOn) {
                    return;
                }
                // Setting the switch back to on fires this listener again with isOn true, and the
                // early return above stops that second call.
                buttonView.setChecked(true);
                showPremiumMuteDialog();
                return;
            }
            // The stored value is "muted", the opposite of the switch: switching off stores true.
            ChatMutePrefs.setMuteAllPref(SettingScreen.this, !isOn);
        });
        if (rowMuteAllMessages != null) {
            // Tapping the row works like tapping the switch: toggle() fires the listener above,
            // which does the storing, so the row adds no extra write path.
            rowMuteAllMessages.setOnClickListener(v -> {
                if (!sharedPref.getPremium()) {
                    showPremiumMuteDialog();
                    return;
                }
                switchMuteAllMessages.toggle();
            });
        }
    }

    /**
     * Reads the stored blur flag into the switch and then writes each user change straight back to
     * the same file.
     */
    private void bindVideoBlurSwitch() {
        if (switchVideoBlur == null) {
            return;
        }

        SharedPreferences prefs = getSharedPreferences(PREFS_VIDEO_CALL, MODE_PRIVATE);
        // Blur is on when the key has never been written.
        boolean enabled = prefs.getBoolean(KEY_BLUR_ENABLED, true);
        // Detaching first keeps the programmatic setChecked from writing the value back.
        switchVideoBlur.setOnCheckedChangeListener(null);
        switchVideoBlur.setChecked(enabled);
        switchVideoBlur.setOnCheckedChangeListener((buttonView, isOn) -> prefs.edit().putBoolean(KEY_BLUR_ENABLED, isOn).apply());
    }

    /**
     * Back always opens ProfileActivity and finishes this screen, instead of returning to whatever
     * screen came before.
     */
    @Override
    public void onBackPressed() {

        Intent intent = new Intent(SettingScreen.this, ProfileActivity.class);
        startActivity(intent);
        finish();
    }

    @SuppressLint("MissingInflatedId")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set the content view to the layout file
        setContentView(R.layout.activity_setting_screen);
        // FLAG_SECURE keeps the window out of screenshots and non-secure displays, and the screen
        // stays awake while settings are open.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);

        mAuth = FirebaseAuth.getInstance();
        // Check if the user is currently signed in


        if (mAuth.getCurrentUser() == null) {
            // User is not signed in, redirect to GenderScreen
            Intent intent = new Intent(SettingScreen.this, GenderScreen.class);
            startActivity(intent);
            // finish() does not end onCreate, so the views below are still looked up and bound
            // while the activity closes.
            finish();
        }

        // Initialize UI components
        settingBackButton = findViewById(R.id.settingBackButton);
        languages = findViewById(R.id.languages);
        helpCenter = findViewById(R.id.contact);
        privacy = findViewById(R.id.privacy);
        privacyOptions = findViewById(R.id.privacyOptions);
        privacyOptionsDivider = findViewById(R.id.privacyOptionsDivider);
        terms = findViewById(R.id.terms);
        delete = findViewById(R.id.delete);
        childPolicy = findViewById(R.id.childPolicy);
        comunity = findViewById(R.id.comunity);
        block = findViewById(R.id.block);
        callHistoryRow = findViewById(R.id.callHistoryRow);
        rateApp = findViewById(R.id.rateApp);
        manageSubscription = findViewById(R.id.manageSubscription);
        tvVersionSub = findViewById(R.id.tvVersion);
        tvVersionValue = findViewById(R.id.tvVersionValue);
        // Must be created before bindMuteAllSwitch, which reads the premium flag through it.
        sharedPref = new SharedPref(SettingScreen.this);


        // Initialize SharedPreferences
        sharedPreferences2 = getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
        editor2 = sharedPreferences2.edit();


        // Set app version in TextViews
        tvVersionSub.setText("v1.7.3");
        tvVersionValue.setText("v1.7.3");

        switchVideoBlur = findViewById(R.id.switchVideoBlur);
        bindVideoBlurSwitch();

        switchMuteAllMessages = findViewById(R.id.switchMuteAllMessages);
        rowMuteAllMessages = findViewById(R.id.rowMuteAllMessages);
        // Both views are looked up before binding, so the row click listener can be attached in
        // the same call.
        bindMuteAllSwitch();


        // Only premium users get the subscription row made visible here; otherwise its visibility
        // is whatever the layout gives it.
        if (sharedPref.getPremium() == true) {
            manageSubscription.setVisibility(View.VISIBLE);

        }

        // Set click listeners
        manageSubscription.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the store's subscription page, with this app's package name added to the
                // query.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/account/subscriptions?sku=weekly_offer&package=" + getPackageName())));
            }
        });

        callHistoryRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(SettingScreen.this, CallHistoryActivity.class));
            }
        });

        block.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SettingScreen.this, BlockActivity.class);
                startActivity(intent);
            }
        });


        languages.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(SettingScreen.this, LanguageSelectionActivity.class)
                        .putExtra("from", "Setting"));
            }
        });

        // Back button click listener
        settingBackButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SettingScreen.this, ProfileActivity.class);
                startActivity(intent);
                finish();
            }
        });

        helpCenter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SettingScreen.this, HelpCenterScreen.class);
                startActivity(intent);
            }
        });

        privacy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SettingScreen.this, PrivacyPolicyApp.class);
                startActivity(intent);
            }
        });

        setupPrivacyOptionsRow();

        terms.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(SettingScreen.this, TermsAndConditionApp.class);
                startActivity(intent);
            }
        });

        childPolicy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // If no app can open the link, the exception is swallowed and the tap does
                // nothing.
                try {
                    Intent browserIntent = new Intent(Intent.ACTION_VIEW);
                    browserIntent.setData(Uri.parse("https://policies.example/2025/03/child-safety-standards.html"));
                    startActivity(browserIntent);
                } catch (Exception e) {
                    // Ignored
                }
            }
        });

        comunity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommunityGuidelinesDialog.newInstance().showDialog(getSupportFragmentManager());
            }
        });

        rateApp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Open the Google Play Store app directly if available
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName()));
                    startActivity(intent);
                } catch (Exception e) {
                    // If the Play Store app is not available, open the link in a web browser
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName()));
                    startActivity(intent);
                }
            }
        });

        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SettingScreen.this, DeleteActivity.class);
                startActivity(intent);
                // The settings screen is finished, so leaving DeleteActivity does not come back
                // here.
                finish();
            }
        });
    }

    @Override
    public void onResume() {
        // On first launch onResume runs straight after onCreate, so the switches are bound twice;
        // this is harmless because each bind detaches its listener before setting the state.
        super.onResume();
        // Refresh toggles in case state changed while the screen was hidden
        bindVideoBlurSwitch();
        bindMuteAllSwitch();
        setupPrivacyOptionsRow();
    }

    private void setupPrivacyOptionsRow() {
        // The same flag sets the row and its divider, so both show or hide together; the click
        // listener is only attached when the row is shown.
        boolean eea = AppApplication.shouldShowPrivacyOptionsButton();
        if (privacyOptions != null) {
            privacyOptions.setVisibility(eea ? View.VISIBLE : View.GONE);
            if (eea) {
                privacyOptions.setOnClickListener(v ->
                        ((AppApplication) getApplication()).showCasPrivacyOptions(SettingScreen.this));
            }
        }
        if (privacyOptionsDivider != null) {
            privacyOptionsDivider.setVisibility(eea ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Builds a new dialog on each call, so each denied mute attempt shows a fresh copy.
     */
    private void showPremiumMuteDialog() {
        final Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.premium_dialog);
        dialog.setCancelable(true);

        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }

        TextView dialogGoPremium = dialog.findViewById(R.id.dialogGoPremium);
        TextView dialogClose = dialog.findViewById(R.id.dialogClose);

        // Go Premium closes the dialog before opening PurchaseActivity, so the dialog is not left
        // behind when the user comes back.
        if (dialogGoPremium != null) {
            dialogGoPremium.setOnClickListener(v -> {
                dialog.dismiss();
                startActivity(new Intent(SettingScreen.this, PurchaseActivity.class));
            });
        }

        if (dialogClose != null) {
            dialogClose.setOnClickListener(v -> dialog.dismiss());
        }

        // The transparent background and full-width layout are applied again after show(); any
        // exception thrown while showing is swallowed, so nothing appears.
        try {
            dialog.show();
            if (dialog.getWindow() != null) {
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            }
        } catch (Exception ignored) {
        }
    }

    // Static bridges for this package's shared listeners (CheckedChangeListener kinds 1 and 2,
    // ActionClickListener): the same work as the switch and dialog listeners above.

    /** Mute-all switch: only premium users may turn notifications off. */
    public static void onSettingCheckedChanged(SettingScreen screen, CompoundButton buttonView, boolean isOn) {
        // Same rule as the switch lambda: a non-premium user turning the switch off has it reset
        // to on and sees the premium dialog, and a premium change stores the inverted value.
        if (!screen.sharedPref.getPremium()) {
            if (isOn) {
                return;
            }
            buttonView.setChecked(true);
            screen.showPremiumMuteDialog();
            return;
        }
        ChatMutePrefs.setMuteAllPref(screen, !isOn);
    }

    /** Video blur switch: prefs is the video call preferences file. */
    public static void onPrefCheckedChanged(SharedPreferences prefs, CompoundButton buttonView, boolean isOn) {
        // buttonView is not used; the new state goes straight into the given preferences.
        prefs.edit().putBoolean(KEY_BLUR_ENABLED, isOn).apply();
    }

    public static void invokeDialogDismiss(Dialog dialog, View v) {
        // v is not used; any click just closes the dialog.
        dialog.dismiss();
    }
}
