// Stand-in for com.applovin.adview.AppLovinFullscreenAdViewObserver (AppLovin SDK): a type the glue classes only cast to or pass along.
package com.applovin.adview;

public class AppLovinFullscreenAdViewObserver {

}
