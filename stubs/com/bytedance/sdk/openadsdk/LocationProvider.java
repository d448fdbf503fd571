// Stand-in for Pangle's location provider (ad service, not served): a type only.
package com.bytedance.sdk.openadsdk;

public interface LocationProvider {
}
