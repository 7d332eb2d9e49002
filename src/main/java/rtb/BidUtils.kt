/*
 * Reads OpenRTB JSON with the org.json opt accessors, which return null or defaults instead of
 * throwing, and writes response bodies to the log.
 */
package rtb

import com.velvovik.mediation.bidding.BidResponse
import org.json.JSONObject

/** Helpers of OpenRTB bid responses. */
object BidUtils {
    /** The first bid of the first seat of the response, null when it has none. */
    @JvmStatic
    fun parseBid(auctionId: String, response: JSONObject): BidResponse? {
        // A missing or empty level at any step (seatbid, its first seat, bid, or the first bid)
        // ends the chain with null.
        val bid = response.optJSONArray("seatbid")?.optJSONObject(0)
            ?.optJSONArray("bid")?.optJSONObject(0) ?: return null
        // A bid without a price gives 0.0, and a missing cur or adm gives an empty string.
        return BidResponse(
            bid,
            auctionId,
            bid.optDouble("price", 0.0),
            response.optString("cur"),
            bid.optString("adm")
        )
    }

    /** Logs the body of a bid response for the source. */
    @JvmStatic
    fun logResponse(source: Any, tag: String, body: String) {
        // Newlines become spaces, so each body is logged on a single line.
        com.bumptech.glide.c.d(source, "$tag: " + body.replace('\n', ' '), 2)
    }
}
