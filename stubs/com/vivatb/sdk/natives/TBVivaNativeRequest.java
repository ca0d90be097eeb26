// Stand-in for the TBViva ad SDK's native request: the placement id and how many ads to load.
package com.vivatb.sdk.natives;

import java.util.Map;

public class TBVivaNativeRequest {

    final String placementId;
    final int adCount;

    public TBVivaNativeRequest(String placementId, String userId, int adCount, Map<String, Object> options) {
        this.placementId = placementId;
        this.adCount = adCount;
    }
}
