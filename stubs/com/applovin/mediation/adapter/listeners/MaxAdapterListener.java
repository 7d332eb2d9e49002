// Stand-in for com.applovin.mediation.adapter.listeners.MaxAdapterListener (AppLovin MAX): what MAX hands an adapter to report a load and show on.
package com.applovin.mediation.adapter.listeners;

public interface MaxAdapterListener {
}
