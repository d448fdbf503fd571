// Stand-in for TopOn/AnyThink's test-mode device info callback (ad service, not served).
package com.anythink.core.api;

public interface DeviceInfoCallback {
    void deviceInfo(String deviceInfo);
}
