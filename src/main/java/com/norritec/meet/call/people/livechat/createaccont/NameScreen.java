/*
 * Edits the display name under a fixed length limit with a live counter, prefilled from the stored
 * name. A tap on a suggestion chip replaces the text with the chip's text. The name is trimmed
 * before the check and the save, so text of only spaces counts as empty. The name is saved before
 * the birthday screen opens.
 */
package com.norritec.meet.call.people.livechat.createaccont;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.widget.TextView;
import android.widget.Toast;

import com.norritec.meet.call.people.livechat.R;
import com.norritec.meet.call.people.livechat.activities.BaseActivity;
import com.norritec.meet.call.people.livechat.databinding.ActivityNameScreenBinding;

/** The name others see, typed or taken from a suggestion; an empty name is refused. Then the birthday. */
public class NameScreen extends BaseActivity {
    /**
     * Used both by the input filter and as the counter's upper bound, so the two always agree.
     */
    static final int MAX_NAME = 20;

    private ActivityNameScreenBinding binding;
    private UserPrefManager userPrefManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityNameScreenBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        applyHeaderStatusBarPadding(binding.nameBackButton);
        userPrefManager = new UserPrefManager(this);

        // LengthFilter also applies to text set through setText, so a stored name or chip longer
        // than 20 characters is cut to 20.
        binding.nameEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(MAX_NAME)});
        binding.nameEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Counts the raw, untrimmed text, spaces included, e.g. "5/20" style output for
                // five characters, depending on the string resource.
                binding.tvCounter.setText(getString(R.string.account_name_counter, s.length(), MAX_NAME));
            }
        });
        // Set after the watcher is attached so the counter is filled in for the stored name; an
        // empty stored name shows a length of 0.
        binding.nameEditText.setText(userPrefManager.getName());
        for (TextView chip : new TextView[]{binding.chipName1, binding.chipName2, binding.chipName3, binding.chipName4, binding.chipName5}) {
            chip.setOnClickListener(v -> {
                binding.nameEditText.setText(chip.getText());
                // Moves the cursor to the end of the inserted chip text.
                binding.nameEditText.setSelection(binding.nameEditText.length());
            });
        }
        binding.nameBackButton.setOnClickListener(v -> getOnBackPressedDispatcher().onBackPressed());
        binding.nameSelectButton.setOnClickListener(v -> {
            String name = binding.nameEditText.getText().toString().trim();
            if (name.isEmpty()) {
                Toast.makeText(this, R.string.account_name_required, Toast.LENGTH_SHORT).show();
                return;
            }
            // Only the name changes; the other four values are passed back as stored, because
            // saveUser overwrites every key.
            userPrefManager.saveUser(name, userPrefManager.getGender(), userPrefManager.getAge(),
                    userPrefManager.getToken(), userPrefManager.getAvatar());
            startActivity(new Intent(this, DateOfBirthScreen.class));
        });
    }
}
