// Stand-in for com.applovin.mediation.MaxAdFormat (AppLovin MAX): an ad format.
package com.applovin.mediation;

public class MaxAdFormat {
}
