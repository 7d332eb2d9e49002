package com.vallania.sdk.flow.components;

import org.json.JSONObject;

/**
 * Base of the flow components: keeps the scene config the component was run with.
 */
public abstract class BaseComponent implements IComponent {
    public JSONObject taskParam;
}
