// Stand-in for com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo (ironSource SDK): a type the glue classes only cast to or pass along.
package com.ironsource.mediationsdk.adunit.adapter.utility;

public class AdInfo {

}
