// Stand-in for com.unity3d.mediation.LevelPlayAdError (Unity Ads SDK): a type the glue classes only cast to or pass along.
package com.unity3d.mediation;

public class LevelPlayAdError {

    /** A load that found no ad. */
    public static final int ERROR_CODE_NO_FILL = 509;

    private int errorCode;
    private String errorMessage;

    public LevelPlayAdError() {
    }

    public LevelPlayAdError(int errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
