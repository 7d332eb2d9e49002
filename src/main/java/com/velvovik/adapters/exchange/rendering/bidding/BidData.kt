package com.velvovik.adapters.exchange.rendering.bidding

/**
 * A won exchange bid as the renderer shows it: its markup (HTML, or a VAST document for a video
 * bid), its size in dp (0 x 0 when the bid gives none) and whether a full-screen bid is shown in a
 * dialog.
 */
class BidData(
    @JvmField val adMarkup: String?,
    var width: Int,
    var height: Int,
    val isVideo: Boolean,
    val useDialog: Boolean
)
