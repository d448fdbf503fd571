// Stand-in for TopOn/AnyThink's Kuaishou privacy controller (ad service, not served): the defaults allow, no Kuaishou controller.
package com.anythink.network.ks;

import com.kwad.sdk.api.KsCustomController;

public class KSATCustomController {
    public KsCustomController getKsCustomeController() {
        return null;
    }

    public boolean getCanReadICCID() {
        return true;
    }

    public boolean getCanReadMacAddress() {
        return true;
    }

    public boolean getCanReadNearbyWifiList() {
        return true;
    }
}
