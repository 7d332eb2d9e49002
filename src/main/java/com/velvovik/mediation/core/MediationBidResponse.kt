/*
 * Exposes the bid's token or markup once a network has answered.
 */
package com.velvovik.mediation.core

/** What a network's bid answered: its token or markup, null before the bid came. */
interface MediationBidResponse {
    fun getBidResponse(): String?
}
