// Stand-in for com.ironsource.mediationsdk.adunit.adapter.internal.BaseAdAdapter (ironSource SDK): the base of a custom network adapter.
package com.ironsource.mediationsdk.adunit.adapter.internal;

public abstract class BaseAdAdapter {
}
