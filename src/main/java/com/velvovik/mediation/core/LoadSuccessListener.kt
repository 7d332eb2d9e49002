package com.velvovik.mediation.core

/** A request for a full-screen ad of any format under the name the adapters use. */
typealias LoadSuccessListener = MediationScreenAdRequest
