// Stand-in for com.unity3d.mediation.LevelPlayAdError (Unity Ads SDK): a type the glue classes only cast to or pass along.
package com.unity3d.mediation;

public class LevelPlayAdError {
}
