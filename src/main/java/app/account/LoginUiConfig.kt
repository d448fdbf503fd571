/*
 * Holds the appearance and behaviour settings for the one-key phone login page and hands them out
 * two ways: plain getters, and read-only properties under the SDK's names that each forward to one
 * of those getters. Every getter except getApiLevelFlag reads its field through a Lazy, so each
 * value is fixed by the first call to its getter, and the setters only take effect if they run
 * before that. The public vars at the end are read and written directly, so changes to them are
 * seen at any time. Configure the object through its setters first, then hand it to the page.
 */
package app.account

import android.graphics.Color
import android.os.Build
import android.view.Gravity

/**
 * Subclasses cannot reach the private fields. Within the class, only setPrivacyColors,
 * setPrivacyFirst, setPrivacySecond, setAuthDelegate and setTitleText assign to them.
 */
open class LoginUiConfig {
    // Each value is captured on its first read; later setter calls don't change it.
    private val titleTextLazy = lazy { titleText }
    private val titleColorLazy = lazy { titleColor }
    private val logoWidthLazy = lazy { logoWidth }
    private val navButtonSizeLazy = lazy { navButtonSize }
    private val logoTopLazy = lazy { logoTop }
    private val loginButtonAlphaLazy = lazy { loginButtonAlpha }
    private val loginButtonWidthLazy = lazy { loginButtonWidth }
    private val loginButtonIdLazy = lazy { loginButtonId }
    private val privacyName1Lazy = lazy { privacyName1 }
    private val privacyUrl1Lazy = lazy { privacyUrl1 }
    private val privacyName2Lazy = lazy { privacyName2 }
    private val privacyUrl2Lazy = lazy { privacyUrl2 }
    private val privacyTextColorLazy = lazy { privacyTextColor }
    private val privacyLinkColorLazy = lazy { privacyLinkColor }
    private val checkedByDefaultLazy = lazy { checkedByDefault }
    private val authSdkEnabledLazy = lazy { authSdkEnabled }
    private val showAgreementLazy = lazy { showAgreement }
    private val showTitleBarLazy = lazy { showTitleBar }
    private val showPrivacyCheckLazy = lazy { showPrivacyCheck }
    private val titleTopMarginLazy = lazy { titleTopMargin }
    private val statusBarHeightLazy = lazy { statusBarHeight }
    private val titleBarHeightLazy = lazy { titleBarHeight }
    private val privacyTextSizeLazy = lazy { privacyTextSize }
    private val privacyHintColorLazy = lazy { privacyHintColor }
    private val inAnimNameLazy = lazy { inAnimName }
    private val outAnimNameLazy = lazy { outAnimName }
    private val popInAnimNameLazy = lazy { popInAnimName }
    private val popOutAnimNameLazy = lazy { popOutAnimName }
    private val privacyPrefixLazy = lazy { privacyPrefix }
    private val privacySuffixLazy = lazy { privacySuffix }
    private val showNavBarLogoLazy = lazy { showNavBarLogo }
    private val showPrivacyCheckboxLazy = lazy { showPrivacyCheckbox }
    private val showPrivacyLinkLazy = lazy { showPrivacyLink }
    private val logoGravityLazy = lazy { logoGravity }
    private val loginBtnGravityLazy = lazy { loginBtnGravity }
    private val btnBackgroundColorLazy = lazy { btnBackgroundColor }
    private val btnTextColorLazy = lazy { btnTextColor }
    private val btnBorderColorLazy = lazy { btnBorderColor }
    private val btnWidthPxLazy = lazy { btnWidthPx }
    private val thirdWidthLazy = lazy { thirdWidth }
    private val thirdHeightLazy = lazy { thirdHeight }
    private val btnPaddingLazy = lazy { btnPadding }
    private val btnTextSizeLazy = lazy { btnTextSize }
    private val btnTextColorDarkLazy = lazy { btnTextColorDark }
    private val btnCornerRadiusLazy = lazy { btnCornerRadius }
    private val btnColorGreenLazy = lazy { btnColorGreen }
    private val btnDisabledColorLazy = lazy { btnDisabledColor }
    private val btnHeightPxLazy = lazy { btnHeightPx }
    private val btnMarginBottomLazy = lazy { btnMarginBottom }
    private val btnMarginTopLazy = lazy { btnMarginTop }
    private val btnMarginEndLazy = lazy { btnMarginEnd }
    private val agreementTextLazy = lazy { agreementText }
    private val loginBtnTagLazy = lazy { loginBtnTag }

    /**
     * Kotlin's lazy is synchronized by default. If two threads make the first read at the same
     * moment, both still get the one captured value.
     */
    private val loginBtnIndexLazy = lazy { loginBtnIndex }
    private val enterAnimNameLazy = lazy { enterAnimName }
    /**
     * If layoutId is read before setAuthDelegate runs, this captures 0 and keeps returning 0 after
     * the call.
     */
    private val authRequestCodeLazy = lazy { authRequestCode }
    /**
     * If viewCreatedListener is read before setAuthDelegate runs, this captures null and keeps
     * returning null even after a delegate is set.
     */
    private val authDelegateLazy = lazy { authDelegate }

    /**
     * Set once at construction from the running API level: 3 on Android 8.0 (API 26, O) and 7 on
     * every other level. Nothing assigns it later, and its getter reads it directly rather than
     * through a Lazy.
     */
    private var apiLevelFlag: Int = if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) 3 else 7
    private var viewWidth = -1
    private var viewHeight = -1
    private var titleText = "本机号码一键登录"
    private var titleColor = Color.WHITE
    private var logoWidth = 250
    private var logoTop = 138
    private var showNavBarLogo = true
    private var navButtonSize = 44
    private var showPrivacyCheckbox = true
    private var showPrivacyLink = true
    private var logoGravity = Gravity.CENTER
    private var loginBtnGravity = -1
    private var loginButtonAlpha = 255
    private var loginButtonWidth = 393
    private var loginButtonId = "bgas_login_btn_one_key"
    private var privacyName1 = ""
    private var privacyUrl1 = ""
    private var privacyName2 = ""
    private var privacyUrl2 = ""
    private var privacyTextColor = Color.BLACK
    private var privacyLinkColor = Color.RED
    private var checkedByDefault = false
    private var btnBackgroundColor = Color.RED
    private var btnTextColor = Color.RED
    private var btnBorderColor = Color.RED
    private var btnWidthPx = Color.RED
    /**
     * Computed once during construction and never recomputed. With viewWidth = -1, -1 / 3.0F =
     * -0.333…, and toInt() truncates toward zero, giving 0. This relies on viewWidth being
     * declared above this line; declared below, it would still hold the default 0 when this runs.
     */
    private var thirdWidth = (viewWidth / 3.0F).toInt()
    /**
     * Follows the same rule as thirdWidth: -1 / 3.0F truncates to 0.
     */
    private var thirdHeight = (viewHeight / 3.0F).toInt()
    /**
     * getBtnPadding returns this same array, not a copy. A caller that writes into it changes the
     * padding seen by every later reader.
     */
    private var btnPadding = intArrayOf(10, 10, 10, 10)
    private var btnTextSize = 15
    private var btnTextColorDark = Color.BLACK
    private var btnCornerRadius = 12
    private var btnColorGreen = Color.GREEN
    private var btnDisabledColor = Color.GRAY
    private var btnHeightPx = 40
    private var authSdkEnabled = false
    private var btnMarginBottom = 17
    private var btnMarginTop = 30
    private var btnMarginEnd = 40
    private var agreementText = "同意并继续"
    private var loginBtnTag = "bgas_login_btn_one_key"
    private var loginBtnIndex = -1
    private var enterAnimName = "bgas_authsdk_in_activity_anim"
    private var showAgreement = false
    private var authRequestCode = 0
    /**
     * Stays null until setAuthDelegate runs, and authDelegateLazy may already have captured that
     * null by then.
     */
    private var authDelegate: ViewCallback? = null
    private var showTitleBar = true
    private var showPrivacyCheck = true
    private var titleTopMargin = 0
    private var statusBarHeight = 0
    private var titleBarHeight = 20
    private var privacyTextSize = 20
    private var privacyHintColor = Color.BLACK
    private var inAnimName = "bgas_authsdk_in_activity_anim"
    private var outAnimName = "bgas_authsdk_out_activity_anim"
    private var popInAnimName = "bgas_authsdk_in_activity_anim"
    private var popOutAnimName = "bgas_authsdk_out_activity_anim"
    private var privacyPrefix = "《"
    private var privacySuffix = "》"

    /**
     * logBtnText forwards to this getter, so the title text is also what the page receives as
     * logBtnText.
     */
    fun getTitleText(): String = titleTextLazy.value

    fun getTitleColor(): Int = titleColorLazy.value

    fun getLogoWidth(): Int = logoWidthLazy.value

    fun getNavButtonSize(): Int = navButtonSizeLazy.value

    fun getLogoTop(): Int = logoTopLazy.value

    fun getLoginButtonAlpha(): Int = loginButtonAlphaLazy.value

    fun getLoginButtonWidth(): Int = loginButtonWidthLazy.value

    fun getLoginButtonId(): String = loginButtonIdLazy.value

    fun getPrivacyName1(): String = privacyName1Lazy.value

    fun getPrivacyUrl1(): String = privacyUrl1Lazy.value

    fun getPrivacyName2(): String = privacyName2Lazy.value

    fun getPrivacyUrl2(): String = privacyUrl2Lazy.value

    fun getPrivacyTextColor(): Int = privacyTextColorLazy.value

    fun getPrivacyLinkColor(): Int = privacyLinkColorLazy.value

    fun isCheckedByDefault(): Boolean = checkedByDefaultLazy.value

    fun isAuthSdkEnabled(): Boolean = authSdkEnabledLazy.value

    fun isShowAgreement(): Boolean = showAgreementLazy.value

    fun isShowTitleBar(): Boolean = showTitleBarLazy.value

    fun isShowPrivacyCheck(): Boolean = showPrivacyCheckLazy.value

    fun getTitleTopMargin(): Int = titleTopMarginLazy.value

    fun getStatusBarHeight(): Int = statusBarHeightLazy.value

    fun getTitleBarHeight(): Int = titleBarHeightLazy.value

    fun getPrivacyTextSize(): Int = privacyTextSizeLazy.value

    fun getPrivacyHintColor(): Int = privacyHintColorLazy.value

    fun getInAnimName(): String = inAnimNameLazy.value

    fun getOutAnimName(): String = outAnimNameLazy.value

    fun getPopInAnimName(): String = popInAnimNameLazy.value

    fun getPopOutAnimName(): String = popOutAnimNameLazy.value

    fun getPrivacyPrefix(): String = privacyPrefixLazy.value

    fun getPrivacySuffix(): String = privacySuffixLazy.value

    /**
     * This is the only getter that reads its field directly, with no Lazy in front;
     * screenOrientation forwards to it.
     */
    fun getApiLevelFlag(): Int = apiLevelFlag

    fun isShowNavBarLogo(): Boolean = showNavBarLogoLazy.value

    fun isShowPrivacyCheckbox(): Boolean = showPrivacyCheckboxLazy.value

    fun isShowPrivacyLink(): Boolean = showPrivacyLinkLazy.value

    fun getLogoGravity(): Int = logoGravityLazy.value

    fun getLoginBtnGravity(): Int = loginBtnGravityLazy.value

    fun getBtnBackgroundColor(): Int = btnBackgroundColorLazy.value

    fun getBtnTextColor(): Int = btnTextColorLazy.value

    fun getBtnBorderColor(): Int = btnBorderColorLazy.value

    fun getBtnWidthPx(): Int = btnWidthPxLazy.value

    fun getThirdWidth(): Int = thirdWidthLazy.value

    fun getThirdHeight(): Int = thirdHeightLazy.value

    fun getBtnPadding(): IntArray = btnPaddingLazy.value

    fun getBtnTextSize(): Int = btnTextSizeLazy.value

    fun getBtnTextColorDark(): Int = btnTextColorDarkLazy.value

    fun getBtnCornerRadius(): Int = btnCornerRadiusLazy.value

    fun getBtnColorGreen(): Int = btnColorGreenLazy.value

    fun getBtnDisabledColor(): Int = btnDisabledColorLazy.value

    fun getBtnHeightPx(): Int = btnHeightPxLazy.value

    fun getBtnMarginBottom(): Int = btnMarginBottomLazy.value

    fun getBtnMarginTop(): Int = btnMarginTopLazy.value

    fun getBtnMarginEnd(): Int = btnMarginEndLazy.value

    fun getAgreementText(): String = agreementTextLazy.value

    fun getLoginBtnTag(): String = loginBtnTagLazy.value

    fun getLoginBtnIndex(): Int = loginBtnIndexLazy.value

    fun getEnterAnimName(): String = enterAnimNameLazy.value

    fun getAuthRequestCode(): Int = authRequestCodeLazy.value

    fun getAuthDelegate(): ViewCallback? = authDelegateLazy.value

    /**
     * Sets both colours in one step and returns this so calls can chain. It has no effect on a
     * colour whose getter was already called.
     */
    fun setPrivacyColors(textColor: Int, linkColor: Int): LoginUiConfig {
        this.apply {
            privacyTextColor = textColor;
            privacyLinkColor = linkColor
        }
        return this
    }

    /**
     * Stores the first name and URL exactly as given; the page reads them as appPrivacyOneName and
     * appPrivacyOneUrl.
     */
    fun setPrivacyFirst(name: String, uri: String): LoginUiConfig {
        this.apply {
            privacyName1 = name;
            privacyUrl1 = uri
        }
        return this
    }

    /**
     * Stores the second name and URL exactly as given; the page reads them as appPrivacyTwoName
     * and appPrivacyTwoUrl.
     */
    fun setPrivacySecond(name: String, uri: String): LoginUiConfig {
        this.apply {
            privacyName2 = name;
            privacyUrl2 = uri
        }
        return this
    }

    /**
     * Returns Unit, so unlike the other setters it ends a call chain. It must run before layoutId
     * or viewCreatedListener is first read, or their Lazies keep 0 and null.
     */
    fun setAuthDelegate(authRequestCode: Int, delegate: ViewCallback) {
        this.authRequestCode = authRequestCode
        this.authDelegate = delegate
    }

    /**
     * Returns this for chaining. Because logBtnText reads getTitleText, this text also reaches the
     * page as logBtnText.
     */
    fun setTitleText(text: String): LoginUiConfig {
        this.apply { titleText = text }
        return this
    }

    // ---- what the one-key login page (AliAuthManager) reads, under the SDK's names

    /** The custom layout given to setAuthDelegate (its first argument). */
    val layoutId: Int get() = getAuthRequestCode()
    val viewCreatedListener: ViewCallback? get() = getAuthDelegate()
    /**
     * Several SDK names here read fields with different names: logBtnText reads titleText,
     * logBtnOffsetY reads btnMarginTop, numFieldOffsetY reads logoTop and screenOrientation reads
     * apiLevelFlag. Changing one of those fields therefore changes the matching SDK value.
     */
    val logBtnText: String get() = getTitleText()
    val logBtnTextColor: Int get() = getBtnTextColor()
    val logBtnWidth: Int get() = getLoginButtonWidth()
    val logBtnHeight: Int get() = getBtnHeightPx()
    val logBtnOffsetY: Int get() = getBtnMarginTop()
    val numFieldOffsetY: Int get() = getLogoTop()
    val appPrivacyOneName: String get() = getPrivacyName1()
    val appPrivacyOneUrl: String get() = getPrivacyUrl1()
    val appPrivacyTwoName: String get() = getPrivacyName2()
    val appPrivacyTwoUrl: String get() = getPrivacyUrl2()
    val appPrivacyBaseColor: Int get() = getPrivacyTextColor()
    val appPrivacyColor: Int get() = getPrivacyLinkColor()
    val privacyState: Boolean get() = isCheckedByDefault()
    /**
     * The value is inverted: showPrivacyCheckbox defaults to true, so checkboxHidden defaults to
     * false.
     */
    val checkboxHidden: Boolean get() = !isShowPrivacyCheckbox()
    val vendorPrivacyPrefix: String get() = getPrivacyPrefix()
    val vendorPrivacySuffix: String get() = getPrivacySuffix()
    val authPageActInEnter: String get() = getInAnimName()
    val authPageActInExit: String get() = getOutAnimName()
    val authPageActOutEnter: String get() = getPopInAnimName()
    val authPageActOutExit: String get() = getPopOutAnimName()
    val screenOrientation: Int get() = getApiLevelFlag()
    val privacyAlertIsNeedShow: Boolean get() = isShowAgreement()
    val privacyAlertBtnContent: String get() = getAgreementText()
    /**
     * From here on the fields are plain public vars with no Lazy in front. They can be set at any
     * point, and the page sees whatever value they hold when it reads them.
     */
    var privacyOffsetY = -1
    var logBtnBackgroundPath: String? = null
    var logBtnToastHidden = false
    var switchAccHidden = true
    var lightColor = true
    var webViewStatusBarColor = Color.WHITE
    var statusBarColor = Color.WHITE
    var webNavTextSizeDp = 17
    var numberSizeDp = 24
    var numberColor = Color.BLACK
    var privacyAlertIsNeedAutoLogin = true
    var privacyAlertMaskIsNeedShow = true
    var privacyAlertAlignment = Gravity.CENTER
    var privacyAlertBackgroundColor = Color.WHITE
    var privacyAlertOneColor = Color.RED
    var privacyAlertTwoColor = Color.RED
    var privacyAlertThreeColor = Color.RED
    var privacyAlertOperatorColor = Color.RED
    var privacyAlertWidth = 0
    var privacyAlertHeight = 0
    /**
     * The page reads this array directly, with each of the four entries defaulting to 10.
     * Assigning a new array or writing into this one both change what the page sees.
     */
    var privacyAlertCornerRadiusArray = intArrayOf(10, 10, 10, 10)
    var privacyAlertTitleTextSize = 16
    var privacyAlertTitleColor = Color.BLACK
    var privacyAlertContentTextSize = 14
    var privacyAlertContentColor = Color.RED
    var privacyAlertContentBaseColor = Color.BLACK
    var privacyAlertContentHorizontalMargin = 20
    var privacyAlertContentAlignment = Gravity.CENTER
    var privacyAlertContentVerticalMargin = 20
    var privacyAlertBtnHeight = 40
    var privacyAlertBtnBackgroundImgPath: String? = null
    var privacyAlertBtnTextColor = Color.WHITE
    var privacyAlertEntryAnimation: String? = null
}
