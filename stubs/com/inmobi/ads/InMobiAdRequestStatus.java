// Stand-in for com.inmobi.ads.InMobiAdRequestStatus (InMobi SDK): the status of an ad request.
package com.inmobi.ads;

public class InMobiAdRequestStatus {
}
