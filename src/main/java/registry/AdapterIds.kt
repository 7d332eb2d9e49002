package registry

import com.velvovik.internal.mediation.AdapterSource

/** The network of this id, as AdapterRegistry.getAdapter gives it. */
fun Int.getAdapterById(): AdapterSource = AdapterRegistry.getAdapter(this)
