// Stand-in for TopOn/AnyThink's download-confirm info (ad service, not served): a type only.
package com.anythink.core.api;

public class ATNetworkConfirmInfo {
}
