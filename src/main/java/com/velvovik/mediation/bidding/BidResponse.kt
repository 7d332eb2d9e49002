/*
 * Wraps one bid object with its auction data. Notice URLs are read from the bid object only when
 * asked for, and every macro is filled by plain text replacement.
 */
package com.velvovik.mediation.bidding

import org.json.JSONObject

/**
 * The winning bid of an OpenRTB bid response: its price, currency and markup, and the win
 * (nurl), billing (burl) and loss (lurl) notice URLs with the OpenRTB auction macros.
 */
class BidResponse(
    /** The bid object of the response. */
    @JvmField val json: JSONObject?,
    @JvmField val auctionId: String,
    @JvmField val price: Double,
    @JvmField val currency: String,
    @JvmField val adMarkup: String
) {
    /** The notice URL under the key with the macros filled, null when the bid has none. */
    fun getMacroUrl(key: String, bidPrice: Double, clearingPrice: Double, lossReason: String): String? {
        val url = json?.optString(key)
        // A missing key, an empty value and a null bid object all yield null.
        if (url.isNullOrEmpty()) return null
        return applyMacros(url, bidPrice, clearingPrice, lossReason)
    }

    /** Fills ${AUCTION_ID}, ${AUCTION_BID_ID}, ${AUCTION_PRICE}, ${AUCTION_CURRENCY}, ${AUCTION_LOSS}. */
    fun applyMacros(text: String, bidPrice: Double, clearingPrice: Double, lossReason: String): String {
        // A positive clearing price wins over the bid price. A bid of 2.0 with a clearing price of
        // 1.5 writes 1.5; with a clearing price of 0.0 it writes 2.0, in Double.toString form.
        val price = if (clearingPrice > 0.0) clearingPrice else bidPrice
        return text
            .replace("\${AUCTION_ID}", auctionId)
            .replace("\${AUCTION_BID_ID}", json?.optString("id").orEmpty())
            .replace("\${AUCTION_PRICE}", price.toString())
            .replace("\${AUCTION_CURRENCY}", currency.ifEmpty { "USD" })
            .replace("\${AUCTION_LOSS}", lossReason)
    }
}
