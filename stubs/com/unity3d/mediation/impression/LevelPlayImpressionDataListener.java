// Stand-in for com.unity3d.mediation.impression.LevelPlayImpressionDataListener (Unity LevelPlay SDK): told of each impression's data.
package com.unity3d.mediation.impression;

public interface LevelPlayImpressionDataListener {
    void onImpressionSuccess(LevelPlayImpressionData impressionData);
}
