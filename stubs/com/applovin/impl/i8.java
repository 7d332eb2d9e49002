// Stand-in for com.applovin.impl.i8 (AppLovin SDK, R8-renamed internal): a type the glue classes only cast to or pass along.
package com.applovin.impl;

public class i8 {
}
