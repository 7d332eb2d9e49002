// Stand-in for com.applovin.impl.sdk.ad.d (AppLovin SDK, R8-renamed internal): a type the glue classes only cast to or pass along.
package com.applovin.impl.sdk.ad;

public class d {
}
