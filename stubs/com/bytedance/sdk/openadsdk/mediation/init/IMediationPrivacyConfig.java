// Stand-in for Pangle's mediation privacy config (ad service, not served): a type only.
package com.bytedance.sdk.openadsdk.mediation.init;

public interface IMediationPrivacyConfig {
}
