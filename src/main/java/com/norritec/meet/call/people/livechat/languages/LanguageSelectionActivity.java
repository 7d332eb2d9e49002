/*
 * Lets the user pick the app language from a fixed list. onCreate builds a LanguageAdapter over
 * LANGUAGES with the stored code preselected, and passes every change in the search box to its
 * filter. Save stores the adapter's selected code through SharedPrefManager and applies it with
 * LocaleHelper. It then either continues to GenderScreen, when the screen was opened with
 * fromSplash, or simply closes.
 */
package com.norritec.meet.call.people.livechat.languages;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.norritec.meet.call.people.livechat.activities.BaseActivity;
import com.norritec.meet.call.people.livechat.createaccont.GenderScreen;
import com.norritec.meet.call.people.livechat.databinding.ActivityLanguageSelectionBinding;
import com.norritec.meet.call.people.livechat.utils.SharedPref;

import java.util.Arrays;
import java.util.List;

/**
 * Picks the app language. Opened from the splash it is the first onboarding step and goes on to
 * the gender step; opened from the settings it returns there.
 */
public class LanguageSelectionActivity extends BaseActivity {
    /**
     * Shown in this order. The first field of each entry is the code that gets stored and passed
     * to Locale.
     */
    static final List<LanguageModel> LANGUAGES = Arrays.asList(
            new LanguageModel("en", "English", "English", "\uD83C\uDDFA\uD83C\uDDF8"),
            new LanguageModel("hi", "Hindi", "\u0939\u093F\u0928\u094D\u0926\u0940", "\uD83C\uDDEE\uD83C\uDDF3"),
            new LanguageModel("es", "Spanish", "Espa\u00F1ol", "\uD83C\uDDEA\uD83C\uDDF8"),
            new LanguageModel("pt", "Portuguese", "Portugu\u00EAs", "\uD83C\uDDE7\uD83C\uDDF7"),
            new LanguageModel("fr", "French", "Fran\u00E7ais", "\uD83C\uDDEB\uD83C\uDDF7"),
            new LanguageModel("de", "German", "Deutsch", "\uD83C\uDDE9\uD83C\uDDEA"),
            new LanguageModel("ar", "Arabic", "\u0627\u0644\u0639\u0631\u0628\u064A\u0629", "\uD83C\uDDF8\uD83C\uDDE6"),
            new LanguageModel("ru", "Russian", "\u0420\u0443\u0441\u0441\u043A\u0438\u0439", "\uD83C\uDDF7\uD83C\uDDFA"),
            new LanguageModel("tr", "Turkish", "T\u00FCrk\u00E7e", "\uD83C\uDDF9\uD83C\uDDF7"),
            new LanguageModel("id", "Indonesian", "Bahasa Indonesia", "\uD83C\uDDEE\uD83C\uDDE9"));

    /**
     * Read from the "fromSplash" intent extra; false when the extra is absent.
     */
    private boolean fromSplash;
    private LanguageAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityLanguageSelectionBinding binding = ActivityLanguageSelectionBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        applyHeaderStatusBarPadding(binding.statusBarTop);
        fromSplash = getIntent().getBooleanExtra("fromSplash", false);

        // Preselects the stored code, or "en" when nothing has been saved yet.
        adapter = new LanguageAdapter(LANGUAGES, SharedPrefManager.getLanguage(this));
        binding.recyclerViewLanguages.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerViewLanguages.setAdapter(adapter);
        binding.etSearchLanguage.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on every keystroke. The adapter keeps the selection while rows are filtered
                // out of view.
                adapter.filter(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // The back arrow goes through the dispatcher, so it behaves exactly like the system back.
        binding.nameBackButton.setOnClickListener(v -> getOnBackPressedDispatcher().onBackPressed());
        binding.btnSave.setOnClickListener(v -> onSaveClicked(this, new SharedPref(this), v));
    }

    // Entry points for the helper classes (ClickHandler3). The language is kept by
    // SharedPrefManager; the app's SharedPref is not needed for it.
    public static void onSaveClicked(LanguageSelectionActivity activity, SharedPref pref, View view) {
        // The same selected code is stored and then applied, so what SharedPrefManager returns
        // later matches the locale set here.
        SharedPrefManager.setLanguage(activity, activity.adapter.getSelectedCode());
        LocaleHelper.setLocale(activity, activity.adapter.getSelectedCode());
        // From onboarding the next step is started before this screen closes. Otherwise finishing
        // just returns to the screen that opened it.
        if (activity.fromSplash) {
            activity.startActivity(new Intent(activity, GenderScreen.class));
        }
        activity.finish();
    }
}
