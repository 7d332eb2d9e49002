// Stand-in for com.inmobi.unifiedId.InMobiUnifiedIdInterface (InMobi SDK): the listener of a unified-id fetch.
package com.inmobi.unifiedId;

public interface InMobiUnifiedIdInterface {
}
