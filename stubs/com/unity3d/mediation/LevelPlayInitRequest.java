// Stand-in for com.unity3d.mediation.LevelPlayInitRequest (Unity LevelPlay): what LevelPlay is initialized with.
package com.unity3d.mediation;

public class LevelPlayInitRequest {
}
