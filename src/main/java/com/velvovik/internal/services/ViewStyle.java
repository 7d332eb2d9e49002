/*
 * A mutable holder with public fields that start at zero; nothing checks their range.
 */
package com.velvovik.internal.services;

/**
 * How the SDK's views are sized: at most limit of them at once, each taking ratio of the space.
 */
public class ViewStyle {
    public int limit;
    public float ratio;
}
