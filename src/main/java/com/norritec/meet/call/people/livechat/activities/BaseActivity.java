/*
 * attachBaseContext wraps the context in the saved language and remembers it. onResume compares
 * that language with the saved one and recreates the screen on a change. Otherwise it queues the
 * start of the incoming-call watcher and posts a dispatcher to the decor view; onPause drops the
 * queued work and stops the watcher. Content padding comes from a window-insets listener
 * re-attached at each setContentView, with the bottom padding routed through an overridable hook.
 * Headers opt in to status bar padding separately. Subclasses change behaviour only by overriding
 * the boolean and padding hooks.
 */
package com.norritec.meet.call.people.livechat.activities;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import com.norritec.meet.call.people.livechat.incommingcall.IncomingCallWatcher;
import com.norritec.meet.call.people.livechat.languages.LocaleHelper;
import com.norritec.meet.call.people.livechat.languages.SharedPrefManager;

/**
 * Base of the app's screens: draws edge to edge, colours the system bar icons as each screen
 * asks, and keeps content clear of the navigation bar. While a screen is in front it rings the
 * user's incoming direct calls, unless it says it must not be interrupted. Its resources resolve
 * in the language saved on the language screen; a screen shown again after the language changed
 * is recreated in the new one.
 */
public class BaseActivity extends AppCompatActivity {
    /**
     * Started only through pendingTask and stopped in every onPause, so it runs only between
     * resume and pause.
     */
    private final IncomingCallWatcher incomingCallWatcher = new IncomingCallWatcher();
    /** Work held until the screen is in front and its first frame is drawn. */
    private Runnable pendingTask;
    /**
     * Created lazily by setProgressVisible on the first show and kept, shown or hidden, for the
     * screen's life.
     */
    private ProgressBar progressOverlay;
    /** The language this screen's resources resolve in. */
    private String language;

    /** Dark status bar icons, for screens with a light header. */
    public boolean useLightStatusBarAppearance() {
        // Read once in onCreate, so a later change in the answer is never applied.
        return true;
    }

    /** Dark navigation bar icons, for screens with a light bottom. */
    public boolean useLightNavigationBarAppearance() {
        return true;
    }

    /** Whether this screen may be interrupted by an incoming direct call. */
    public boolean shouldListenForCalls() {
        return true;
    }

    /** Bottom padding that keeps content above a navigation bar of the given height. */
    public int navigationBarContentBottomPadding(int bottomInset) {
        // The default keeps content exactly clear of the bar. A subclass can return more or less,
        // for example 0 to draw its own bottom under the bar.
        return bottomInset;
    }

    @Override
    protected void attachBaseContext(Context base) {
        // Read from the base context before this activity's resources exist, and kept so onResume
        // can tell when the saved language has since changed.
        language = SharedPrefManager.getLanguage(base);
        super.attachBaseContext(LocaleHelper.setLocale(base, language));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Edge to edge: the window stops insetting content for the system bars, so the insets
        // listeners below must pad it instead.
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
        WindowInsetsControllerCompat controller =
                WindowCompat.getInsetsController(getWindow(), getWindow().getDecorView());
        // true asks for dark icons suited to a light bar.
        controller.setAppearanceLightStatusBars(useLightStatusBarAppearance());
        controller.setAppearanceLightNavigationBars(useLightNavigationBarAppearance());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A language picked on another screen while this one was behind takes effect here.
        // recreate rebuilds the activity, and attachBaseContext then reads the new language.
        if (!language.equals(SharedPrefManager.getLanguage(this))) {
            recreate();
            // Returning here skips queuing the call watcher on an instance that is about to be
            // replaced.
            return;
        }
        pendingTask = () -> incomingCallWatcher.start(this);
        // Posted to the decor view so the dispatch runs later on the main thread, not inside
        // onResume itself.
        getWindow().getDecorView().post(new DispatchingRunnable(this, 3));
    }

    @Override
    protected void onPause() {
        // Cleared before stopping, so a runnable posted in onResume that arrives after the pause
        // finds nothing to run and cannot restart the watcher.
        pendingTask = null;
        incomingCallWatcher.stop();
        super.onPause();
    }

    /** Runs the held work once, if the screen is still in front. */
    public static void runPendingTask(BaseActivity activity) {
        // The task is read and then cleared, so two calls run it at most once, and a task cleared
        // by onPause never runs.
        Runnable task = activity.pendingTask;
        activity.pendingTask = null;
        // A finishing activity skips the task even if it is still resumed.
        if (task != null && !activity.isFinishing()) {
            task.run();
        }
    }

    /** Shows or hides a progress spinner over the screen's content. */
    public static void setProgressVisible(BaseActivity activity, boolean visible) {
        // Hiding before the spinner exists does nothing; the view is built only when first shown.
        if (activity.progressOverlay == null) {
            if (!visible) {
                return;
            }
            activity.progressOverlay = new ProgressBar(activity);
            FrameLayout content = activity.findViewById(android.R.id.content);
            // Added last to the content frame, so it draws over the screen's own views, centred at
            // its natural size.
            content.addView(activity.progressOverlay, new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        }
        // GONE rather than INVISIBLE, so a hidden spinner takes no layout space.
        activity.progressOverlay.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Each content change re-attaches the insets listener to android.R.id.content, replacing
        // any earlier one.
        listenForNavigationBarInsets();
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        listenForNavigationBarInsets();
    }

    private void listenForNavigationBarInsets() {
        View content = findViewById(android.R.id.content);
        ViewCompat.setOnApplyWindowInsetsListener(content, new ActivityCallbackListener(this, 0));
        // Asks for a fresh inset pass so padding is applied now, even if the window dispatched
        // insets before this listener was set.
        ViewCompat.requestApplyInsets(content);
    }

    /**
     * Pads a view for the navigation bar. Left and right follow the bar's side insets, top is
     * always 0, and bottom goes through navigationBarContentBottomPadding. For example, a 48 px
     * bottom bar with no side bars gives padding (0, 0, 0, 48) by default. Any padding the view
     * had before is replaced. The insets are returned unconsumed, so child views still receive
     * them.
     */
    public static WindowInsetsCompat applyWindowInsets(BaseActivity activity, View view, WindowInsetsCompat insets) {
        Insets bars = insets.getInsets(WindowInsetsCompat.Type.navigationBars());
        view.setPadding(bars.left, 0, bars.right, activity.navigationBarContentBottomPadding(bars.bottom));
        return insets;
    }

    /** Pads a screen's header below the status bar, on top of its own padding. */
    public void applyHeaderStatusBarPadding(View header) {
        if (header == null) {
            return;
        }
        // The header's own top padding is captured once, so repeated inset passes do not stack.
        // With 16 px of its own padding and a 63 px status bar, the header gets 79 px every time,
        // not 79 and then 142.
        final int paddingTop = header.getPaddingTop();
        ViewCompat.setOnApplyWindowInsetsListener(header, (view, insets) -> {
            int statusBar = insets.getInsets(WindowInsetsCompat.Type.statusBars()).top;
            view.setPadding(view.getPaddingLeft(), paddingTop + statusBar, view.getPaddingRight(), view.getPaddingBottom());
            return insets;
        });
        ViewCompat.requestApplyInsets(header);
    }
}
