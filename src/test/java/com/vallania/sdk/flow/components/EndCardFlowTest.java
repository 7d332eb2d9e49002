/*
 * Runs the end-card part of an ad flow under Robolectric, from the post-video router to a
 * clickable end card. A JSON flow config with two scenes, a stub "clicks" API provider that
 * records method names, the registered components and a real AdActivity are all wired into one
 * FlowContext before the router scene starts. The test waits for the context flag isEndcardShown
 * and checks the end card's text and presenter wiring. It then clicks the call to action and
 * advances the main looper five seconds so the close button appears. AdFlowConfig and ApiRegistry
 * are global singletons, so teardown clears what the test put there.
 */
package com.vallania.sdk.flow.components;

import static com.vallania.sdk.base.common.VallaniaSdkTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.vallania.sdk.ResourceIds;
import com.vallania.sdk.base.common.AppContextHolder;
import com.vallania.sdk.base.network.AdResponse;
import com.vallania.sdk.base.network.bean.VideoResponse;
import com.vallania.sdk.flow.AdFlowManager;
import com.vallania.sdk.flow.ComponentRegistry;
import com.vallania.sdk.flow.api.ApiProvider;
import com.vallania.sdk.flow.api.ApiRegistry;
import com.vallania.sdk.flow.config.AdFlowConfig;
import com.vallania.sdk.flow.context.FlowContext;
import com.vallania.sdk.flow.registry.ComponentRegistrar;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class EndCardFlowTest {

    /**
     * Runs after every test because AdFlowConfig and ApiRegistry are reached through static
     * instances; a leftover flow config or stub "clicks" provider would change later tests in the
     * same JVM.
     */
    @After
    public void defaultFlow() {
        AdFlowConfig.getInstance().reset();
        ApiRegistry.instance.providers.remove("clicks");
    }

    @Test
    public void afterTheVideoTheRouterShowsEndCard2WithItsClickAndCloseButton() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The flow: the post-video router, then end card 2, whose clicks open through "clicks".
        AdFlowConfig.getInstance().flowConfig = new JSONObject("{\"flowId\":\"t\",\"scenes\":{"
                + "\"post_video_router\":{\"sceneId\":\"post_video_router\"},"
                + "\"endcard2_display\":{\"sceneId\":\"endcard2_display\",\"IntermediateState\":"
                + "[{\"apikey\":\"endcard2_click\",\"api\":\"@{clicks.open()}\"}]}}}");
        // A synchronized list, since the flow may call the provider asynchronously and add to it
        // from another thread.
        List<String> opened = Collections.synchronizedList(new ArrayList<>());
        // The stub ignores the argument, router, context and callback and keeps only the method
        // name, so the config's @{clicks.open()} should leave exactly "open".
        ApiRegistry.instance.providers.put("clicks",
                (ApiProvider) (method, arg, router, ctx, async, callback) -> opened.add(method));
        AppContextHolder.getInstance().context = app;
        new ComponentRegistrar(app).register(ComponentRegistry.getInstance());
        // The same broadcast id, 31, is also stored as broadcast_id in the flow context below.
        AdActivity activity = Robolectric.buildActivity(AdActivity.class,
                new Intent(app, AdActivity.class).putExtra("broadcastIdentifier", 31L)).setup().get();

        AdResponse ad = new AdResponse();
        ad.adType = "reward";
        ad.adUnitId = "777";
        ad.jsonBody = new JSONObject().put("title", "Puzzle Land").put("description", "Match three")
                .put("image_url", "https://cdn.example/puzzle.jpg").put("cta_text", "Play");
        ad.videoResponse = new VideoResponse(new JSONObject());
        AdFlowManager manager = new AdFlowManager();
        FlowContext context = new FlowContext();
        // Manager and context are linked both ways before any scene runs.
        context.flowManager = manager;
        manager.flowContext = context;
        context.put("activity", activity);
        context.put("broadcast_id", 31L);
        context.put("show_ad", ad);

        // Starting at the router rather than at endcard2_display checks that the router itself
        // leads to end card 2; waitFor polls until isEndcardShown is true.
        manager.runSceneById("post_video_router");
        waitFor(() -> Boolean.TRUE.equals(context.getValue("isEndcardShown")));

        assertTrue(activity.lifecycleListener instanceof EndCard2DisplayComponent);
        TextView title = activity.contentContainer.findViewById(ResourceIds.id.title);
        assertEquals("Puzzle Land", title.getText().toString());
        assertEquals("Play", ((TextView) activity.contentContainer.findViewById(ResourceIds.id.endcard_cta_button)).getText().toString());
        EndCard2DisplayComponent component = (EndCard2DisplayComponent) activity.lifecycleListener;
        // The presenter draws into the same view the activity shows.
        assertSame(component.endCard2View, component.presenter.container);
        // The close button starts hidden and appears only after the delay advanced below.
        assertEquals(View.GONE, component.endCard2View.closeButton.getVisibility());

        // The CTA click goes through the endcard2_click entry of IntermediateState to
        // clicks.open(), so the stub records exactly one "open".
        activity.contentContainer.findViewById(ResourceIds.id.endcard_cta_button).performClick();
        assertEquals(Collections.singletonList("open"), opened);

        // Advancing the main looper by five seconds runs the delayed work that reveals the close
        // button.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(View.VISIBLE, component.endCard2View.closeButton.getVisibility());
        // With the end card up, the component consumes the back press and returns true.
        assertTrue(component.onBackPressed());
    }
}
