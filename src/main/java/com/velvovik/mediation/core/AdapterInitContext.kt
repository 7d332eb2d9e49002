package com.velvovik.mediation.core

/** What an adapter is initialized with (InitializingAdContent). */
interface AdapterInitContext
