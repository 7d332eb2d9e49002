// Stand-in for com.unity3d.mediation.impression.LevelPlayImpressionData (Unity LevelPlay SDK): the revenue data of one impression.
package com.unity3d.mediation.impression;

public class LevelPlayImpressionData {
    private final Double revenue;

    public LevelPlayImpressionData(Double revenue) {
        this.revenue = revenue;
    }

    public Double getRevenue() {
        return revenue;
    }
}
