// Stand-in for com.applovin.impl.n2 (AppLovin SDK): a type the glue classes only cast to or pass along.
package com.applovin.impl;

public class n2 {
}
