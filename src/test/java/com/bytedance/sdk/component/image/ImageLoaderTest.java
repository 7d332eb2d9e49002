/*
 * Checks two behaviours of ImageLoader: file loads are deduplicated by path, and
 * LoadCallbackDispatcher fans a result out to the requests pending on a URL. Each request made by
 * the helper records its name and either "ok" or the failure status in heard, so the order of that
 * list shows who was notified and when.
 */
package com.bytedance.sdk.component.image;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ImageLoaderTest {

    private final ImageLoader loader = new ImageLoader(RuntimeEnvironment.getApplication(), new LoaderConfig());
    private final List<String> heard = new ArrayList<>();

    private ImageRequest request(String url, String name) {
        return new ImageRequest(loader, url, new ResultListener() {
            @Override
            public void onSuccess(Response response) {
                heard.add(name + ":ok");
            }

            @Override
            public void onFailure(int status, String errorMessage, Throwable error) {
                heard.add(name + ":" + status);
            }
        });
    }

    @Test
    public void oneFileSharesOneRequest() {
        // The same path yields the same Request and a new path yields a new one, so the loader
        // keeps one entry per path, two here.
        Request first = loader.loadFromFile("/cache/a.png");
        assertSame(first, loader.loadFromFile("/cache/a.png"));
        assertNotSame(first, loader.loadFromFile("/cache/b.png"));
        assertEquals(2, loader.getRequests().size());
    }

    @Test
    public void aResultReachesEveryRequestWaitingOnItsUrlOnce() {
        List<ImageRequest> waiting = new ArrayList<>();
        waiting.add(request("http://img/1", "a"));
        waiting.add(request("http://img/1", "b"));
        loader.getPendingRequests().put("http://img/1", waiting);

        // The owner's own listener is absent from heard after this success: while a waiting list
        // exists, only the listed requests are told, in list order, and the URL's entry is then
        // removed.
        new LoadCallbackDispatcher<Object>(request("http://img/1", "owner"), null).onSuccess(new Response<Object>() {
        });
        assertEquals(List.of("a:ok", "b:ok"), heard);
        assertFalse(loader.getPendingRequests().containsKey("http://img/1"));

        // With no one waiting, only the dispatching request's own listener hears the failure.
        new LoadCallbackDispatcher<Object>(request("http://img/1", "owner"), null).onFailure(404, "gone", null);
        assertEquals(List.of("a:ok", "b:ok", "owner:404"), heard);
    }
}
