/*
 * Renders a chat conversation in a RecyclerView as text, image and call-history rows, picking sent
 * or received layouts by comparing each message's senderId with the local user id. The adapter
 * owns one ordered in-memory list of MessageModel objects, and the public list operations change
 * it and then send the matching notify call so that RecyclerView positions stay in step. Received
 * text rows carry a translation chip whose state (detected language, translated text, translated
 * flag) is stored on the MessageModel itself. Async detection and translation callbacks write to
 * the model and request a rebind, so the state survives when views are recycled. The premium flag
 * and target language are read once, when the adapter is built.
 */
package com.norritec.meet.call.people.livechat.messages.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.norritec.meet.call.people.livechat.R;
import com.norritec.meet.call.people.livechat.languages.SharedPrefManager;
import com.norritec.meet.call.people.livechat.messages.model.MessageModel;
import com.norritec.meet.call.people.livechat.messages.utils.TranslationManager;
import com.norritec.meet.call.people.livechat.utils.SafeImageLoader;
import com.norritec.meet.call.people.livechat.utils.SharedPref;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class ChatMessagesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View-type ids returned by getItemViewType and switched on in onCreateViewHolder. The numbers
     * only need to be distinct from one another.
     */
    private static final int VIEW_TYPE_SENT_TEXT = 1;
    private static final int VIEW_TYPE_RECEIVED_TEXT = 2;
    private static final int VIEW_TYPE_SENT_IMAGE = 3;
    private static final int VIEW_TYPE_RECEIVED_IMAGE = 4;
    private static final int VIEW_TYPE_CALL_HISTORY = 5;

    /**
     * Positions in this list are the adapter positions, so every change must be followed by the
     * notify call for the same index. addMessage keeps messages with a positive timestamp in
     * ascending time order, while setMessages takes whatever order it is given.
     */
    private final List<MessageModel> messages = new ArrayList<>();
    /**
     * Called as myUid.equals(...) in several places, so it must be non-null. A message whose
     * senderId is null is treated as received.
     */
    private final String myUid;
    private final Context context;
    /**
     * Gates the "seen" tick on sent rows. It is final, so a change in premium status only shows up
     * in a newly built adapter.
     */
    private final boolean isPremium;
    /**
     * Upper-cased copy of the saved app language, compared case-insensitively with detected codes
     * and shown in chip labels; for example "es" becomes "ES".
     */
    private final String targetLang;

    // ── Interfaces ─────────────────────────────────────────────────────────
    public interface ImageClickListener {
        /**
         * Receives the message's imageUrl. It is only attached to rows whose URL is non-empty.
         */
        void onImageClick(String imageUrl);
    }
    public interface OnCallBackListener {
        /**
         * Takes no message data, so every call row's button fires the same callback.
         */
        void onCallBack();
    }
    public interface MessageActionListener {
        /**
         * Fired by a long-press on the row's containerMsg view; the press is consumed.
         */
        void onLongClick(MessageModel message);
    }

    /**
     * Each listener may be null. Whether a view gets a click handler is decided at bind time, so
     * rows bound before a setter is called get no handler until they are rebound. The handlers
     * themselves read the field when clicked.
     */
    private ImageClickListener imageClickListener;
    private OnCallBackListener callBackListener;
    private MessageActionListener actionListener;

    public void setImageClickListener(ImageClickListener listener)     { this.imageClickListener = listener; }
    public void setCallBackListener(OnCallBackListener listener)       { this.callBackListener   = listener; }
    public void setActionListener(MessageActionListener listener)      { this.actionListener     = listener; }

    // ── Constructor ────────────────────────────────────────────────────────
    public ChatMessagesAdapter(Context context, String myUid) {
        // Kept for image loading, analytics, toasts and colour lookups done during binding and in
        // async callbacks.
        this.context   = context;
        this.myUid     = myUid;
        this.isPremium = new SharedPref(context).getPremium();

        String rawLang = SharedPrefManager.getLanguage(context);
        // A missing or empty saved language falls back to "EN" before upper-casing.
        if (rawLang == null || rawLang.isEmpty()) rawLang = "EN";
        this.targetLang = rawLang.toUpperCase(java.util.Locale.getDefault());
    }

    // ── Adapter core ───────────────────────────────────────────────────────
    @Override
    public int getItemViewType(int position) {
        // Call rows win over every other rule, even when deleted. A deleted image is mapped to a
        // text layout so the deletion placeholder can be shown; for example, my own deleted image
        // gives VIEW_TYPE_SENT_TEXT and bindSentText shows "You deleted this message".
        MessageModel message = messages.get(position);
        if ("call".equals(message.type)) return VIEW_TYPE_CALL_HISTORY;
        // senderId may be null here without a crash, because the call is made on myUid.
        boolean isMine = myUid.equals(message.senderId);
        if (message.deletedByMe) {
            return isMine ? VIEW_TYPE_SENT_TEXT : VIEW_TYPE_RECEIVED_TEXT;
        }
        if ("image".equals(message.type)) {
            return isMine ? VIEW_TYPE_SENT_IMAGE : VIEW_TYPE_RECEIVED_IMAGE;
        }
        return isMine ? VIEW_TYPE_SENT_TEXT : VIEW_TYPE_RECEIVED_TEXT;
    }

    @Override
    public int getItemCount() { return messages.size(); }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The default branch covers VIEW_TYPE_RECEIVED_IMAGE and would also take any unknown type.
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            case VIEW_TYPE_SENT_TEXT:     return new SentTextHolder(
                    inflater.inflate(R.layout.item_message_list_sender, parent, false));
            case VIEW_TYPE_RECEIVED_TEXT: return new ReceivedTextHolder(
                    inflater.inflate(R.layout.item_message_list_receiver, parent, false));
            case VIEW_TYPE_SENT_IMAGE:    return new SentImageHolder(
                    inflater.inflate(R.layout.item_image_list_sender, parent, false));
            case VIEW_TYPE_CALL_HISTORY:  return new CallHistoryHolder(
                    inflater.inflate(R.layout.item_call_history, parent, false));
            default:                      return new ReceivedImageHolder(
                    inflater.inflate(R.layout.item_image_list_receiver, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The timestamp is formatted once here and passed to each bind method. Call rows set it
        // themselves because bindCallHistory takes no time argument.
        MessageModel message = messages.get(position);
        String time = formatTime(message.timestamp);

        // Long click on the message container
        View root = holder.itemView.findViewById(R.id.containerMsg);
        if (root != null && actionListener != null) {
            root.setOnLongClickListener(v -> {
                actionListener.onLongClick(message);
                return true;
            });
        }

        // The instanceof chain matches the holder class that onCreateViewHolder built for this
        // position's view type.
        if      (holder instanceof SentTextHolder)      bindSentText     ((SentTextHolder)      holder, message, time);
        else if (holder instanceof ReceivedTextHolder)  bindReceivedText ((ReceivedTextHolder)  holder, message, time);
        else if (holder instanceof SentImageHolder)     bindSentImage    ((SentImageHolder)     holder, message, time);
        else if (holder instanceof ReceivedImageHolder) bindReceivedImage((ReceivedImageHolder) holder, message, time);
        else if (holder instanceof CallHistoryHolder)   {
            ((CallHistoryHolder) holder).tvCallTime.setText(time);
            bindCallHistory((CallHistoryHolder) holder, message);
        }
    }

    /**
     * The placeholder branch and the normal branch each set the colour and typeface, because a
     * recycled holder may still carry the italic grey style of a deleted message. The early return
     * also hides the reply quote and the seen tick.
     */
    private void bindSentText(SentTextHolder holder, MessageModel message, String time) {
        holder.tvTime.setText(time);
        if (message.deletedByMe) {
            holder.tvMessage.setText("You deleted this message");
            holder.tvMessage.setTextColor(Color.parseColor("#AAFFFFFF"));
            holder.tvMessage.setTypeface(null, Typeface.ITALIC);
            // INVISIBLE rather than GONE keeps the tick's space, so the time does not shift when
            // the row changes state.
            holder.ivSeen.setVisibility(View.INVISIBLE);
            holder.replyQuote.setVisibility(View.GONE);
            return;
        }
        holder.tvMessage.setText(message.text != null ? message.text : "");
        holder.tvMessage.setTextColor(Color.WHITE);
        holder.tvMessage.setTypeface(null, Typeface.NORMAL);
        // The tick needs both the premium flag and status exactly "seen"; any other status or a
        // null status hides it.
        if (isPremium && "seen".equals(message.status)) {
            holder.ivSeen.setVisibility(View.VISIBLE);
        } else {
            holder.ivSeen.setVisibility(View.INVISIBLE);
        }
        bindReplyQuote(holder.replyQuote, holder.tvRepliedSender, holder.tvRepliedText, message);
    }

    /**
     * For received deletions the translation views are hidden as well, so a recycled row cannot
     * show another message's chip or translation.
     */
    private void bindReceivedText(ReceivedTextHolder holder, MessageModel message, String time) {
        holder.tvTime.setText(time);
        if (message.deletedByMe) {
            holder.tvMessage.setText("Message deleted");
            holder.tvMessage.setTextColor(Color.parseColor("#888888"));
            holder.tvMessage.setTypeface(null, Typeface.ITALIC);
            holder.replyQuote.setVisibility(View.GONE);
            hideTranslateUI(holder);
            return;
        }
        holder.tvMessage.setText(message.text != null ? message.text : "");
        holder.tvMessage.setTextColor(Color.BLACK);
        holder.tvMessage.setTypeface(null, Typeface.NORMAL);
        bindReplyQuote(holder.replyQuote, holder.tvRepliedSender, holder.tvRepliedText, message);

        // Whitespace-only text such as "  " trims to empty, so no chip is offered for it.
        if (message.text == null || message.text.trim().isEmpty()) {
            hideTranslateUI(holder); return;
        }
        // The chip is made visible before choosing a state; showIdleTranslateButton may hide it
        // again when the language already matches.
        holder.tvTranslateChip.setVisibility(View.VISIBLE);
        // The translated view needs both the flag and a non-null text. A flag set with no text
        // falls back to the idle chip.
        if (message.isTranslated && message.translatedText != null) {
            showTranslatedState(holder, message);
        } else {
            showIdleTranslateButton(holder, message);
        }
    }

    private void bindSentImage(SentImageHolder holder, MessageModel message, String time) {
        holder.tvTime.setText(time);
        if (isPremium && "seen".equals(message.status)) {
            holder.ivSeen.setVisibility(View.VISIBLE);
        } else {
            holder.ivSeen.setVisibility(View.INVISIBLE);
        }
        SafeImageLoader.loadUrl(context, holder.ivImage, message.imageUrl, 1080);
        bindReplyQuote(holder.replyQuote, holder.tvRepliedSender, holder.tvRepliedText, message);
        // A null or empty caption hides the caption view, so a recycled row does not keep an old
        // caption.
        if (message.caption != null && !message.caption.isEmpty()) {
            holder.tvCaption.setVisibility(View.VISIBLE);
            holder.tvCaption.setText(message.caption);
        } else {
            holder.tvCaption.setVisibility(View.GONE);
        }
        // The click handler is cleared in the else branch so a recycled view cannot open the
        // previous message's image.
        if (imageClickListener != null && message.imageUrl != null && !message.imageUrl.isEmpty()) {
            holder.ivImage.setOnClickListener(v -> imageClickListener.onImageClick(message.imageUrl));
        } else {
            holder.ivImage.setOnClickListener(null);
        }
    }

    /**
     * Same steps as bindSentImage but with no seen tick, since the received layout has none.
     */
    private void bindReceivedImage(ReceivedImageHolder holder, MessageModel message, String time) {
        holder.tvTime.setText(time);
        SafeImageLoader.loadUrl(context, holder.ivImage, message.imageUrl, 1080);
        bindReplyQuote(holder.replyQuote, holder.tvRepliedSender, holder.tvRepliedText, message);
        if (message.caption != null && !message.caption.isEmpty()) {
            holder.tvCaption.setVisibility(View.VISIBLE);
            holder.tvCaption.setText(message.caption);
        } else {
            holder.tvCaption.setVisibility(View.GONE);
        }
        if (imageClickListener != null && message.imageUrl != null && !message.imageUrl.isEmpty()) {
            holder.ivImage.setOnClickListener(v -> imageClickListener.onImageClick(message.imageUrl));
        } else {
            holder.ivImage.setOnClickListener(null);
        }
    }

    /**
     * Whether a message is a reply is decided only by a non-empty replyToId. Image replies show
     * "Photo" instead of their text, and missing names or text become empty strings.
     */
    private void bindReplyQuote(LinearLayout container, TextView tvSender,
                                TextView tvText, MessageModel message) {
        if (message.replyToId == null || message.replyToId.isEmpty()) {
            container.setVisibility(View.GONE);
            return;
        }
        container.setVisibility(View.VISIBLE);
        tvSender.setText(message.replyToSenderName != null ? message.replyToSenderName : "");
        String preview = "image".equals(message.replyToType)
                ? "Photo" : message.replyToText;
        tvText.setText(preview != null ? preview : "");
    }

    /**
     * message.text holds the call kind, not visible text. For example, "incoming_call" sent by me
     * gives blue, "OUTGOING" and the outgoing icon, while "missed_call" sent by me gives red and
     * "NO ANSWER". An unknown kind gets the blue default with an empty subtitle.
     */
    private void bindCallHistory(CallHistoryHolder holder, MessageModel message) {
        String type = message.text != null ? message.text : "";
        boolean isMyCall = myUid.equals(message.senderId);

        int colorBlue  = Color.parseColor("#2196F3");
        int colorGreen = Color.parseColor("#22CC44");
        int colorRed   = Color.parseColor("#FF3B30");

        int accentColor;
        String iconType;
        String subtitle;

        switch (type) {
            case "outgoing_call":
            case "incoming_call":
                // Direction follows who placed the call, not the stored type
                holder.tvCallTitle.setText("Video Call");
                if (isMyCall) {
                    accentColor = colorBlue;
                    iconType = "outgoing";
                    subtitle = "OUTGOING";
                } else {
                    accentColor = colorGreen;
                    iconType = "incoming";
                    subtitle = "INCOMING";
                }
                break;
            case "missed_call":
                accentColor = colorRed;
                iconType = "missed";
                subtitle = isMyCall ? "NO ANSWER" : "MISSED";
                holder.tvCallTitle.setText("Missed Video Call");
                break;
            case "declined_call":
                accentColor = colorRed;
                iconType = "missed";
                subtitle = isMyCall ? "NO ANSWER" : "YOU DECLINED";
                holder.tvCallTitle.setText("Declined Call");
                break;
            default:
                accentColor = colorBlue;
                iconType = "default";
                subtitle = "";
                holder.tvCallTitle.setText("Video Call");
        }

        holder.tvCallSubtitle.setText(subtitle);
        holder.tvCallSubtitle.setTextColor(accentColor);
        // The layout may lack these views, so they are null-checked; the other call views are used
        // without checks.
        if (holder.callIconBg != null) {
            holder.callIconBg.setBackgroundTintList(ColorStateList.valueOf(accentColor));
        }

        switch (iconType) {
            case "incoming": holder.ivCallIcon.setImageResource(R.drawable.meet_call_made); break;
            case "outgoing": holder.ivCallIcon.setImageResource(R.drawable.meet_call_recived); break;
            case "missed":   holder.ivCallIcon.setImageResource(R.drawable.baseline_call_missed_outgoing_24); break;
            default:         holder.ivCallIcon.setImageResource(R.drawable.meet_call_history_blue); break;
        }

        // The handler is cleared when no listener is set, so a recycled call row does not fire a
        // listener from an earlier bind.
        if (holder.btnCallBack != null) {
            if (callBackListener != null) {
                holder.btnCallBack.setOnClickListener(v -> callBackListener.onCallBack());
            } else {
                holder.btnCallBack.setOnClickListener(null);
            }
        }
    }

    // ── Translation logic ──────────────────────────────────────────────────

    private void showIdleTranslateButton(ReceivedTextHolder holder, MessageModel message) {
        // The translated section is hidden first because this holder may have shown another
        // message's translation.
        holder.translationDivider.setVisibility(View.GONE);
        holder.tvTranslatedLabel.setVisibility(View.GONE);
        holder.tvTranslated.setVisibility(View.GONE);

        // Only a known code can match. Null, empty or "?" never matches, so the chip stays until
        // detection finishes.
        if (isSameAsTargetLang(message.detectedSourceLang)) {
            holder.tvTranslateChip.setVisibility(View.GONE);
            return;
        }

        // A recycled chip may still be dimmed and disabled from a translation that was running, so
        // its look is restored here.
        holder.tvTranslateChip.setAlpha(1f);
        holder.tvTranslateChip.setClickable(true);
        holder.tvTranslateChip.setTextColor(
                ContextCompat.getColor(context, R.color.chip_blue));

        updateIdleChipText(holder, message);

        // Detection runs only while the code is unknown. The result is cached on the model even if
        // the row has left the screen, so later binds skip detection. The callback leaves the view
        // alone if the holder is detached or the message was translated in the meantime. For
        // example, a detected "es" against target "ES" hides the chip.
        if (message.detectedSourceLang == null) {
            TranslationManager.getInstance().detectLanguage(message.text, langCode -> {
                message.detectedSourceLang = langCode;
                if (holder.getAdapterPosition() == RecyclerView.NO_POSITION
                        || message.isTranslated) return;
                if (isSameAsTargetLang(langCode)) {
                    holder.tvTranslateChip.setVisibility(View.GONE);
                } else {
                    updateIdleChipText(holder, message);
                }
            });
        }

        // Each bind attaches a fresh handler that captures the current message and holder.
        holder.tvTranslateChip.setOnClickListener(v ->
                handleIdleTranslateClick(message, holder));
    }

    /**
     * Shows the translation under the original and marks the chip with a check. For example,
     * source "fr" and target "EN" give "🌐 Tap to translate FR → EN ✓"; an unknown source gives "🌐
     * → EN ✓".
     */
    private void showTranslatedState(ReceivedTextHolder holder, MessageModel message) {
        holder.translationDivider.setVisibility(View.VISIBLE);
        holder.tvTranslatedLabel.setVisibility(View.VISIBLE);
        holder.tvTranslated.setVisibility(View.VISIBLE);
        holder.tvTranslated.setText(message.translatedText);

        String src = (message.detectedSourceLang != null
                && !message.detectedSourceLang.isEmpty()
                && !"?".equals(message.detectedSourceLang))
                ? message.detectedSourceLang.toUpperCase(java.util.Locale.getDefault()) : null;

        String chipLabel = (src != null)
                ? "🌐 Tap to translate " + src + " → " + targetLang + " ✓"
                : "🌐 → " + targetLang + " ✓";

        holder.tvTranslateChip.setText(chipLabel);
        holder.tvTranslateChip.setAlpha(1f);
        holder.tvTranslateChip.setClickable(true);
        holder.tvTranslateChip.setTextColor(
                ContextCompat.getColor(context, R.color.white));

        // Tapping only clears the flag and rebinds, which returns the row to the idle chip.
        // translatedText is kept, but a later tap goes through handleIdleTranslateClick and asks
        // TranslationManager again.
        holder.tvTranslateChip.setOnClickListener(v -> {
            message.isTranslated = false;
            int pos = holder.getAdapterPosition();
            if (pos != RecyclerView.NO_POSITION) notifyItemChanged(pos);
        });
    }

    // ── Translate on chip tap ──────────────────────────────────────────────
    private void handleIdleTranslateClick(MessageModel message, ReceivedTextHolder holder) {
        // The analytics event is logged before the request, with "unknown" as the source when no
        // language has been detected yet.
        Bundle params = new Bundle();
        params.putString("target_lang", targetLang);
        params.putString("source_lang",
                message.detectedSourceLang != null ? message.detectedSourceLang : "unknown");
        FirebaseAnalytics.getInstance(context).logEvent("translate_tapped", params);

        // The chip is dimmed and made unclickable while the request is pending, so repeated taps
        // do not start extra translations.
        holder.tvTranslateChip.setText("⌛ Translating...");
        holder.tvTranslateChip.setAlpha(0.5f);
        holder.tvTranslateChip.setClickable(false);

        TranslationManager.getInstance().translate(
                context, message.text,
                new TranslationManager.TranslateCallback() {
                    @Override
                    public void onSuccess(String translatedText, String detectedSource) {
                        message.translatedText       = translatedText;
                        message.isTranslated         = true;
                        message.detectedSourceLang   = detectedSource;
                        int pos = holder.getAdapterPosition();
                        if (pos != RecyclerView.NO_POSITION) notifyItemChanged(pos);
                    }

                    @Override
                    public void onFailure(String error) {
                        holder.tvTranslateChip.setAlpha(1f);
                        holder.tvTranslateChip.setClickable(true);
                        holder.tvTranslateChip.setTextColor(
                                ContextCompat.getColor(context, R.color.chip_blue));
                        updateIdleChipText(holder, message);
                        if ("already_same_language".equals(error)) {
                            Toast.makeText(context, "Message is already in your language", Toast.LENGTH_SHORT).show();
                        } else if (!"empty_text".equals(error)) {
                            Toast.makeText(context, "Translation failed. Check your connection.", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    // ── Helpers ────────────────────────────────────────────────────────────

    private void updateIdleChipText(ReceivedTextHolder holder, MessageModel message) {
        // Same language-code normalisation as showTranslatedState. For example, "de" with target
        // "EN" gives "🌐 Tap to translate DE → EN", and an unknown code gives the short label.
        String src = (message.detectedSourceLang != null
                && !message.detectedSourceLang.isEmpty()
                && !"?".equals(message.detectedSourceLang))
                ? message.detectedSourceLang.toUpperCase(java.util.Locale.getDefault()) : null;
        String label = (src != null)
                ? "🌐 Tap to translate " + src + " → " + targetLang
                : "🌐 Tap to translate";
        holder.tvTranslateChip.setText(label);
    }

    private boolean isSameAsTargetLang(String detectedCode) {
        // "?" is treated like a missing code, so an unknown language never counts as a match.
        if (detectedCode == null || detectedCode.isEmpty() || "?".equals(detectedCode)) return false;
        return detectedCode.equalsIgnoreCase(targetLang);
    }

    /**
     * Hides all four translation views so a recycled received row starts with no translation UI.
     */
    private void hideTranslateUI(ReceivedTextHolder holder) {
        holder.tvTranslateChip.setVisibility(View.GONE);
        holder.translationDivider.setVisibility(View.GONE);
        holder.tvTranslatedLabel.setVisibility(View.GONE);
        holder.tvTranslated.setVisibility(View.GONE);
    }

    private String formatTime(long timestamp) {
        // A zero timestamp shows no time. Otherwise a new SimpleDateFormat gives a 12-hour time
        // with an AM/PM marker in the device locale.
        if (timestamp == 0) return "";
        return new SimpleDateFormat("hh:mm a", Locale.getDefault()).format(new Date(timestamp));
    }

    public long getLastTimestamp() {
        // Returns 0 for an empty list. It reads the last element, which is the newest only while
        // the list order comes from addMessage or from a sorted list passed to setMessages.
        if (messages.isEmpty()) return 0L;
        return messages.get(messages.size() - 1).timestamp;
    }

    // ── Public list operations ─────────────────────────────────────────────
    public void addMessage(MessageModel message) {
        // A message whose id is already present replaces the stored one in place and takes over
        // its translatedText and isTranslated, so an updated copy does not drop a translation.
        // detectedSourceLang is not carried over. An incoming null id never matches, because the
        // equals call is made on the stored id.
        for (int i = 0; i < messages.size(); i++) {
            MessageModel existing = messages.get(i);
            if (existing.messageId != null && existing.messageId.equals(message.messageId)) {
                message.translatedText = existing.translatedText;
                message.isTranslated   = existing.isTranslated;
                messages.set(i, message);
                notifyItemChanged(i);
                return;
            }
        }

        // Scans from the end for the last message with timestamp <= the new one and inserts after
        // it, so equal timestamps keep arrival order. For example, [10,20,30] with 25 stops at k=1
        // and inserts at 2; with 5 no element qualifies and k==0 sets 0. A timestamp <= 0, or an
        // empty list, appends at size().
        int insertAt = messages.size();
        if (message.timestamp > 0) {
            for (int k = messages.size() - 1; k >= 0; k--) {
                if (messages.get(k).timestamp <= message.timestamp) {
                    insertAt = k + 1;
                    break;
                }
                if (k == 0) insertAt = 0;
            }
        }
        messages.add(insertAt, message);
        notifyItemInserted(insertAt);
    }

    public void removeMessage(String messageId) {
        // Only the first matching id is removed. messageId must be non-null because equals is
        // called on it.
        for (int i = 0; i < messages.size(); i++) {
            if (messageId.equals(messages.get(i).messageId)) {
                messages.remove(i);
                notifyItemRemoved(i);
                return;
            }
        }
    }

    public void markDeletedForMe(String messageId) {
        // Sets the flag in place on the stored model. The rebind can change the view type (an
        // image becomes a text placeholder), and notifyItemChanged lets RecyclerView build the
        // matching holder.
        for (int i = 0; i < messages.size(); i++) {
            if (messageId.equals(messages.get(i).messageId)) {
                messages.get(i).deletedByMe = true;
                notifyItemChanged(i);
                return;
            }
        }
    }

    public void setMessages(List<MessageModel> newList) {
        // The adapter list is cleared and refilled, so later changes to newList's structure do not
        // reach the adapter. The MessageModel objects are shared, though, and translation state is
        // written into them.
        messages.clear();
        messages.addAll(newList);
        notifyDataSetChanged();
    }

    // ── ViewHolders ────────────────────────────────────────────────────────

    public static class SentTextHolder extends RecyclerView.ViewHolder {
        /**
         * Views are looked up once when the holder is created. The sent text binding uses them
         * without null checks, so the sender layout must contain every id.
         */
        TextView tvMessage, tvTime;
        ImageView ivSeen;
        LinearLayout replyQuote;
        TextView tvRepliedSender, tvRepliedText;

        public SentTextHolder(View v) {
            super(v);
            tvMessage       = v.findViewById(R.id.tvMessage);
            tvTime          = v.findViewById(R.id.tvTime);
            ivSeen          = v.findViewById(R.id.ivSeen);
            replyQuote      = v.findViewById(R.id.replyQuote);
            tvRepliedSender = v.findViewById(R.id.tvRepliedSender);
            tvRepliedText   = v.findViewById(R.id.tvRepliedText);
        }
    }

    public static class ReceivedTextHolder extends RecyclerView.ViewHolder {
        /**
         * The four translation views are used without null checks, so item_message_list_receiver
         * must define every one of them.
         */
        TextView tvMessage, tvTime, tvTranslateChip;
        TextView tvTranslatedLabel, tvTranslated;
        View translationDivider;
        LinearLayout replyQuote;
        TextView tvRepliedSender, tvRepliedText;

        public ReceivedTextHolder(View v) {
            super(v);
            tvMessage        = v.findViewById(R.id.tvMessage);
            tvTime           = v.findViewById(R.id.tvTime);
            replyQuote       = v.findViewById(R.id.replyQuote);
            tvRepliedSender  = v.findViewById(R.id.tvRepliedSender);
            tvRepliedText    = v.findViewById(R.id.tvRepliedText);
            tvTranslateChip  = v.findViewById(R.id.tvTranslateChip);
            translationDivider = v.findViewById(R.id.translationDivider);
            tvTranslatedLabel  = v.findViewById(R.id.tvTranslatedLabel);
            tvTranslated       = v.findViewById(R.id.tvTranslated);
        }
    }

    public static class SentImageHolder extends RecyclerView.ViewHolder {
        /**
         * ivSeen is set on every bind of a sent image, so item_image_list_sender must contain it.
         */
        ImageView ivImage, ivSeen;
        TextView tvTime, tvCaption;
        LinearLayout replyQuote;
        TextView tvRepliedSender, tvRepliedText;

        public SentImageHolder(View v) {
            super(v);
            ivImage         = v.findViewById(R.id.ivImage);
            tvTime          = v.findViewById(R.id.tvTime);
            ivSeen          = v.findViewById(R.id.ivSeen);
            tvCaption       = v.findViewById(R.id.tvCaption);
            replyQuote      = v.findViewById(R.id.replyQuote);
            tvRepliedSender = v.findViewById(R.id.tvRepliedSender);
            tvRepliedText   = v.findViewById(R.id.tvRepliedText);
        }
    }

    public static class ReceivedImageHolder extends RecyclerView.ViewHolder {
        /**
         * Has no seen tick, unlike SentImageHolder; otherwise it is bound the same way.
         */
        ImageView ivImage;
        TextView tvTime, tvCaption;
        LinearLayout replyQuote;
        TextView tvRepliedSender, tvRepliedText;

        public ReceivedImageHolder(View v) {
            super(v);
            ivImage         = v.findViewById(R.id.ivImage);
            tvTime          = v.findViewById(R.id.tvTime);
            tvCaption       = v.findViewById(R.id.tvCaption);
            replyQuote      = v.findViewById(R.id.replyQuote);
            tvRepliedSender = v.findViewById(R.id.tvRepliedSender);
            tvRepliedText   = v.findViewById(R.id.tvRepliedText);
        }
    }

    public static class CallHistoryHolder extends RecyclerView.ViewHolder {
        /**
         * callIconBg and btnCallBack may be null, and bindCallHistory checks them. The remaining
         * views are used directly.
         */
        View callIconBg;
        ImageView ivCallIcon;
        TextView tvCallTitle, tvCallSubtitle, tvCallTime;
        View btnCallBack;

        public CallHistoryHolder(View v) {
            super(v);
            callIconBg      = v.findViewById(R.id.callIconBg);
            ivCallIcon      = v.findViewById(R.id.ivCallIcon);
            tvCallTitle     = v.findViewById(R.id.tvCallTitle);
            tvCallSubtitle  = v.findViewById(R.id.tvCallSubtitle);
            tvCallTime      = v.findViewById(R.id.tvCallTime);
            btnCallBack     = v.findViewById(R.id.btnCallBack);
        }
    }
}
