/*
 * Wraps adapter ids as Network objects whose names are read from AdNetwork on every access, not
 * stored.
 */
package networks

import com.cleversolutions.ads.AdNetwork

/** The networks the SDK knows, by adapter id (NetworkCatalog is the same table). */
object AdNetworks {
    /** A network of the table. */
    class Network(@JvmField val id: Int) {
        val displayName: String
            get() = AdNetwork.getDisplayName(id)

        val title: String
            get() = displayName
    }

    /**
     * Builds a new Network each call, and Network is not a data class, so two results for one id
     * are not equal.
     */
    @JvmStatic
    fun forId(id: Int): Network = Network(id)

    /** The network an auction reason code names (reason codes are network ids). */
    @JvmStatic
    fun byReason(reasonCode: Int): Network = Network(reasonCode)
}
