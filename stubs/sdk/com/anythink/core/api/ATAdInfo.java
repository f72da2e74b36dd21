/* Stand-in for the ad SDK (com.anythink, not served anywhere): no network, see StubAdLoader. */
package com.anythink.core.api;

/** The shown ad's data: a fixed eCPM, revenue per single show. */
public class ATAdInfo {
    private final String placementId;

    public ATAdInfo(String placementId) {
        this.placementId = placementId;
    }

    public double getEcpm() {
        return 10.0;
    }

    public double getPublisherRevenue() {
        return getEcpm() / 1000;
    }

    public int isHeaderBiddingAdsource() {
        return 0;
    }

    public String getNetworkName() {
        return "stub:" + placementId;
    }
}
