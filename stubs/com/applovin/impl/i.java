// Stand-in for com.applovin.impl.i (AppLovin SDK, R8-renamed class): a type the glue classes only cast to or pass along.
package com.applovin.impl;

public class i {

}
