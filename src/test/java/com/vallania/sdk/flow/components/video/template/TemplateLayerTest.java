/*
 * Inflates two video template layers from their own portrait layouts and binds each one directly,
 * with no flow or activity involved. The first test binds a filled CtaConfig, reads the text back
 * to check how rating and counts are formatted, and checks the layout chosen for landscape. The
 * second binds an empty CtaConfig and checks that the layer loads opened URLs into its own
 * WebView.
 */
package com.vallania.sdk.flow.components.video.template;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.res.Configuration;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.vallania.sdk.ResourceIds;
import com.vallania.sdk.flow.components.FullscreenContainerInitConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TemplateLayerTest {

    @Test
    public void template1207ShowsTheAppsCallToAction() {
        Application app = RuntimeEnvironment.getApplication();
        Template1207Layer layer = new Template1207Layer();
        // getLayout picks a layout resource by orientation; a null parent is enough because only
        // view lookups and text are checked.
        View root = LayoutInflater.from(app).inflate(layer.getLayout(Configuration.ORIENTATION_PORTRAIT), null);
        FullscreenContainerInitConfig.CtaConfig cta = new FullscreenContainerInitConfig.CtaConfig();
        cta.title = "Puzzle Land";
        cta.ctaText = "Play";
        cta.rating = 4.5f;
        // Worked values: rating 4.5f is shown as "4.5", and downloadCount 1000 as "1000+", both on
        // its own and inside the subtitle sentence.
        cta.downloadCount = 1000;
        cta.reviewCount = 20;

        layer.bind(root, cta, null);

        assertEquals("Puzzle Land", ((TextView) root.findViewById(ResourceIds.id.title)).getText().toString());
        assertEquals("Play", ((TextView) root.findViewById(ResourceIds.id.cta_button)).getText().toString());
        assertEquals("4.5", ((TextView) root.findViewById(ResourceIds.id.tvAppRating)).getText().toString());
        assertEquals("1000+", ((TextView) root.findViewById(ResourceIds.id.tvDownloadCount)).getText().toString());
        assertEquals("1000+ users downloaded", ((TextView) root.findViewById(ResourceIds.id.app_subtitle)).getText().toString());
        // Landscape maps to a separate layout resource, so one layer class covers both
        // orientations.
        assertEquals(ResourceIds.layout.layout_zm_template_1207_landscape, layer.getLayout(Configuration.ORIENTATION_LANDSCAPE));
    }

    @Test
    public void template1210OpensClickPagesInItsWebView() {
        Application app = RuntimeEnvironment.getApplication();
        Template1210Layer layer = new Template1210Layer();
        View root = LayoutInflater.from(app).inflate(layer.getLayout(Configuration.ORIENTATION_PORTRAIT), null);
        // An empty CtaConfig is enough here because only the WebView is used.
        layer.bind(root, new FullscreenContainerInitConfig.CtaConfig(), null);

        // The layer acts as its own host, so open() calls come back to the layer itself.
        assertEquals(layer, layer.getHost());
        layer.open("https://shop.example/item");
        // Robolectric's WebView shadow records the last loaded URL, which shows the page went to
        // the zm_wb view of the bound root.
        assertEquals("https://shop.example/item",
                org.robolectric.Shadows.shadowOf((android.webkit.WebView) root.findViewById(ResourceIds.id.zm_wb)).getLastLoadedUrl());
    }
}
