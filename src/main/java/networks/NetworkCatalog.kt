package networks

/** The table of networks under the name some classes use. */
typealias NetworkCatalog = AdNetworks
