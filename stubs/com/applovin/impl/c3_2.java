// Stand-in for com.applovin.impl.c3_2 (AppLovin SDK, R8-renamed): a type its helpers take; no AppLovin ad runs here.
package com.applovin.impl;

public class c3_2 {
}
