// Stand-in for com.unity3d.mediation.LevelPlayInitListener (Unity LevelPlay): told how LevelPlay's initialization ended.
package com.unity3d.mediation;

public interface LevelPlayInitListener {
    void onInitFailed(LevelPlayInitError error);

    void onInitSuccess(LevelPlayConfiguration configuration);
}
