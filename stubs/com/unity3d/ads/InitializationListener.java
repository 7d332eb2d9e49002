// Stand-in for com.unity3d.ads.InitializationListener (Unity Ads SDK): a type the glue classes only cast to or pass along.
package com.unity3d.ads;

public class InitializationListener {
}
