// Stand-in for com.applovin.impl.g3 (AppLovin SDK, R8-renamed): a type its helpers take; no AppLovin ad runs here.
package com.applovin.impl;

public class g3 {
}
