package com.vallania.sdk.flow.components;

/**
 * A view container an ad shows in; it gives its views back when the show ends.
 */
public interface IAdContainer {
    void destroy();
}
