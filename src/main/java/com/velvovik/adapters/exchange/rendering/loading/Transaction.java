/*
 * Keeps the creatives by reference: the constructor stores the given list itself, so later changes
 * to that list show through creatives.
 */
package com.velvovik.adapters.exchange.rendering.loading;

import androidx.annotation.NonNull;

import java.util.List;

/**
 * A loaded ad response and the creatives it is shown with, in order.
 */
public class Transaction {
    @NonNull
    public final List<?> creatives;

    public Transaction(@NonNull List<?> creatives) {
        this.creatives = creatives;
    }
}
