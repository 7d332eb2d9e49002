package registry

import com.velvovik.internal.mediation.AdapterSource

/** The network (adapter source) of the id. */
fun Int.getAdapterById(): AdapterSource = AdapterSource.obtainById(this)
