/*
 * Shows a searchable list of languages with one of them selected. The constructor shows the whole
 * list, and filter rebuilds the shown list from all for each query. Binding marks the row whose
 * code equals selectedCode, and a tap stores that row's code and redraws every row. The selection
 * is held by code, not by position, so it survives filtering, and a language hidden by the search
 * stays selected.
 */
package com.norritec.meet.call.people.livechat.languages;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norritec.meet.call.people.livechat.R;
import com.norritec.meet.call.people.livechat.databinding.LanguageItemBinding;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The language list, filtered by the search text; one language is selected at a time.
 */
public class LanguageAdapter extends RecyclerView.Adapter<LanguageAdapter.ViewHolder> {
    /**
     * The caller's list itself, not a copy; filter only reads it.
     */
    private final List<LanguageModel> all;
    private final List<LanguageModel> shown = new ArrayList<>();
    /**
     * May name a language that is not listed. In that case no row is checked, and getSelectedCode
     * returns the code unchanged.
     */
    private String selectedCode;

    public LanguageAdapter(List<LanguageModel> languages, String selectedCode) {
        this.all = languages;
        this.selectedCode = selectedCode;
        shown.addAll(languages);
    }

    public String getSelectedCode() {
        return selectedCode;
    }

    public void filter(String query) {
        // A null query counts as empty, and an empty query shows everything. Both sides are
        // lower-cased with the root locale, so "GER" becomes "ger" and matches "German".
        String q = query == null ? "" : query.trim().toLowerCase(Locale.ROOT);
        shown.clear();
        for (LanguageModel language : all) {
            if (q.isEmpty() || language.name.toLowerCase(Locale.ROOT).contains(q)
                    || language.nativeName.toLowerCase(Locale.ROOT).contains(q)) {
                shown.add(language);
            }
        }
        // The shown list is rebuilt from scratch, so the whole list is redrawn rather than
        // individual rows.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LanguageItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        LanguageModel language = shown.get(position);
        holder.binding.tvFlag.setText(language.flag);
        holder.binding.tvLanguageName.setText(language.name);
        holder.binding.tvLanguageNative.setText(language.nativeName);
        // Compared by code, so after a search the checked row is still the chosen language even
        // though its position has changed.
        boolean selected = language.code.equals(selectedCode);
        holder.binding.radioIndicator.setBackgroundResource(selected
                ? R.drawable.language_radio_checked_bg : R.drawable.language_radio_unchecked_bg);
        holder.binding.getRoot().setSelected(selected);
        holder.binding.getRoot().setOnClickListener(v -> onLanguageClicked(this, language, v));
    }

    // Entry points for the helper classes (ClickHandler3).
    public static void onLanguageClicked(LanguageAdapter adapter, LanguageModel language, View view) {
        // Every row is redrawn so that the previously selected one loses its check.
        adapter.selectedCode = language.code;
        adapter.notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return shown.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final LanguageItemBinding binding;

        ViewHolder(LanguageItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
