/*
 * An immutable holder of a single int type number, with no behaviour of its own.
 */
package com.vallania.sdk.base.common.logging.log;

/**
 * A preset log channel, identified by its type number.
 */
public final class AdLog {
    public final int type;

    public AdLog(int type) {
        this.type = type;
    }
}
