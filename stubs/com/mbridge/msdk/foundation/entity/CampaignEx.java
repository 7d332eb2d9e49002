// Stand-in for com.mbridge.msdk.foundation.entity.CampaignEx (Mintegral SDK): a campaign with its video and image details.
package com.mbridge.msdk.foundation.entity;

import com.mbridge.msdk.out.Campaign;

public class CampaignEx extends Campaign {
    private String videoUrlEncode;
    private String videoResolution;
    private String imageSize;

    public String getVideoUrlEncode() {
        return videoUrlEncode;
    }

    /** "WIDTHxHEIGHT". */
    public String getVideoResolution() {
        return videoResolution;
    }

    /** "WIDTHxHEIGHT". */
    public String getImageSize() {
        return imageSize;
    }
}
