/*
 * Collects a birth date from a bottom sheet of three number pickers and turns it into a whole-year
 * age. showPicker fills the pickers from the current birthday, or from today with a default year.
 * Its save button calls setBirthday, which clamps the day, keeps the date in birthday and
 * refreshes every text view. The select button checks that field and saves only the age, never the
 * date. saveUser rewrites all five stored values, so the other four are read back and passed
 * through unchanged. The photo screen opens only after a successful save.
 */
package com.norritec.meet.call.people.livechat.createaccont;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.NumberPicker;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.norritec.meet.call.people.livechat.R;
import com.norritec.meet.call.people.livechat.activities.BaseActivity;
import com.norritec.meet.call.people.livechat.databinding.ActivityDateOfBirthScreenV2Binding;
import com.norritec.meet.call.people.livechat.databinding.BottomSheetDobBinding;

import java.text.DateFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * The birthday, picked day/month/year in a bottom sheet. The app is for adults: no date or an age
 * under 18 is refused. The age in years is kept under "Age". Then the photo.
 */
public class DateOfBirthScreen extends BaseActivity {
    /**
     * Inclusive lower bound: an age of exactly 18 passes the check in the select handler.
     */
    static final int MIN_AGE = 18;

    private ActivityDateOfBirthScreenV2Binding binding;
    private UserPrefManager userPrefManager;
    /**
     * Null until the first save from the sheet; the select handler and showPicker both treat null
     * as nothing picked yet.
     */
    private Calendar birthday;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityDateOfBirthScreenV2Binding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        applyHeaderStatusBarPadding(binding.ageBackButton);
        userPrefManager = new UserPrefManager(this);

        // All four date displays open the same sheet, so any of them can start or change the pick.
        for (View field : new View[]{binding.tvDayField, binding.tvMonthField, binding.tvYearField, binding.birthdayEditText}) {
            field.setOnClickListener(v -> showPicker());
        }
        binding.ageBackButton.setOnClickListener(v -> getOnBackPressedDispatcher().onBackPressed());
        binding.ageSelectButton.setOnClickListener(v -> {
            if (birthday == null) {
                showError(R.string.account_dob_required);
                return;
            }
            // The age is computed again from the clock at tap time rather than reused from
            // setBirthday.
            int age = ageOf(birthday);
            if (age < MIN_AGE) {
                showError(R.string.account_dob_underage);
                return;
            }
            // Only the age changes, stored as its decimal string such as "25"; the other four
            // values are read back because saveUser overwrites every key.
            userPrefManager.saveUser(userPrefManager.getName(), userPrefManager.getGender(), String.valueOf(age),
                    userPrefManager.getToken(), userPrefManager.getAvatar());
            startActivity(new Intent(this, PhotoScreen.class));
        });
    }

    /**
     * Subtracts the years, then takes one off if this year's month and day have not yet reached
     * the birth month and day. Example: a birth year 25 years back gives 25 on the birthday
     * itself, but 24 on the day before, because an earlier day in the same month counts as not yet
     * reached.
     */
    private static int ageOf(Calendar birthday) {
        Calendar now = Calendar.getInstance();
        int age = now.get(Calendar.YEAR) - birthday.get(Calendar.YEAR);
        if (now.get(Calendar.MONTH) < birthday.get(Calendar.MONTH)
                || (now.get(Calendar.MONTH) == birthday.get(Calendar.MONTH)
                && now.get(Calendar.DAY_OF_MONTH) < birthday.get(Calendar.DAY_OF_MONTH))) {
            age--;
        }
        return age;
    }

    /**
     * Takes a string resource id; the message stays visible until the next setBirthday hides it.
     */
    private void showError(int message) {
        binding.errorText.setText(message);
        binding.errorText.setVisibility(View.VISIBLE);
    }

    private void showPicker() {
        BottomSheetDialog sheet = new BottomSheetDialog(this);
        BottomSheetDobBinding picker = BottomSheetDobBinding.inflate(getLayoutInflater());
        sheet.setContentView(picker.getRoot());
        // Without a saved birthday, day and month start at today's values; the year is chosen
        // separately below.
        Calendar shown = birthday != null ? birthday : Calendar.getInstance();
        int thisYear = Calendar.getInstance().get(Calendar.YEAR);
        // The day range is fixed at 1 to 31 whatever the month; setBirthday clamps days the month
        // does not have.
        picker.dayPicker.setMinValue(1);
        picker.dayPicker.setMaxValue(31);
        picker.monthPicker.setMinValue(0);
        picker.monthPicker.setMaxValue(11);
        // Values are Calendar's zero-based months 0 to 11, labelled with the default locale's
        // short names, so name i labels value i.
        picker.monthPicker.setDisplayedValues(new DateFormatSymbols().getShortMonths());
        // Years cover the last 100 years up to the current one.
        picker.yearPicker.setMinValue(thisYear - 100);
        picker.yearPicker.setMaxValue(thisYear);
        picker.dayPicker.setValue(shown.get(Calendar.DAY_OF_MONTH));
        picker.monthPicker.setValue(shown.get(Calendar.MONTH));
        // With no earlier pick the year starts 25 years back, with today's day and month, so
        // confirming the sheet unchanged gives an age of 25.
        picker.yearPicker.setValue(birthday != null ? shown.get(Calendar.YEAR) : thisYear - 25);
        // Only this button stores a date; closing the sheet any other way leaves birthday as it
        // was.
        picker.saveBirthdayButton.setOnClickListener(v -> {
            setBirthday(picker.yearPicker.getValue(), picker.monthPicker.getValue(), picker.dayPicker.getValue());
            sheet.dismiss();
        });
        sheet.show();
    }

    /** A day past the month's end (31 February) becomes its last day. */
    private void setBirthday(int year, int month, int day) {
        Calendar picked = Calendar.getInstance();
        // clear() resets the time-of-day fields taken from getInstance, so the stored value is the
        // start of that day.
        picked.clear();
        // Day 1 comes first because setting 31 directly would let the lenient Calendar roll into
        // the next month before the clamp runs.
        picked.set(year, month, 1);
        // Example: month 1 with day 31 gives min(31, 28) = 28 in 2001 and 29 in the leap year
        // 2000.
        picked.set(Calendar.DAY_OF_MONTH, Math.min(day, picked.getActualMaximum(Calendar.DAY_OF_MONTH)));
        birthday = picked;
        // Shows the clamped day, not the picker's raw value.
        binding.tvDayField.setText(String.valueOf(picked.get(Calendar.DAY_OF_MONTH)));
        // The month name uses the default locale, while the summary line below always uses US
        // English.
        binding.tvMonthField.setText(new DateFormatSymbols().getShortMonths()[month]);
        binding.tvYearField.setText(String.valueOf(year));
        // The pattern yields a short month name, a two-digit day and a four-digit year.
        String born = new SimpleDateFormat("MMM dd, yyyy", Locale.US).format(picked.getTime());
        binding.birthdayEditText.setText(born);
        binding.tvAgeLine.setText(getString(R.string.account_dob_age_line, ageOf(picked)));
        binding.tvBornLine.setText(getString(R.string.account_dob_born_line, born));
        // The eligibility card shows and the error hides for every pick, even an underage one; the
        // underage error appears only on the select tap.
        binding.ageEligibleCard.setVisibility(View.VISIBLE);
        binding.errorText.setVisibility(View.GONE);
    }

    // Entry points for the helper classes (ClickHandler, DismissDispatcher).
    /** Saves the picked day, month and year and closes the sheet; the month names are the ones the picker shows. */
    public static void onDateConfirmClick(DateOfBirthScreen screen, NumberPicker day, NumberPicker month,
                                          NumberPicker year, String[] months, BottomSheetDialog sheet, View v) {
        // Passes the picker values in year, month, day order, which setBirthday expects, then
        // closes the sheet.
        screen.setBirthday(year.getValue(), month.getValue(), day.getValue());
        sheet.dismiss();
    }

    /** A sheet closed without saving leaves the birthday shown so far. */
    public static void onDialogDismissed(DateOfBirthScreen screen, DialogInterface dialog) {
    }
}
