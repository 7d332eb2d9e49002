/*
 * Lets the user pick one of four gender cards and confirm the choice in a dialog before it is
 * stored. GENDERS and the three view arrays share one index, so position i means the same option
 * in each. selected holds that index, or -1 when nothing is chosen. onCreate preselects the card
 * whose value matches the stored gender. The continue button refuses while nothing is selected,
 * and only the dialog's confirm button writes the value and opens the name screen.
 */
package com.norritec.meet.call.people.livechat.createaccont;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.norritec.meet.call.people.livechat.R;
import com.norritec.meet.call.people.livechat.activities.BaseActivity;
import com.norritec.meet.call.people.livechat.databinding.ActivityGenderScreenBinding;
import com.norritec.meet.call.people.livechat.databinding.DialogConfirmGenderBinding;

/**
 * First step of a new profile (after the language, after an account deletion, or when no one is
 * signed in): the gender, kept under "Gender" where the call matcher reads it. Then the name.
 */
public class GenderScreen extends BaseActivity {
    /** Stored values, in the order of the cards. */
    private static final String[] GENDERS = {"Male", "Female", "Non-Binary", "Prefer not to say"};

    private ActivityGenderScreenBinding binding;
    private UserPrefManager userPrefManager;
    /**
     * cards, checks and labels must keep the order of GENDERS, since all four are read with the
     * same index.
     */
    private RelativeLayout[] cards;
    private ImageView[] checks;
    private TextView[] labels;
    /**
     * -1 means no card chosen; confirm() is reached only once it is 0 to 3.
     */
    private int selected = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityGenderScreenBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        applyHeaderStatusBarPadding(binding.genderBackButton);
        userPrefManager = new UserPrefManager(this);

        cards = new RelativeLayout[]{binding.cardMale, binding.cardFemale, binding.cardNonBinary, binding.cardPreferNot};
        checks = new ImageView[]{binding.checkMale, binding.checkFemale, binding.checkNonBinary, binding.checkPreferNot};
        labels = new TextView[]{binding.tvMale, binding.tvFemale, binding.tvNonBinary, binding.tvPreferNot};
        for (int i = 0; i < cards.length; i++) {
            final int index = i;
            cards[i].setOnClickListener(v -> select(index));
            // Restores the stored choice on return to this screen; an empty or unknown stored
            // value matches no entry, so no card is preselected.
            if (GENDERS[i].equals(userPrefManager.getGender())) {
                select(i);
            }
        }
        binding.genderBackButton.setOnClickListener(v -> getOnBackPressedDispatcher().onBackPressed());
        binding.btnContinueGender.setOnClickListener(v -> {
            if (selected < 0) {
                Toast.makeText(this, R.string.account_gender_required, Toast.LENGTH_SHORT).show();
                return;
            }
            confirm();
        });
    }

    /**
     * Redraws all four cards on every call, so exactly one has the selected background and visible
     * check; the labels keep their style.
     */
    private void select(int index) {
        selected = index;
        for (int i = 0; i < cards.length; i++) {
            cards[i].setBackgroundResource(i == index ? R.drawable.gender_card_selected_bg : R.drawable.gender_card_unselected_bg);
            checks[i].setVisibility(i == index ? View.VISIBLE : View.GONE);
        }
    }

    private void confirm() {
        Dialog dialog = new Dialog(this);
        DialogConfirmGenderBinding confirm = DialogConfirmGenderBinding.inflate(getLayoutInflater());
        dialog.setContentView(confirm.getRoot());
        // The dialog quotes the visible label text, while GENDERS holds the stored value, which
        // may read differently.
        confirm.dialogGenderText.setText(getString(R.string.account_gender_confirm, labels[selected].getText()));
        // Only index 1, "Female", shows the female avatar; every other choice, including
        // non-binary and prefer not to say, shows the male one.
        confirm.dialogGenderImage.setImageResource(selected == 1 ? R.drawable.avatar_female1 : R.drawable.avatar_male1);
        confirm.dialogBackButton.setOnClickListener(v -> dialog.dismiss());
        confirm.dialogConfirmButton.setOnClickListener(v -> {
            dialog.dismiss();
            // saveUser rewrites every key, so the other four values are read back and passed
            // through unchanged.
            userPrefManager.saveUser(userPrefManager.getName(), GENDERS[selected], userPrefManager.getAge(),
                    userPrefManager.getToken(), userPrefManager.getAvatar());
            startActivity(new Intent(this, NameScreen.class));
        });
        dialog.show();
    }
}
