package com.velvovik.internal.content

/** Marks the ad info (ContentAd) the app receives with value changes of a shown ad. */
interface PickerValueChangeListener
