/*
 * Keeps every account-library setting in one eagerly created static object: scalar fields with
 * setters, grouped parts held as final members that the getters return by reference, and link
 * getters that fall back to URLs built by the AppProfile while no explicit URL is set. setContext
 * also installs the session store in AccountSessionManager when that has none yet. Nested parts
 * that depend on other values, such as Options.getChannel, StoreConfig and CoordinatorFactory,
 * read the static instance directly, so they reflect only the singleton's state, never that of an
 * AccountConfig built with new.
 */
package com.ralbenex.accountservices;

import android.app.Activity;
import android.content.Context;

import com.ralbenex.accountservices.datastore.AccountDataMeter;
import com.ralbenex.accountservices.interfaces.IRemoteConfig;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import account.datameter.AccountSessionManager;
import app.account.LoginUiConfig;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import util.ServiceLoaderUtil;

/**
 * The one configuration object of the account library. The host app fills it at start; every
 * accessor (instance, getInstance(), instance(), accessor.get..(), config()) hands out the same
 * object, and each value has one home even where callers read it under several names.
 */
public class AccountConfig {

    /**
     * Built when the class loads, before any setter runs, so every default below is in place from
     * the first read.
     */
    public static final AccountConfig instance = new AccountConfig();

    /**
     * A separate holder whose three methods all return instance; it carries no state of its own.
     */
    public static final Accessor accessor = new Accessor();

    /**
     * Alias of instance, like instance() and config() below; none of them creates or resets
     * anything.
     */
    public static AccountConfig getInstance() {
        return instance;
    }

    public static AccountConfig instance() {
        return instance;
    }

    public static AccountConfig config() {
        return instance;
    }

    public static final class Accessor {
        public AccountConfig getInstance() {
            return instance;
        }

        public AccountConfig get() {
            return instance;
        }

        public AccountConfig getConfig() {
            return instance;
        }
    }

    /**
     * Holds the application context when one is available, so an activity passed to setContext is
     * not kept alive here; null until setContext runs.
     */
    private Context context;
    private boolean debug;
    /**
     * Defaults to switched on; isEnabled and isAccountSystemEnabled both read this one field.
     */
    private boolean enabled = true;
    /**
     * appId, clientId and authSecret start as empty strings rather than null, so callers get a
     * non-null value before the host sets them.
     */
    private String appId = "";
    private String clientId = "";
    /**
     * Defaults to true and also answers showAppName, which has no setter of its own, so setChinese
     * changes both.
     */
    private boolean chinese = true;
    private AppProfile appProfile;
    private String authSecret = "";
    private boolean authInitialized;
    private boolean medicalApplication;
    private boolean nativeMode = true;
    private boolean skipAccountSync;
    /**
     * An Android colour int; the literal's top bit is set, so as a Java int it is negative, which
     * is normal for colour ints.
     */
    private int linkColor = 0xFF3478F6;
    /**
     * The four link fields stay null until set; while null, the matching getter builds the link
     * from appProfile instead.
     */
    private String userAgreementUrl;
    private String privacyPolicyUrl;
    private String personalInfoUrl;
    private String thirdPartUrl;
    /**
     * LinkedHashSet keeps login types in the order first added and drops repeats; getLoginTypes
     * and loginTypes return this set itself, so changes made through them show here.
     */
    private final Set<Integer> loginTypes = new LinkedHashSet<>();
    private WxConfig wxConfig;
    private QqConfig qqConfig;
    private LoginUiConfig loginUiConfig;
    private IRemoteConfig remoteConfig;

    /**
     * The parts are final and created with the config, so each getter and alias returns the same
     * object and a change made through one is seen through all.
     */
    private final Options options = new Options();
    private final PayConfig payConfig = new PayConfig();
    private final StoreConfig storeConfig = new StoreConfig();
    private final LoginConfig loginConfig = new LoginConfig();
    private final MemConfig memConfig = new MemConfig();
    private final EntryConfig entryConfig = new EntryConfig();
    private final SubscriptionConfig subscriptionConfig = new SubscriptionConfig();
    private final Settings settings = new Settings();
    private final PurchaseConfig purchaseConfig = new PurchaseConfig();
    private final CoordinatorFactory coordinatorFactory = new CoordinatorFactory();

    /**
     * Public final fields: callers may read and change the parts' contents directly but cannot
     * swap the parts.
     */
    public final AppInfo appInfo = new AppInfo();
    public final UiConfig uiConfig = new UiConfig();
    public final MemPageConfig memPageConfig = new MemPageConfig();
    public final LoginPageConfig loginPageConfig = new LoginPageConfig();
    public final SettingPageConfig settingPageConfig = new SettingPageConfig();
    public final PermissionPageConfig permissionPageConfig = new PermissionPageConfig();

    // ---- basics

    public Context getContext() { return context; }

    /** Sets the app context; the first call also gives the session its store. */
    public void setContext(Context context) {
        // A null context fails here with a NullPointerException; a context whose
        // getApplicationContext returns null is kept as given.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        // Only a call that finds no meter installs one, so a later setContext updates this.context
        // while the session keeps the store built from the first call's context.
        if (AccountSessionManager.meter == null) {
            AccountSessionManager.INSTANCE.setMeter(new AccountDataMeter(this.context));
        }
    }

    public boolean isDebug() { return debug; }

    public void setDebug(boolean debug) { this.debug = debug; }

    /** Whether the account system is switched on. */
    public boolean isEnabled() { return enabled; }

    public void setEnabled(boolean enabled) { this.enabled = enabled; }

    public boolean isAccountSystemEnabled() { return enabled; }

    public String getAppId() { return appId; }

    public void setAppId(String appId) { this.appId = appId; }

    public String getClientId() { return clientId; }

    public void setClientId(String clientId) { this.clientId = clientId; }

    public boolean isChinese() { return chinese; }

    public void setChinese(boolean chinese) { this.chinese = chinese; }

    public boolean showAppName() { return chinese; }

    public boolean isMedicalApplication() { return medicalApplication; }

    public void setMedicalApplication(boolean medicalApplication) { this.medicalApplication = medicalApplication; }

    /** The library's own screens are used (not the host's). */
    public boolean isNativeMode() { return nativeMode; }

    public void setNativeMode(boolean nativeMode) { this.nativeMode = nativeMode; }

    public boolean shouldSkipAccountSync() { return skipAccountSync; }

    public void setSkipAccountSync(boolean skip) { this.skipAccountSync = skip; }

    public int getLinkColor() { return linkColor; }

    public void setLinkColor(int linkColor) { this.linkColor = linkColor; }

    public Options getOptions() { return options; }

    // ---- channel (AppProfile reads the UMENG_CHANNEL meta-data)

    public AppProfile getAppProfile() { return appProfile; }

    public void setAppProfile(AppProfile appProfile) { this.appProfile = appProfile; }

    /**
     * getChannelInfo and getChannelConfig return the same AppProfile as getAppProfile, null until
     * setAppProfile.
     */
    public AppProfile getChannelInfo() { return appProfile; }

    public AppProfile getChannelConfig() { return appProfile; }

    public StoreConfig getStoreConfig() { return storeConfig; }

    public StoreConfig gUpdate() { return storeConfig; }

    // ---- links

    public String getUserAgreementUrl() {
        // An explicit URL wins, even an empty string; with neither a URL nor a profile the result
        // is null. Example: with only setAppProfile called, the profile's buildUserAgreementUrl
        // result is returned on each call, not cached.
        if (userAgreementUrl == null && appProfile != null) return appProfile.buildUserAgreementUrl();
        return userAgreementUrl;
    }

    public void setUserAgreementUrl(String url) { this.userAgreementUrl = url; }

    /**
     * These aliases delegate to getUserAgreementUrl, so they share its fallback.
     */
    public String getAgreementUrl() { return getUserAgreementUrl(); }

    public String agreementUrl() { return getUserAgreementUrl(); }

    public String userAgreementUrl() { return getUserAgreementUrl(); }

    public String getPrivacyUrl1() { return getUserAgreementUrl(); }

    public String getPrivacyPolicyUrl() {
        // Same rule as getUserAgreementUrl: a set URL wins, else the profile builds one, else
        // null.
        if (privacyPolicyUrl == null && appProfile != null) return appProfile.buildPrivacyUrl();
        return privacyPolicyUrl;
    }

    public void setPrivacyPolicyUrl(String url) { this.privacyPolicyUrl = url; }

    /**
     * Aliases that delegate to getPrivacyPolicyUrl.
     */
    public String getPrivacyUrl() { return getPrivacyPolicyUrl(); }

    public String privacyUrl() { return getPrivacyPolicyUrl(); }

    public String privacyPolicyUrl() { return getPrivacyPolicyUrl(); }

    public String getPrivacyUrl2() { return getPrivacyPolicyUrl(); }

    public String getPersonalInfoUrl() {
        // A set URL, else the profile's buildUserInfoUrl, else null.
        if (personalInfoUrl == null && appProfile != null) return appProfile.buildUserInfoUrl();
        return personalInfoUrl;
    }

    public void setPersonalInfoUrl(String url) { this.personalInfoUrl = url; }

    public String getThirdPartUrl() {
        // A set URL, else the profile's buildThirdSdkUrl, else null.
        if (thirdPartUrl == null && appProfile != null) return appProfile.buildThirdSdkUrl();
        return thirdPartUrl;
    }

    public void setThirdPartUrl(String url) { this.thirdPartUrl = url; }

    // ---- login

    public Set<Integer> getLoginTypes() { return loginTypes; }

    public Set<Integer> loginTypes() { return loginTypes; }

    /**
     * Adding a type that is already present changes neither the set nor its order.
     */
    public void addLoginType(int type) { loginTypes.add(type); }

    public LoginConfig getLoginConfig() { return loginConfig; }

    public LoginConfig loginConfig() { return loginConfig; }

    /**
     * Returns the login switches, not this AccountConfig; getLoginConfig and loginConfig return
     * the same object.
     */
    public LoginConfig getConfig() { return loginConfig; }

    /**
     * These read loginConfig's fields at call time, so later changes to loginConfig show here.
     */
    public boolean isOneKeyLoginEnabled() { return loginConfig.oneKeyLogin; }

    public boolean isFastLoginEnabled() { return loginConfig.fastLogin; }

    public boolean isAliLoginEnabled() { return loginConfig.oneKeyLogin; }

    public boolean isOtherLoginEnabled() { return loginConfig.otherLogin; }

    public boolean isLogoutEnabled() { return loginConfig.logout; }

    /** The signed-in session's token, null when nobody is signed in. */
    public String getLoginInfo() { return AccountSessionManager.INSTANCE.getToken(); }

    public String getAuthSecret() { return authSecret; }

    public void setAuthSecret(String authSecret) { this.authSecret = authSecret; }

    public boolean isAuthInitialized() { return authInitialized; }

    public void setAuthInitialized(boolean authInitialized) { this.authInitialized = authInitialized; }

    /**
     * Null until the host sets it; setLoginUiConfig and setUiConfig both write this one field.
     */
    public LoginUiConfig getLoginUiConfig() { return loginUiConfig; }

    public void setLoginUiConfig(LoginUiConfig config) { this.loginUiConfig = config; }

    /**
     * Same effect as setLoginUiConfig; the public uiConfig field is a different object and is left
     * untouched.
     */
    public void setUiConfig(LoginUiConfig config) { this.loginUiConfig = config; }

    public WxConfig getWxConfig() { return wxConfig; }

    public void setWxConfig(WxConfig wxConfig) { this.wxConfig = wxConfig; }

    public WxConfig getWechatConfig() { return wxConfig; }

    public QqConfig getQqConfig() { return qqConfig; }

    public void setQqConfig(QqConfig qqConfig) { this.qqConfig = qqConfig; }

    // ---- pages and payment

    public LoginPageConfig getActivityConfig() { return loginPageConfig; }

    public SettingPageConfig settingActivity() { return settingPageConfig; }

    public PermissionPageConfig permissionActivity() { return permissionPageConfig; }

    public PayConfig getPayConfig() { return payConfig; }

    /**
     * Alias of getPayConfig; both return the one PayConfig.
     */
    public PayConfig getPaySwitches() { return payConfig; }

    public boolean isGooglePay() { return payConfig.googlePlay; }

    public PurchaseConfig getPurchaseConfig() { return purchaseConfig; }

    /**
     * The factory hands out this config's PurchaseConfig; see CoordinatorFactory.create.
     */
    public CoordinatorFactory getCoordinatorFactory() { return coordinatorFactory; }

    public MemConfig getMemConfig() { return memConfig; }

    public MemConfig memConfig() { return memConfig; }

    public MemConfig features() { return memConfig; }

    public EntryConfig getEntryConfig() { return entryConfig; }

    public EntryConfig visibility() { return entryConfig; }

    public EntryConfig getAgreementConfig() { return entryConfig; }

    public SubscriptionConfig getSubscriptionConfig() { return subscriptionConfig; }

    public Settings getSettings() { return settings; }

    // ---- remote config: set by the host, else the IRemoteConfig registered as a service

    public IRemoteConfig getRemoteConfig() {
        // The lookup is lazy: the first IRemoteConfig that ServiceLoaderUtil.load yields is kept
        // and the rest ignored. When none is found the field stays null, so every later call
        // searches again; setRemoteConfig(null) also brings the search back.
        if (remoteConfig == null) {
            for (IRemoteConfig found : ServiceLoaderUtil.load(IRemoteConfig.class)) {
                remoteConfig = found;
                break;
            }
        }
        return remoteConfig;
    }

    public void setRemoteConfig(IRemoteConfig remoteConfig) { this.remoteConfig = remoteConfig; }

    /**
     * gRemoteConfig and remoteConfig delegate to getRemoteConfig, so they trigger the same lookup.
     */
    public IRemoteConfig gRemoteConfig() { return getRemoteConfig(); }

    public IRemoteConfig remoteConfig() { return getRemoteConfig(); }

    // ---- the parts

    public static class Options {
        private String channel;
        private boolean disableDeviceIds;
        private boolean umengEnabled;

        public String getChannel() {
            // An explicit channel wins; else the profile's channel; with neither, null.
            if (channel == null && instance.appProfile != null) return instance.appProfile.getChannel();
            return channel;
        }

        public void setChannel(String channel) { this.channel = channel; }

        public boolean getDisableDeviceIds() { return disableDeviceIds; }

        public void setDisableDeviceIds(boolean disable) { this.disableDeviceIds = disable; }

        public boolean isUmengEnabled() { return umengEnabled; }

        public void setUmengEnabled(boolean enabled) { this.umengEnabled = enabled; }
    }

    public static class StoreConfig {
        /**
         * False while no AppProfile is set; otherwise the profile decides.
         */
        public boolean isHuaweiStore() { return instance.appProfile != null && instance.appProfile.isHuawei(); }

        public boolean isHW() { return isHuaweiStore(); }
    }

    public static class WxConfig {
        /**
         * Plain public fields; the constructor only copies the two values, nulls included.
         */
        public String appId;
        public String appSecret;

        public WxConfig(String appId, String appSecret) {
            this.appId = appId;
            this.appSecret = appSecret;
        }
    }

    public static class QqConfig {
        public String appId;
        public String appKey;

        public QqConfig(String appId, String appKey) {
            this.appId = appId;
            this.appKey = appKey;
        }
    }

    /**
     * Defaults are empty strings and an empty, mutable list, so readers get non-null values before
     * the host fills them.
     */
    public static class AppInfo {
        public String company = "";
        public String email = "";
        public String signContract = "";
        public List<String> vipServicesDesc = new java.util.ArrayList<>();
    }

    public static class UiConfig {
        public boolean highlightSubTitle;
    }

    public static class MemPageConfig {
        /**
         * Activity classes, each null until the host assigns one.
         */
        public Class<?> memActivity;
        public Class<?> splashSubscriptionActivity;
        public Class<?> uninstallDiscountActivity;
    }

    public static class LoginPageConfig {
        public Class<?> loginActivity;
        public Class<?> bindPhoneActivity;
    }

    public static class SettingPageConfig {
        public Class<?> settingActivity;

        public Class<?> activityClass() { return settingActivity; }
    }

    public static class PermissionPageConfig {
        public Class<?> permissionActivity;

        public Class<?> activityClass() { return permissionActivity; }
    }

    public static class LoginConfig {
        /**
         * Defaults: otherLogin and logout on, every other switch off.
         */
        public boolean oneKeyLogin;
        public boolean fastLogin;
        public boolean otherLogin = true;
        public boolean logout = true;
        public boolean simpleMode;
        public boolean googleLogin;

        public boolean isOneKeyLogin() { return oneKeyLogin; }

        public boolean isSimpleMode() { return simpleMode; }

        public boolean isGoogleLogin() { return googleLogin; }
    }

    /**
     * Payment switches. The member pages read them under two sets of names (getPayConfig() and
     * getPaySwitches()); each pair below is one switch.
     */
    public static class PayConfig {
        /**
         * Of these switches only aliEnabled starts true; all others start false.
         */
        public boolean googlePlay;
        public boolean googleQuery;
        public boolean domestic;
        public boolean subEnabled;
        public boolean overseas;
        public boolean payTypeFour;
        public boolean payTypeFive;
        public boolean aliEnabled = true;
        public boolean wxEnabled;
        public boolean aliSubEnabled;
        public boolean huaweiPay;
        public boolean huaweiQuery;
        public boolean xiaomiPay;
        public boolean xiaomiQuery;
        public boolean vivoPay;
        public boolean oppoPay;

        public boolean isGooglePlay() { return googlePlay; }

        public boolean isInternational() { return googlePlay; }

        public boolean isGooglePayEnabled() { return googlePlay; }

        public boolean isGoogleQueryEnabled() { return googleQuery; }

        public boolean isDomestic() { return domestic; }

        public boolean isSubEnabled() { return subEnabled; }

        public boolean isAuPayEnabled() { return subEnabled; }

        public boolean isOverseas() { return overseas; }

        public boolean isHuawei() { return overseas; }

        public boolean isPayTypeFour() { return payTypeFour; }

        public boolean isAllPayEnabled() { return payTypeFour; }

        public boolean isPayTypeFive() { return payTypeFive; }

        public boolean isBillPayEnabled() { return payTypeFive; }

        public boolean isAliEnabled() { return aliEnabled; }

        public boolean isAliPayEnabled() { return aliEnabled; }

        public boolean isWxEnabled() { return wxEnabled; }

        public boolean isWxPayEnabled() { return wxEnabled; }

        /**
         * Only the Alipay, WeChat and Google Play switches count. With the defaults this is true
         * through aliEnabled; with those three off it is false even when huaweiPay or xiaomiPay is
         * on.
         */
        public boolean hasPayMethod() { return aliEnabled || wxEnabled || googlePlay; }

        public boolean isAliSubEnabled() { return aliSubEnabled; }

        public boolean isHuaweiPayEnabled() { return huaweiPay; }

        public boolean isHuaweiQueryEnabled() { return huaweiQuery; }

        public boolean isXiaomiPayEnabled() { return xiaomiPay; }

        public boolean isXiaomiQueryEnabled() { return xiaomiQuery; }

        public boolean isVivoPayEnabled() { return vivoPay; }

        public boolean isOppoPayEnabled() { return oppoPay; }
    }

    public static class PurchaseConfig {
        public List<String> presetProductIds;
        public String queryExtra;
        /**
         * One slot: holds the activity from the last attachActivity call, whichever caller made
         * it.
         */
        private Activity activity;

        public void attachActivity(Activity activity) { this.activity = activity; }

        public Activity getActivity() { return activity; }

        /**
         * False for both a null and an empty list; getPresetProductIds returns the list as stored,
         * possibly null.
         */
        public boolean hasPresetProductIds() { return presetProductIds != null && !presetProductIds.isEmpty(); }

        public List<String> getPresetProductIds() { return presetProductIds; }

        public String getQueryExtra() { return queryExtra; }
    }

    /** Hands out the purchase helper for an activity: its PurchaseConfig, attached to it. */
    public static class CoordinatorFactory {
        public PurchaseConfig create(Activity activity) {
            // Every call returns the same PurchaseConfig and re-points it at the newest activity.
            // Example: create(a) then create(b) leaves both callers holding an object whose
            // getActivity returns b.
            instance.purchaseConfig.attachActivity(activity);
            return instance.purchaseConfig;
        }
    }

    public static class MemConfig {
        public SplashSubscriptionConfig splashSubscriptionConfig;
        public List<String> productIds;
        /**
         * showLoadDialog starts true, subscribeMode false and the product list null.
         */
        public boolean showLoadDialog = true;
        public boolean subscribeMode;

        public SplashSubscriptionConfig getSplashSubscriptionConfig() { return splashSubscriptionConfig; }

        /**
         * Same rule as hasPresetProductIds: null and empty both give false.
         */
        public boolean hasProductIds() { return productIds != null && !productIds.isEmpty(); }

        public List<String> productIds() { return productIds; }

        public boolean isShowLoadDialog() { return showLoadDialog; }

        public boolean isSubscribeMode() { return subscribeMode; }
    }

    /** How the member page is entered and left, and its agreement link. */
    public static class EntryConfig {
        public boolean backBtnAlwaysShown;
        public boolean hideBackBtn;
        /**
         * A Kotlin no-argument lambda, null until the host sets it; getProtocolAction and
         * getOpenAgreement both return it.
         */
        public Function0<Unit> protocolAction;

        public boolean isBackBtnAlwaysShown() { return backBtnAlwaysShown; }

        public boolean isHideBackBtn() { return hideBackBtn; }

        public Function0<Unit> getProtocolAction() { return protocolAction; }

        public Function0<Unit> getOpenAgreement() { return protocolAction; }
    }

    public static class SubscriptionConfig {
        public boolean hideManage;
        public boolean showManageLoggedOut;

        public boolean hideSubscriptionManage() { return hideManage; }

        public boolean showSubscriptionManageLoggedOut() { return showManageLoggedOut; }
    }

    public static class Settings {
        public boolean discountDisabled;
        public boolean guestOrderCheck;

        public boolean isDiscountDisabled() { return discountDisabled; }

        public boolean isGuestOrderCheck() { return guestOrderCheck; }
    }
}
