package com.velvovik.mediation.core

/** The request an ad was loaded for, under the name the AppLovin bridges use. */
typealias AdRequest = AdContext
