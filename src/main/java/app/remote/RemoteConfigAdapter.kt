/*
 * Implements the IRemoteConfig contract by forwarding every call to the RemoteConfigManager
 * singleton, so all adapter instances share one configuration state. The boolean checks report
 * whether the manager currently holds an app config or an uninstall-menu discount. The nullable
 * getters read single fields from those objects and yield null when the manager has no client or
 * the data is absent.
 */
package app.remote

import com.ralbenex.accountservices.interfaces.IRemoteConfig
import kotlinx.coroutines.CoroutineScope

/**
 * 远程配置适配层：将 `IRemoteConfig` 的各项调用委托给 RemoteConfigManager。
 */
class RemoteConfigAdapter : IRemoteConfig {
    override fun init(
        appName: String,
        channelName: String,
        isDebug: Boolean,
        scope: CoroutineScope,
        callBack: (success: Boolean) -> Unit,
    ) {
        RemoteConfigManager.init(appName, channelName, isDebug, scope, callBack)
    }

    /**
     * True only once the manager has a client whose app config is non-null; before init it is
     * false.
     */
    override fun isQueryAppConfig(): Boolean {
        return RemoteConfigManager.getAppConfig() != null
    }

    override fun initGoodReputation(
        appName: String, scope: CoroutineScope,
        callBack: (goodData: String?) -> Unit,
    ) {
        RemoteConfigManager.initGoodReputation(appName, scope, callBack)
    }

    override fun isUninstallMenuDiscount(): Boolean {
        return RemoteConfigManager.getUninstallMenuDiscount() != null
    }

    override fun getBaseRoot(): String? {
        return RemoteConfigManager.getBaseRoot()
    }


    override fun getHwAllPds(): List<String>? {
        return RemoteConfigManager.getAllPds()
    }

    override fun getHwPrePds(): List<String>? {
        return RemoteConfigManager.getPrePds()
    }

    override fun getHwSubPds(): List<String>? {
        return RemoteConfigManager.getSubPds()
    }

    override fun getLoginBeforeMemPage(): Boolean {
        return RemoteConfigManager.getLoginBeforeMemPage()
    }

    override fun getMemAutoOpen(): Int {
        return RemoteConfigManager.getMemAutoOpen()
    }

    override fun getMemBackBtnVisible(): Boolean {
        return RemoteConfigManager.getMemBackBtnVisible()
    }

    /**
     * Walks data, payConfig and consumeUmengPayType of the app config; a missing link at any level
     * yields null instead of throwing.
     */
    override fun getConsumeUmengPayType(): String? {
        return RemoteConfigManager.getAppConfig()?.data?.payConfig?.consumeUmengPayType
    }

    override fun getUninstallMenuDiscountProductId(): String? {
        return RemoteConfigManager.getUninstallMenuDiscount()?.discountProductId
    }

    override fun getUninstallMenuDiscount(): String? {
        return RemoteConfigManager.getUninstallMenuDiscount()?.discount
    }

    /**
     * Reads the same discount object as the two getters above, so all three are null together when
     * no discount is present.
     */
    override fun getUninstallMenuDiscountPoint(): Double? {
        return RemoteConfigManager.getUninstallMenuDiscount()?.discountPoint
    }
}
