/*
 * Starts the app as a phone does and walks a guest from the splash to the paywall. It checks that
 * the manifest's Application class is in use, resolves the launcher intent, waits for the terms
 * area, ticks the box, agrees, and opens the paywall the splash asked for. Native graphics mode
 * and a fixed 360x760 dp xhdpi screen let save() draw real pixels at a set size at each step.
 * online() and save() are package-level helpers; SplashRoutingTest also calls online().
 */
package com.norritec.meet.call.people.livechat.splashandnetwork;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.norritec.meet.call.people.livechat.AppApplication;
import com.norritec.meet.call.people.livechat.PurchaseActivity;
import com.norritec.meet.call.people.livechat.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;

/**
 * The app's start, as a phone runs it: the Application and the launcher activity from the
 * manifest. Each screen reached is saved as a PNG under target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
public class StartAppTest {

    @Test
    public void aGuestAgreesOnTheSplashAndMeetsThePaywall() throws IOException {
        // Proves the manifest's application class was instantiated, so its start-up ran before the
        // splash.
        assertTrue(RuntimeEnvironment.getApplication() instanceof AppApplication);
        online();
        // getLaunchIntentForPackage resolves the MAIN/LAUNCHER entry in the manifest and returns
        // null when there is none, which the next line rules out.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        assertNotNull(launch);
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class, launch).setup().get();
        assertEquals("Version 1.7.3", ((TextView) splash.findViewById(R.id.versionText)).getText().toString());
        save(splash, "01-splash");

        // Four seconds of clock let the splash's delayed step reveal the terms area.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals(View.VISIBLE, splash.findViewById(R.id.agree_layout).getVisibility());
        save(splash, "02-splash-terms");

        ((CheckBox) splash.findViewById(R.id.checkTwo)).setChecked(true);
        // Agreeing with checkTwo ticked; SplashRoutingTest shows the same click with it unticked
        // opens a terms sheet instead.
        splash.findViewById(R.id.agree).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));

        Intent next = shadowOf(splash).getNextStartedActivity();
        // Compared by class name as a string, so no class is loaded from the intent.
        assertEquals(PurchaseActivity.class.getName(), next.getComponent().getClassName());
        Activity paywall = Robolectric.buildActivity(PurchaseActivity.class, next).setup().get();
        // Runs what the paywall posted during setup so the screenshot shows its settled state.
        shadowOf(Looper.getMainLooper()).idle();
        save(paywall, "03-paywall");
    }

    /** The device has a network that reaches the internet. */
    static void online() {
        ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        // Capabilities holding only NET_CAPABILITY_INTERNET, attached to whatever network the
        // shadow reports as active, are what the splash reads as being online.
        NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
    }

    /** Draws the activity's window into target/screens/NAME.png. */
    static void save(Activity activity, String name) throws IOException {
        View root = activity.getWindow().getDecorView();
        // Size comes from the qualifiers: at xhdpi, 2 px per dp, the window is about 720 by 1520
        // px; createBitmap throws if the decor view has not been laid out and is 0 wide or high.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // Relative path, so the folder lands under the working directory of the test run; mkdirs
        // is harmless when it already exists.
        File dir = new File("target/screens");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            // PNG is lossless, so the quality value 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
