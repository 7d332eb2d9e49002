/*
 * Checks AdResponseParser's streaming parse of an ad server answer. Top-level fields such as
 * state, msg and ort go into an AdResponseBatch, and each element of ad_responses becomes an
 * AdResponse that takes the ad format and load session id passed to parseAdResponse. The tests
 * cover lenient field types, defaults for missing fields, the stored JSON round trip, dropping a
 * malformed item without losing the rest, and an answer with no ads.
 */
package com.vallania.sdk.base.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.util.JsonReader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.StringReader;

@RunWith(RobolectricTestRunner.class)
public class AdResponseParserTest {

    /**
     * The first item sends its price as a string, its own ort, and clkurls as a JSON array encoded
     * inside a string. The second item has no adRequestId and no price, and sends expire as a
     * string.
     */
    static final String BODY = "{\"state\":1,\"ort\":2,\"msg\":\"ok\",\"ad_responses\":["
            + "{\"adRequestId\":\"req-1\",\"ad_unit_id\":\"123\",\"price\":\"1.5\",\"ort\":9,"
            + "\"impurls\":[\"https://t.example/imp\"],\"clkurls\":\"[\\\"https://t.example/clk\\\"]\","
            + "\"video_response\":{\"media\":\"v.mp4\"},\"server_extras\":{\"k\":\"v\"},"
            + "\"disclaimer\":{\"text\":\"Ad\",\"percent\":10},\"omv\":[{\"url\":\"u\",\"vendor\":\"x\",\"params\":\"p\"}]},"
            + "{\"ad_unit_id\":\"123\",\"expire\":\"60\"}"
            + "]}";

    @Test
    public void parsesBatchAndFillsTopLevelFields() throws Exception {
        // The format 3 and the session id passed here are copied onto every parsed item.
        AdResponseBatch batch = AdResponseParser.parseAdResponse(new JsonReader(new StringReader(BODY)), 3, "session-9");

        assertEquals(1, batch.state);
        // The top-level ort lands in code.
        assertEquals(2, batch.code);
        assertTrue(batch.hasAdResponses);
        assertEquals(2, batch.adResponse.size());

        AdResponse first = batch.adResponse.get(0);
        assertEquals("req-1", first.getId());
        assertEquals(1.5, first.getPrice(), 0.0);
        // The batch's ort 2 replaces the item's own 9.
        assertEquals(2, first.getOrt());
        assertEquals(3, first.getAdFormat());
        assertEquals("session-9", first.getLoadSessionId());
        assertEquals("https://t.example/imp", first.getImpurls()[0]);
        // The string holding an encoded array is decoded into a one-element array.
        assertEquals("https://t.example/clk", first.getClickUrls()[0]);
        assertEquals("v.mp4", first.getVideoResponse().toJson().getString("media"));
        assertEquals("v", first.getServerExtras().get("k"));
        assertEquals("Ad", first.getDisclaimer().text);
        assertEquals("x", first.getOmv().get(0).vendor);
        // With no expire in the item, the default 3600 is used.
        assertEquals(3600, first.getExpire());

        AdResponse second = batch.adResponse.get(1);
        // An item without adRequestId still gets a non-empty id.
        assertFalse(second.getId().isEmpty());
        // A numeric string is accepted, so "60" becomes 60.
        assertEquals(60, second.getExpire());
        // A missing price reads as NaN, not 0.
        assertTrue(Double.isNaN(second.getPrice()));
    }

    @Test
    public void storedFormReadsBack() throws Exception {
        AdResponse ad = AdResponseParser.parseAdResponse(new JsonReader(new StringReader(BODY)), 3, null).adResponse.get(0);
        // A round trip through toJsonString and toAdResponse keeps the id, price, decoded click
        // URLs, server extras and OMV params.
        AdResponse back = AdResponse.toAdResponse(AdResponse.toJsonString(ad));
        assertNotNull(back);
        assertEquals(ad.getId(), back.getId());
        assertEquals(ad.getPrice(), back.getPrice(), 0.0);
        assertEquals("https://t.example/clk", back.getClickUrls()[0]);
        assertEquals("v", back.getServerExtras().get("k"));
        assertEquals("p", back.getOmv().get(0).params);
    }

    @Test
    public void itemThatFailsInsideItsObjectIsDroppedAndTheRestKept() throws Exception {
        // The first item fails on a fractional expire and the second on server_extras that is not
        // an object. Both are dropped, and parsing still continues to the third item and to "msg"
        // after the array.
        String body = "{\"state\":1,\"ad_responses\":["
                + "{\"adRequestId\":\"bad-1\",\"expire\":1.5,\"ad_unit_id\":\"1\",\"video_response\":{\"media\":\"v.mp4\"}},"
                + "{\"adRequestId\":\"bad-2\",\"server_extras\":\"none\",\"ad_unit_id\":\"2\"},"
                + "{\"adRequestId\":\"ok\",\"ad_unit_id\":\"3\"}"
                + "],\"msg\":\"ok\"}";
        AdResponseBatch batch = AdResponseParser.parseAdResponse(new JsonReader(new StringReader(body)), 3, null);

        assertEquals(1, batch.adResponse.size());
        assertEquals("ok", batch.adResponse.get(0).getId());
        assertEquals("3", batch.adResponse.get(0).getAdUnitId());
        assertEquals("ok", batch.msg);
    }

    @Test
    public void answerWithoutAdsIsNoFill() throws Exception {
        // An answer with state 0 and no ad_responses gives hasAdResponses false and an empty list,
        // and msg is still read.
        AdResponseBatch batch = AdResponseParser.parseAdResponse(new JsonReader(new StringReader("{\"state\":0,\"msg\":\"no fill\"}")), 3, null);
        assertFalse(batch.hasAdResponses);
        assertTrue(batch.adResponse.isEmpty());
        assertEquals("no fill", batch.msg);
    }
}
