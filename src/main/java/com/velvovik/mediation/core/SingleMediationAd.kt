package com.velvovik.mediation.core

/**
 * An ad of a network that holds one ad per unit at a time: a banner content destroys the one it
 * shows before it loads the next.
 */
abstract class SingleMediationAd : BaseAd2()
