/*
 * Runs the in-call chat on the main thread. Typed text becomes a local bubble first and is then
 * sent, or queued while not connected. Incoming texts, reactions and typing state arrive through
 * the public on-methods and update the feed, the burst and the typing line. Transport results may
 * come on any thread, so each one is posted through the main-thread handler before it touches
 * views or state. The connected flag gates all sending: onCallConnected raises it, and clear drops
 * it and cancels every posted task so nothing from one call reaches the next.
 */
package com.norritec.meet.call.people.livechat.webrtc;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.norritec.meet.call.people.livechat.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Text chat, typing state and emoji reactions during a call. The views are the screen's; messages
 * go out through the {@link Transport} the screen gives (the call page's data channel, or nothing
 * for the pre-recorded call). Texts typed before the channel is open wait in a queue until
 * {@link #flushPendingTextQueue()}.
 *
 * <p>Views by position: the message feed, the reaction burst, the typing line, the chat panel,
 * the quick-reply tray shown with the panel, the row of emoji buttons and the button that opens
 * the panel (both shown while the call is connected), and the host that is lifted above the
 * keyboard. The input, send and close buttons, overlay, unread dot, smart replies and scroll view
 * are found in the screen by id and are optional.
 */
public class InCallChatController {

    /** Sends over the call; the callback may come on any thread. */
    public interface Transport {
        void sendText(@NonNull String text, @NonNull ResultCallback callback);

        void sendEmoji(@NonNull String emoji, @NonNull ResultCallback callback);

        void sendTyping(boolean typing, @NonNull ResultCallback callback);
    }

    public interface ResultCallback {
        void onResult(boolean success);
    }

    /**
     * The feed keeps at most 60 bubbles: adding the 61st removes the oldest, so the count stays at
     * 60.
     */
    private static final int MAX_BUBBLES = 60;
    /**
     * Delay before burstHide is posted to run, and also the delay before the follow-up step after
     * a failed resend.
     */
    private static final long BURST_MS = 1600L;
    /**
     * Longest time the typing line stays up after a typing=true that gets no follow-up.
     */
    private static final long REMOTE_TYPING_MS = 6000L;

    private final Activity activity;
    private final LinearLayout feed;
    private final TextView burstView;
    private final TextView typingView;
    private final View panel;
    private final View tray;
    private final LinearLayout emojiRow;
    private final View openButton;
    private final View host;
    private final Transport transport;
    /**
     * Main-looper handler that carries every delayed hide and every transport result; clear
     * removes all of its pending tasks at once.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * These views are looked up by id and may be null; every use checks for null, so the other
     * chat features do not depend on them.
     */
    @Nullable private final EditText input;
    @Nullable private final View sendButton;
    @Nullable private final View closeButton;
    @Nullable private final View overlay;
    @Nullable private final View unreadDot;
    @Nullable private final LinearLayout smartReplies;
    @Nullable private final ScrollView scroll;

    /**
     * Holds texts written while not connected, plus texts that failed while connected, in the
     * order they were added.
     */
    private final List<String> pendingTexts = new ArrayList<>();
    @Nullable private Runnable chromeKeepVisible;
    /**
     * Set by onCallConnected and cleared by clear. While it is false, texts are queued, reactions
     * and typing state are not sent, and send stays disabled.
     */
    private boolean connected;
    /**
     * Incoming texts count as unread only while this is false.
     */
    private boolean panelOpen;
    /**
     * Last typing state sent, so that only changes go out. Both clear and onLoadResult on failure
     * reset it to false.
     */
    private boolean localTyping;
    private int unread;

    private final Runnable burstHide;
    private final Runnable remoteTypingTimeout;

    public InCallChatController(@NonNull Activity activity, @NonNull LinearLayout feed,
                                @NonNull TextView burstView, @NonNull TextView typingView,
                                @NonNull View panel, @NonNull View tray,
                                @NonNull LinearLayout emojiRow, @NonNull View openButton,
                                @NonNull View host, @NonNull Transport transport) {
        this.activity = activity;
        this.feed = feed;
        this.burstView = burstView;
        this.typingView = typingView;
        this.panel = panel;
        this.tray = tray;
        this.emojiRow = emojiRow;
        this.openButton = openButton;
        this.host = host;
        this.transport = transport;
        this.input = activity.findViewById(R.id.inCallChatInput);
        this.sendButton = activity.findViewById(R.id.inCallChatSend);
        this.closeButton = activity.findViewById(R.id.btnCloseMessages);
        this.overlay = activity.findViewById(R.id.inCallChatOverlay);
        this.unreadDot = activity.findViewById(R.id.chatUnreadDot);
        this.smartReplies = activity.findViewById(R.id.inCallSmartReplyChips);
        this.scroll = activity.findViewById(R.id.inCallChatScroll);
        this.burstHide = new ViewRunnable(burstView, 1);
        this.remoteTypingTimeout = new ChatStepRunnable(this, 5);

        openButton.setOnClickListener(new ChatClickListener(this, 0));
        if (input != null) {
            input.setOnClickListener(new ChatClickListener(this, 0));
            // Emptiness is judged on the trimmed text, so whitespace alone keeps send disabled and
            // counts as not typing.
            input.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    onInputChanged(s.toString().trim().isEmpty());
                }
            });
        }
        if (sendButton != null) {
            sendButton.setOnClickListener(new ChatClickListener(this, 1));
        }
        if (closeButton != null) {
            closeButton.setOnClickListener(new ChatClickListener(this, 2));
        }
        if (overlay != null) {
            overlay.setOnClickListener(new ChatClickListener(this, 3));
        }
        // Each TextView child's text at setup becomes the emoji it sends, and later text changes
        // do not alter it. Children that are not TextViews get no listener.
        for (int i = 0; i < emojiRow.getChildCount(); i++) {
            View child = emojiRow.getChildAt(i);
            if (child instanceof TextView) {
                String emoji = String.valueOf(((TextView) child).getText());
                child.setOnClickListener(v -> sendReaction(emoji));
            }
        }
        // Each chip's text is captured at setup and handed to its listener.
        if (smartReplies != null) {
            for (int i = 0; i < smartReplies.getChildCount(); i++) {
                View child = smartReplies.getChildAt(i);
                if (child instanceof TextView) {
                    child.setOnClickListener(new DialogClickListener2(0, this,
                            String.valueOf(((TextView) child).getText())));
                }
            }
        }
        ViewCompat.setOnApplyWindowInsetsListener(host, new ChatInsetsCallback(this));
        // Starts with send disabled, every transient view hidden, and the unread dot matched to a
        // zero count.
        applySendEnabled(this, false);
        hideView(burstView);
        hideView(typingView);
        hideView(panel);
        hideView(tray);
        if (overlay != null) {
            hideView(overlay);
        }
        updateUnreadBadge(this);
    }

    /** While false (before the call connects) the emoji row and the open button stay hidden. */
    public void setPersistentTray(boolean persistent) {
        int visibility = persistent ? View.VISIBLE : View.GONE;
        emojiRow.setVisibility(visibility);
        openButton.setVisibility(visibility);
        // Hiding the tray also closes an open panel and its keyboard, so no panel is left open
        // without its open button.
        if (!persistent) {
            dismissPanel(this);
        }
    }

    /** Run on every chat action so the screen's auto-hidden controls stay up. */
    public void setChromeKeepVisible(@Nullable Runnable keepVisible) {
        chromeKeepVisible = keepVisible;
    }

    public void onCallConnected() {
        connected = true;
        // Send is enabled at once if there is no input view, or if the input already holds
        // non-blank text typed before connecting.
        applySendEnabled(this, input == null || !input.getText().toString().trim().isEmpty());
    }

    /** Ends the chat of one call: messages, queue, typing and panel are reset. */
    public void clear() {
        connected = false;
        localTyping = false;
        pendingTexts.clear();
        // Removing every callback and message cancels pending burst hides, the typing timeout and
        // any posted send results, so none of them acts after the reset.
        handler.removeCallbacksAndMessages(null);
        feed.removeAllViews();
        unread = 0;
        updateUnreadBadge(this);
        hideTypingIndicator(this);
        hideView(burstView);
        hideKeyboard(this);
        // Clearing the input fires the text watcher. Because connected and localTyping are already
        // false, this only disables send and sends no typing state.
        clearInput(this);
        collapsePanel(this);
    }

    /** The channel is open: queued texts go out, in order. */
    public void flushPendingTextQueue() {
        if (pendingTexts.isEmpty()) {
            return;
        }
        // The queue is copied and emptied before sending, so texts that fail and are queued again
        // land in the fresh list and are not sent twice here. No bubble is added, because each
        // text got one when it was written.
        List<String> queued = new ArrayList<>(pendingTexts);
        pendingTexts.clear();
        for (String text : queued) {
            transport.sendText(text, new ChatResultCallback(this, text, 1));
        }
    }

    public void onMessageReceived(@Nullable String text) {
        if (text == null || text.trim().isEmpty()) {
            return;
        }
        // A message from the partner also means they stopped typing, so the typing line and its
        // timeout are cleared.
        hideTypingIndicator(this);
        appendIncomingMessage(this, text);
        // For example, two messages while the panel is closed give unread 2 and show the dot;
        // expandPanel resets the count to 0.
        if (!panelOpen) {
            unread++;
            updateUnreadBadge(this);
        }
        keepChromeVisible();
    }

    public void onReactionReceived(@Nullable String emoji) {
        if (emoji == null || emoji.trim().isEmpty()) {
            return;
        }
        showBurst(emoji);
        keepChromeVisible();
    }

    public void onRemoteTyping(boolean typing) {
        // The earlier timeout is dropped first, so each typing=true restarts the 6000 ms window
        // instead of stacking another one.
        handler.removeCallbacks(remoteTypingTimeout);
        if (typing) {
            showTypingIndicator(this);
            // A lost "stopped typing" must not leave the line up for the rest of the call.
            handler.postDelayed(remoteTypingTimeout, REMOTE_TYPING_MS);
        } else {
            hideTypingIndicator(this);
        }
    }

    // ---- sending ----

    private void sendCurrentInput() {
        if (input == null) {
            return;
        }
        // Trimmed text is sent, so surrounding spaces never go out. Clearing the input before
        // sending makes the watcher report not typing, and if connected that sends typing=false.
        String text = input.getText().toString().trim();
        if (text.isEmpty()) {
            return;
        }
        clearInput(this);
        sendText(text);
    }

    private void sendText(@NonNull String text) {
        // The bubble appears at once even when offline, so a queued text shows in the feed before
        // it is actually sent.
        appendOutgoingMessage(this, text);
        keepChromeVisible();
        if (!connected) {
            pendingTexts.add(text);
            return;
        }
        transport.sendText(text, new ChatResultCallback(this, text, 0));
    }

    private void sendReaction(@NonNull String emoji) {
        keepChromeVisible();
        // Reactions are not queued: one tapped before connecting is dropped, though the screen
        // controls are still kept visible.
        if (!connected) {
            return;
        }
        transport.sendEmoji(emoji, new ChatResultCallback(this, emoji, 2));
    }

    private void onInputChanged(boolean empty) {
        applySendEnabled(this, connected && !empty);
        setLocalTyping(!empty);
        keepChromeVisible();
    }

    private void setLocalTyping(boolean typing) {
        // While disconnected, localTyping is left unchanged, so the first change after connecting
        // is still sent.
        if (typing == localTyping || !connected) {
            return;
        }
        localTyping = typing;
        transport.sendTyping(typing, new ChatInsetsCallback(this));
    }

    private void keepChromeVisible() {
        if (chromeKeepVisible != null) {
            chromeKeepVisible.run();
        }
    }

    private void showBurst(@NonNull String emoji) {
        // The pending burstHide is cancelled and posted again, so rapid reactions restart the 1600
        // ms wait from the newest one.
        handler.removeCallbacks(burstHide);
        burstView.setText(emoji);
        showView(burstView);
        handler.postDelayed(burstHide, BURST_MS);
    }

    private void addBubble(@NonNull String text, boolean outgoing) {
        // The bubble is inflated with the feed as parent but not attached. It is then added with
        // its own params, whose gravity puts own texts at END and the partner's at START.
        TextView bubble = (TextView) LayoutInflater.from(activity)
                .inflate(R.layout.item_in_call_bubble, feed, false);
        bubble.setText(text);
        bubble.setBackgroundResource(outgoing ? R.drawable.calls_bubble_out : R.drawable.calls_bubble_in);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.gravity = outgoing ? Gravity.END : Gravity.START;
        feed.addView(bubble, params);
        while (feed.getChildCount() > MAX_BUBBLES) {
            feed.removeViewAt(0);
        }
        handler.post(new ChatStepRunnable(this, 0));
    }

    // ---- entry points of the helper classes ----

    static void onInputClick(InCallChatController c, View view) {
        expandPanel(c);
        focusInput(c);
        showKeyboard(c);
    }

    static void onSendClick(InCallChatController c, View view) {
        c.sendCurrentInput();
    }

    static void onCloseClick(InCallChatController c, View view) {
        dismissPanel(c);
    }

    static void onOverlayClick(InCallChatController c, View view) {
        dismissPanel(c);
    }

    static void onQuickReplyClick(InCallChatController c, String text, View view) {
        c.sendText(text);
    }

    static WindowInsetsCompat onApplyInsets(InCallChatController c, View view, WindowInsetsCompat insets) {
        // The keyboard height becomes the bottom padding. For example, an IME inset of 800 px
        // gives padding 800 and a visible flag of true, while a closed keyboard gives 0 and resets
        // the padding.
        int imeBottom = insets.getInsets(WindowInsetsCompat.Type.ime()).bottom;
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), imeBottom);
        c.handler.post(new ChatFlagRunnable(c, imeBottom > 0, 0));
        // The same insets are returned, so they are passed on unchanged.
        return insets;
    }

    /** Result of sending the typing state; a failed send is tried again on the next change. */
    static void onLoadResult(InCallChatController c, boolean success) {
        // Resetting to false on the main thread makes the next keystroke send typing=true again
        // after a failed send.
        if (!success) {
            c.handler.post(() -> c.localTyping = false);
        }
    }

    /**
     * These three results are posted to the handler because transport callbacks may arrive on any
     * thread.
     */
    static void onSendComplete(InCallChatController c, String text, boolean success) {
        c.handler.post(new ChatActionRunnable(c, success, text, 0));
    }

    static void onRetryComplete(InCallChatController c, String text, boolean success) {
        c.handler.post(new ChatActionRunnable(c, success, text, 1));
    }

    static void onRemoteComplete(InCallChatController c, String text, boolean success) {
        c.handler.post(new ChatActionRunnable(c, success, text, 2));
    }

    /** A text that did not go out waits for the channel to open. */
    static void deliverSendResult(InCallChatController c, String text, boolean success) {
        // Failures while disconnected are not queued here. A requeued text gets no second bubble
        // and waits for the next flushPendingTextQueue call.
        if (!success && c.connected) {
            c.pendingTexts.add(text);
        }
    }

    static void deliverRetryResult(InCallChatController c, String text, boolean success) {
        // The not-sent notice reuses the typing line, and a follow-up step is posted after
        // BURST_MS.
        if (!success && c.connected) {
            c.typingView.setText(R.string.calls_chat_not_sent);
            showView(c.typingView);
            c.handler.postDelayed(new ChatStepRunnable(c, 5), BURST_MS);
        }
    }

    /** An emoji that reached the partner flashes here too. */
    static void deliverRemoteResult(InCallChatController c, String emoji, boolean success) {
        if (success) {
            c.showBurst(emoji);
        }
    }

    static void appendIncomingMessage(InCallChatController c, String text) {
        c.addBubble(text, false);
    }

    static void appendOutgoingMessage(InCallChatController c, String text) {
        c.addBubble(text, true);
    }

    static void applyKeyboardVisible(InCallChatController c, boolean visible) {
        // Opening the keyboard keeps the controls visible and scrolls to the newest bubble;
        // closing it changes nothing here.
        if (visible) {
            c.keepChromeVisible();
            scrollToBottom(c);
        }
    }

    static void applySendEnabled(InCallChatController c, boolean enabled) {
        if (c.sendButton != null) {
            c.sendButton.setEnabled(enabled);
            // Send is dimmed to 40% opacity while disabled.
            c.sendButton.setAlpha(enabled ? 1f : 0.4f);
        }
    }

    static void scrollToBottom(InCallChatController c) {
        if (c.scroll != null) {
            c.scroll.fullScroll(View.FOCUS_DOWN);
        }
    }

    static void hideKeyboard(InCallChatController c) {
        if (c.input == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) c.activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // A missing input method service is tolerated, and the input loses focus either way.
        if (imm != null) {
            imm.hideSoftInputFromWindow(c.input.getWindowToken(), 0);
        }
        c.input.clearFocus();
    }

    static void showKeyboard(InCallChatController c) {
        if (c.input == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) c.activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(c.input, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    static void refreshMessages(InCallChatController c) {
        c.feed.requestLayout();
        scrollToBottom(c);
    }

    static void clearInput(InCallChatController c) {
        if (c.input != null) {
            c.input.setText("");
        }
    }

    static void hideTypingIndicator(InCallChatController c) {
        c.handler.removeCallbacks(c.remoteTypingTimeout);
        hideView(c.typingView);
    }

    static void showTypingIndicator(InCallChatController c) {
        c.typingView.setText(R.string.calls_chat_typing);
        showView(c.typingView);
    }

    static void expandPanel(InCallChatController c) {
        // Opening the panel marks every message as read and scrolls to the newest one.
        c.panelOpen = true;
        showView(c.panel);
        showView(c.tray);
        if (c.overlay != null) {
            showView(c.overlay);
        }
        c.unread = 0;
        updateUnreadBadge(c);
        refreshMessages(c);
        c.keepChromeVisible();
    }

    static void collapsePanel(InCallChatController c) {
        // The unread count and keyboard are left as they are; dismissPanel is the path that also
        // hides the keyboard.
        c.panelOpen = false;
        hideView(c.panel);
        hideView(c.tray);
        if (c.overlay != null) {
            hideView(c.overlay);
        }
    }

    static void updateUnreadBadge(InCallChatController c) {
        if (c.unreadDot != null) {
            c.unreadDot.setVisibility(c.unread > 0 ? View.VISIBLE : View.GONE);
        }
    }

    static void focusInput(InCallChatController c) {
        if (c.input != null) {
            c.input.requestFocus();
        }
    }

    static void dismissPanel(InCallChatController c) {
        hideKeyboard(c);
        collapsePanel(c);
    }

    static void showView(View view) {
        view.setVisibility(View.VISIBLE);
    }

    static void hideView(View view) {
        view.setVisibility(View.GONE);
    }
}
