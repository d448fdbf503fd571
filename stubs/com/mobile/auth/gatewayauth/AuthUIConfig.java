// Stand-in for the Aliyun number-auth SDK (not served): the auth page's look; it keeps what it is given.
package com.mobile.auth.gatewayauth;

import java.util.HashMap;
import java.util.Map;

public class AuthUIConfig {
    /**
     * Unlike the SDK's typed fields, every setting sits in this one map, keyed by the setter's
     * name without the set prefix; a repeated call to one setter replaces its earlier value.
     */
    public final Map<String, Object> settings;

    private AuthUIConfig(Map<String, Object> settings) {
        this.settings = settings;
    }

    public static class Builder {
        private final Map<String, Object> settings = new HashMap<>();

        /**
         * The SDK's setAppPrivacyColor takes two ints and setAppPrivacyOne two Strings, but here
         * any Objects pass unchecked, so calls the SDK would reject still compile. With two
         * arguments, as in setAppPrivacyColor(grey, blue), the map holds the Object[] {grey,
         * blue}; with one, as in setLogBtnText(label), it holds the label itself; with none it
         * holds an empty array.
         */
        public Builder setAppPrivacyColor(Object... values) {
            settings.put("AppPrivacyColor", values.length == 1 ? values[0] : values);
            return this;
        }

        public Builder setAppPrivacyOne(Object... values) {
            settings.put("AppPrivacyOne", values.length == 1 ? values[0] : values);
            return this;
        }

        public Builder setAppPrivacyTwo(Object... values) {
            settings.put("AppPrivacyTwo", values.length == 1 ? values[0] : values);
            return this;
        }

        public Builder setAuthPageActIn(Object... values) {
            settings.put("AuthPageActIn", values.length == 1 ? values[0] : values);
            return this;
        }

        public Builder setAuthPageActOut(Object... values) {
            settings.put("AuthPageActOut", values.length == 1 ? values[0] : values);
            return this;
        }

        public Builder setCheckboxHidden(Object... values) {
            settings.put("CheckboxHidden", values.length == 1 ? values[0] : values);
            return this;
        }

        public Builder setLightColor(Object... values) {
            settings.put("LightColor", values.length == 1 ? values[0] : values);
            return this;
        }

        public Builder setLogBtnBackgroundPath(Object... values) {
            settings.put("LogBtnBackgroundPath", values.length == 1 ? values[0] : values);
            return this;
        }

        public Builder setLogBtnHeight(Object... values) {
            settings.put("LogBtnHeight", values.length == 1 ? values[0] : values);
            return this;
        }

        public Builder setLogBtnOffsetY(Object... values) {
            settings.put("LogBtnOffsetY", values.length == 1 ? values[0] : values);
            return this;
        }

        public Builder setLogBtnText(Object... values) {
            settings.put("LogBtnText", values.length == 1 ? values[0] : values);
            return this;
        }

        public Builder setLogBtnTextColor(Object... values) {
            settings.put("LogBtnTextColor", values.length == 1 ? values[0] : values);
            return this;
        }

        public Builder setLogBtnToastHidden(Object... values) {
            settings.put("LogBtnToastHidden", values.length == 1 ? values[0] : values);
            return this;
        }

        public Builder setLogBtnWidth(Object... values) {
            settings.put("LogBtnWidth", values.length == 1 ? values[0] : values);
            return this;
        }

        public Builder setLogoHidden(Object... values) {
            settings.put("LogoHidden", values.length == 1 ? values[0] : values);
            return this;
        }

        public Builder setNavHidden(Object... values) {
            settings.put("NavHidden", values.length == 1 ? values[0] : values);
            return this;
        }

        public Builder setNumFieldOffsetY(Object... values) {
            settings.put("NumFieldOffsetY", values.length == 1 ? values[0] : values);
            return this;
        }

        public Builder setNumberColor(Object... values) {
            settings.put("NumberColor", values.length == 1 ? values[0] : values);
            return this;
        }

        public Builder setNumberSizeDp(Object... values) {
            settings.put("NumberSizeDp", values.length == 1 ? values[0] : values);
            return this;
        }

        public Builder setPrivacyAlertAlignment(Object... values) {
            settings.put("PrivacyAlertAlignment", values.length == 1 ? values[0] : values);
            return this;
        }

        public Builder setPrivacyAlertBackgroundColor(Object... values) {
            settings.put("PrivacyAlertBackgroundColor", values.length == 1 ? values[0] : values);
            return this;
        }

        public Builder setPrivacyAlertBtnBackgroundImgPath(Object... values) {
            settings.put("PrivacyAlertBtnBackgroundImgPath", values.length == 1 ? values[0] : values);
            return this;
        }

        public Builder setPrivacyAlertBtnContent(Object... values) {
            settings.put("PrivacyAlertBtnContent", values.length == 1 ? values[0] : values);
            return this;
        }

        public Builder setPrivacyAlertBtnHeigth(Object... values) {
            settings.put("PrivacyAlertBtnHeigth", values.length == 1 ? values[0] : values);
            return this;
        }

        public Builder setPrivacyAlertBtnTextColor(Object... values) {
            settings.put("PrivacyAlertBtnTextColor", values.length == 1 ? values[0] : values);
            return this;
        }

        public Builder setPrivacyAlertContentAlignment(Object... values) {
            settings.put("PrivacyAlertContentAlignment", values.length == 1 ? values[0] : values);
            return this;
        }

        public Builder setPrivacyAlertContentBaseColor(Object... values) {
            settings.put("PrivacyAlertContentBaseColor", values.length == 1 ? values[0] : values);
            return this;
        }

        public Builder setPrivacyAlertContentColor(Object... values) {
            settings.put("PrivacyAlertContentColor", values.length == 1 ? values[0] : values);
            return this;
        }

        public Builder setPrivacyAlertContentHorizontalMargin(Object... values) {
            settings.put("PrivacyAlertContentHorizontalMargin", values.length == 1 ? values[0] : values);
            return this;
        }

        public Builder setPrivacyAlertContentTextSize(Object... values) {
            settings.put("PrivacyAlertContentTextSize", values.length == 1 ? values[0] : values);
            return this;
        }

        public Builder setPrivacyAlertContentVerticalMargin(Object... values) {
            settings.put("PrivacyAlertContentVerticalMargin", values.length == 1 ? values[0] : values);
            return this;
        }

        public Builder setPrivacyAlertCornerRadiusArray(Object... values) {
            settings.put("PrivacyAlertCornerRadiusArray", values.length == 1 ? values[0] : values);
            return this;
        }

        public Builder setPrivacyAlertEntryAnimation(Object... values) {
            settings.put("PrivacyAlertEntryAnimation", values.length == 1 ? values[0] : values);
            return this;
        }

        public Builder setPrivacyAlertHeight(Object... values) {
            settings.put("PrivacyAlertHeight", values.length == 1 ? values[0] : values);
            return this;
        }

        public Builder setPrivacyAlertIsNeedAutoLogin(Object... values) {
            settings.put("PrivacyAlertIsNeedAutoLogin", values.length == 1 ? values[0] : values);
            return this;
        }

        public Builder setPrivacyAlertIsNeedShow(Object... values) {
            settings.put("PrivacyAlertIsNeedShow", values.length == 1 ? values[0] : values);
            return this;
        }

        public Builder setPrivacyAlertMaskIsNeedShow(Object... values) {
            settings.put("PrivacyAlertMaskIsNeedShow", values.length == 1 ? values[0] : values);
            return this;
        }

        public Builder setPrivacyAlertOneColor(Object... values) {
            settings.put("PrivacyAlertOneColor", values.length == 1 ? values[0] : values);
            return this;
        }

        public Builder setPrivacyAlertOperatorColor(Object... values) {
            settings.put("PrivacyAlertOperatorColor", values.length == 1 ? values[0] : values);
            return this;
        }

        public Builder setPrivacyAlertThreeColor(Object... values) {
            settings.put("PrivacyAlertThreeColor", values.length == 1 ? values[0] : values);
            return this;
        }

        public Builder setPrivacyAlertTitleColor(Object... values) {
            settings.put("PrivacyAlertTitleColor", values.length == 1 ? values[0] : values);
            return this;
        }

        public Builder setPrivacyAlertTitleTextSize(Object... values) {
            settings.put("PrivacyAlertTitleTextSize", values.length == 1 ? values[0] : values);
            return this;
        }

        public Builder setPrivacyAlertTwoColor(Object... values) {
            settings.put("PrivacyAlertTwoColor", values.length == 1 ? values[0] : values);
            return this;
        }

        public Builder setPrivacyAlertWidth(Object... values) {
            settings.put("PrivacyAlertWidth", values.length == 1 ? values[0] : values);
            return this;
        }

        public Builder setPrivacyOffsetY(Object... values) {
            settings.put("PrivacyOffsetY", values.length == 1 ? values[0] : values);
            return this;
        }

        public Builder setPrivacyState(Object... values) {
            settings.put("PrivacyState", values.length == 1 ? values[0] : values);
            return this;
        }

        public Builder setScreenOrientation(Object... values) {
            settings.put("ScreenOrientation", values.length == 1 ? values[0] : values);
            return this;
        }

        public Builder setSloganHidden(Object... values) {
            settings.put("SloganHidden", values.length == 1 ? values[0] : values);
            return this;
        }

        public Builder setStatusBarColor(Object... values) {
            settings.put("StatusBarColor", values.length == 1 ? values[0] : values);
            return this;
        }

        public Builder setSwitchAccHidden(Object... values) {
            settings.put("SwitchAccHidden", values.length == 1 ? values[0] : values);
            return this;
        }

        public Builder setVendorPrivacyPrefix(Object... values) {
            settings.put("VendorPrivacyPrefix", values.length == 1 ? values[0] : values);
            return this;
        }

        public Builder setVendorPrivacySuffix(Object... values) {
            settings.put("VendorPrivacySuffix", values.length == 1 ? values[0] : values);
            return this;
        }

        public Builder setWebNavTextSizeDp(Object... values) {
            settings.put("WebNavTextSizeDp", values.length == 1 ? values[0] : values);
            return this;
        }

        public Builder setWebViewStatusBarColor(Object... values) {
            settings.put("WebViewStatusBarColor", values.length == 1 ? values[0] : values);
            return this;
        }

        public AuthUIConfig create() {
            return new AuthUIConfig(settings);
        }
    }
}
