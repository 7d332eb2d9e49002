// Stand-in for com.unity3d.mediation.LevelPlayConfiguration (Unity LevelPlay): the configuration LevelPlay started with; none comes from a server here.
package com.unity3d.mediation;

public class LevelPlayConfiguration {
}
