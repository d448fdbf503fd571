package com.ralbenex.accountservices.interfaces;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;

/**
 * The remote configuration the account library reads (member page, Huawei products, uninstall
 * discount, pay type). A Java interface, so callers may read it in getter or property form.
 */
public interface IRemoteConfig {

    void init(String appName, String channelName, boolean isDebug, CoroutineScope scope, Function1<Boolean, Unit> callBack);

    boolean isQueryAppConfig();

    void initGoodReputation(String appName, CoroutineScope scope, Function1<String, Unit> callBack);

    boolean isUninstallMenuDiscount();

    String getBaseRoot();

    List<String> getHwAllPds();

    List<String> getHwPrePds();

    List<String> getHwSubPds();

    boolean getLoginBeforeMemPage();

    int getMemAutoOpen();

    boolean getMemBackBtnVisible();

    String getConsumeUmengPayType();

    String getUninstallMenuDiscountProductId();

    /**
     * This is a String, apart from the boolean that isUninstallMenuDiscount returns.
     */
    String getUninstallMenuDiscount();

    /**
     * A boxed Double, so it can come back null; unboxing it unchecked in Kotlin or Java throws.
     */
    Double getUninstallMenuDiscountPoint();
}
