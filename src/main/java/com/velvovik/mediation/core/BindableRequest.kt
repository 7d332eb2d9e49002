package com.velvovik.mediation.core

/**
 * What an adapter returns when asked to load an ad for a request: the ad itself, or an object
 * that loads it (AdLoadable, WorkLoadable); the request's listener is told it was created.
 */
interface BindableRequest
