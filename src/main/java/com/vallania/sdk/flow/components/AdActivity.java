/*
 * On create, the activity builds a bare frame layout that serves as both root and content
 * container. It installs the bottom-insets applier, which is active while the immersive setting is
 * 1. It then registers itself in AdActivityRegistry by its broadcast id and records that id as the
 * latest one. Every lifecycle callback broadcasts under that id. Pause, stop and destroy broadcast
 * before calling super, while create, start and resume broadcast after it.
 */
package com.vallania.sdk.flow.components;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import com.vallania.sdk.base.common.BaseBroadcastReceiver;
import com.vallania.sdk.base.common.setting.AppSettingHolder;

import java.util.concurrent.ConcurrentHashMap;

/**
 * The activity a full-screen ad shows in. It registers under the broadcast id its show gave it
 * and broadcasts its lifecycle to the components of that show; a back press goes to the
 * component showing in it first.
 */
public class AdActivity extends Activity {
    /**
     * -1 when the intent carries no id. The activity then registers and broadcasts under -1.
     */
    public long broadcastId = -1L;
    public FrameLayout rootLayout;
    /** Where the showing component puts its views: the root layout. */
    public FrameLayout contentContainer;
    public View rootView;
    /** Set until the show asked the root to apply the window insets once (immersive templates). */
    public volatile boolean pendingInsetsApply = true;
    /** The component showing in this activity, told of back presses and configuration changes. */
    public AdActivityLifecycleReceiver.Listener lifecycleListener;
    /**
     * Takes precedence over lifecycleListener when a back press is handled.
     */
    public AdActivityLifecycleReceiver.Listener viewComponent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        broadcastId = getIntent().getLongExtra("broadcastIdentifier", -1L);
        rootLayout = new FrameLayout(this);
        setContentView(rootLayout);
        rootView = rootLayout;
        contentContainer = rootLayout;
        // A lambda is passed rather than a value, so the immersive setting is read when the
        // applier asks, not fixed at creation.
        RootBottomInsetsApplier.install(rootLayout, () -> AppSettingHolder.instance.settings.immersiveSwitch == 1);
        AdActivityRegistry.activities.put(broadcastId, this);
        AdActivityRegistry.lastId = broadcastId;
        broadcast(AdActivityLifecycleReceiver.ACTION_CREATE, null);
    }

    @Override
    protected void onStart() {
        super.onStart();
        broadcast(AdActivityLifecycleReceiver.ACTION_START, null);
    }

    @Override
    protected void onResume() {
        super.onResume();
        broadcast(AdActivityLifecycleReceiver.ACTION_RESUME, null);
    }

    @Override
    protected void onPause() {
        broadcast(AdActivityLifecycleReceiver.ACTION_PAUSE, null);
        super.onPause();
    }

    @Override
    protected void onStop() {
        broadcast(AdActivityLifecycleReceiver.ACTION_STOP, null);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // The two-argument remove unregisters only while the entry still maps to this activity, so
        // a newer activity under the same id stays registered.
        AdActivityRegistry.activities.remove(broadcastId, this);
        broadcast(AdActivityLifecycleReceiver.ACTION_DESTROY, null);
        // Cleared after the destroy broadcast, so components can still react to it first.
        lifecycleListener = null;
        viewComponent = null;
        super.onDestroy();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        ConcurrentHashMap<String, Object> extras = new ConcurrentHashMap<>();
        extras.put("ad_activity_configuration", newConfig);
        broadcast(AdActivityLifecycleReceiver.ACTION_CONFIGURATION, extras);
    }

    @Override
    public void onBackPressed() {
        // A component that returns true consumes the press. Otherwise, or when there is no
        // component, the default back handling runs.
        AdActivityLifecycleReceiver.Listener component = viewComponent != null ? viewComponent : lifecycleListener;
        if (component != null && component.onBackPressed()) {
            return;
        }
        super.onBackPressed();
    }

    public void broadcast(String action, ConcurrentHashMap<String, Object> extras) {
        BaseBroadcastReceiver.sendAdBroadcast(this, broadcastId, action, extras);
    }
}
