// Stand-in for TopOn/AnyThink's ad info (ad service, not served): the placement and scenario of an ad.
package com.anythink.core.api;

public class ATAdInfo {
    private final String placementId;
    private final String scenarioId;

    public ATAdInfo(String placementId, String scenarioId) {
        this.placementId = placementId;
        this.scenarioId = scenarioId;
    }

    @Override
    public String toString() {
        return "{\"topon_placement\":\"" + placementId + "\",\"scenario_id\":\"" + scenarioId + "\"}";
    }
}
