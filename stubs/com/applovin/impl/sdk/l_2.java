// Stand-in for com.applovin.impl.sdk.l_2 (AppLovin SDK): a type the glue classes only cast to or pass along.
package com.applovin.impl.sdk;

public class l_2 {
}
