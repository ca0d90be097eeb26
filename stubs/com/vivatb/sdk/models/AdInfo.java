// Stand-in for the TBViva ad SDK's cache info: the placement id and the eCPM of one loaded ad.
package com.vivatb.sdk.models;

public class AdInfo {

    private final String placementId;
    private final String eCPM;

    public AdInfo(String placementId, String eCPM) {
        this.placementId = placementId;
        this.eCPM = eCPM;
    }

    public String getPlacementId() {
        return placementId;
    }

    public String geteCPM() {
        return eCPM;
    }
}
