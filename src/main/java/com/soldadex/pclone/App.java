package com.soldadex.pclone;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import com.belroro.ads.AdsUtils;
import com.ralbenex.accountservices.AccountConfig;
import com.ralbenex.accountservices.AppProfile;
import com.ralbenex.accountservices.interfaces.IInit;
import com.ralbenex.base.core.BaseApplication;
import com.ralbenex.toponads.TopOnAds;
import com.soldadex.pclone.activity.VipActivity;

import config.AdsConfig;
import kotlin.Unit;
import kotlinx.coroutines.GlobalScope;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import util.ServiceLoaderUtil;

/**
 * The application. The instance is set in attachBaseContext, before any class (FileScanUtils
 * builds a static path from it) can ask for it.
 */
public class App extends BaseApplication {
    /**
     * Null until attachBaseContext runs.
     */
    private static App app;
    public static SharedPreferences preference;
    public static SharedPreferences.Editor editor;
    /** Background executor for FileScanUtils' scan tasks. */
    public static final Executor MAIN_EXECUTOR = Executors.newCachedThreadPool(r -> {
        Thread thread = new Thread(r, "app-scan");
        thread.setDaemon(true);
        return thread;
    });
    private static boolean loadAppFlag;

    public static App getApp() {
        return app;
    }

    public static void setLoadAppFlag(boolean flag) {
        loadAppFlag = flag;
    }

    /** The name this device goes by towards other phones. */
    public static String getDeviceName() {
        // The model name, so two phones of the same model show the same name.
        return Build.MODEL;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        app = this;
        preference = getSharedPreferences("phonemove", Context.MODE_PRIVATE);
        // A single shared editor: an apply or commit from any caller writes every edit still
        // pending on it.
        editor = preference.edit();
    }

    /** The name of this app on the legal pages. */
    @Override
    public String getPrivacyName() {
        // Also passed as the app name to the remote config and to the ads config pull.
        return "ymphoneclone";
    }

    /**
     * The account library's context and session store, and this app's profile (a Chinese product,
     * its legal-page name) and its own member page (VipActivity, before UiInitializer fills the
     * library's default); the library's initialisers start here.
     */
    @Override
    public void initApplication() {
        AccountConfig.getInstance().setContext(this);
        AccountConfig.getInstance().setAppProfile(new AppProfile(true, this, getPrivacyName()));
        // Set before the initialisers run.
        AccountConfig.getInstance().memPageConfig.memActivity = VipActivity.class;
        for (IInit init : ServiceLoaderUtil.load(IInit.class)) {
            init.init(this);
        }
    }

    /**
     * After privacy consent: the account library's initialisers (the default pages among them) and
     * its app config (the remote config's domestic one, for this Chinese product), then the ads
     * (TopOn) and their remote switch, pulled from the config server. The tree holds no TopOn ids:
     * these name the app, its key and each format's placement.
     */
    @Override
    public void initAfterPrivacy() {
        for (IInit init : ServiceLoaderUtil.load(IInit.class)) {
            init.needAgreePrivacyInit(this);
        }
        AccountConfig.getInstance().getRemoteConfig().init(getPrivacyName(),
                AccountConfig.getInstance().getChannelInfo().getChannel(), true, GlobalScope.INSTANCE, loaded -> Unit.INSTANCE);
        // Ads are set up only after consent, never in initApplication.
        AdsUtils.init(this, new AdsConfig("a_app", "key", "b_splash", "b_inter", "b_native", "b_reward"),
                new TopOnAds(), null);
        // Switched on locally before the remote switch is pulled.
        AdsUtils.INSTANCE.setAdsFlag(true);
        AdsUtils.pullRemoteConfigAsync(this, getPrivacyName(), null, null);
    }
}
