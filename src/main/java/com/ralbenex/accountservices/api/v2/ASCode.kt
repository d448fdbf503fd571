/*
 * Defines the integer result codes of the account service API, plus a source-only annotation that
 * lets Android lint check that an Int parameter, field or return value marked with ASCode holds
 * one of them. Most codes sit between 1005 and 1042 and cover parameter, login, binding,
 * channel-configuration and order failures. The pair 2201–2202 covers forced binding, and
 * 3203–3205 covers QR code states. All 37 constants are distinct, and each appears in the IntDef
 * list.
 */
package com.ralbenex.accountservices.api.v2

import androidx.annotation.IntDef

/**
 * SOURCE retention keeps the annotation out of compiled classes, so the check happens only during
 * lint; at run time any Int, including an unlisted code, passes through unchanged. IntDef is used
 * without flag = true, so lint treats these as single exclusive values, not bits to combine.
 */
@Retention(AnnotationRetention.SOURCE)
@IntDef(
    ASCode.CODE_SYS_FORCE_BIND_MOBILE,
    ASCode.CODE_SYS_FORCE_BIND_EMAIL,
    ASCode.CODE_PARAMETER_ERROR,
    ASCode.CODE_VERIFICATION_CODE_SEND_ERROR,
    ASCode.CODE_OLD_PWD_ERROR,
    ASCode.CODE_ACCOUNT_OR_PWD_ERROR,
    ASCode.CODE_ACCOUNT_HAS_REGISTERED,
    ASCode.CODE_ONE_KEY_LOGIN_NO_CONFIG_ERROR,
    ASCode.CODE_VERIFICATION_CODE_ERROR,
    ASCode.CODE_ONE_KEY_LOGIN_AUTH_ERROR,
    ASCode.CODE_ACCOUNT_NOT_EXITS,
    ASCode.CODE_BANNED,
    ASCode.CODE_TARGET_ACCOUNT_ALREADY_BOUND,
    ASCode.CODE_WX_SCAN_CODE_ERROR,
    ASCode.CODE_FACEBOOK_GRANT_ERROR,
    ASCode.CODE_QQ_GRANT_ERROR,
    ASCode.CODE_QQ_GET_USERINFO_ERROR,
    ASCode.CODE_XM_GRANT_ERROR,
    ASCode.CODE_XM_GET_USERINFO_ERROR,
    ASCode.CODE_HW_GRANT_ERROR,
    ASCode.CODE_HW_GET_USERINFO_ERROR,
    ASCode.CODE_GOOGLE_GRANT_ERROR,
    ASCode.CODE_GOOGLE_GET_USERINFO_ERROR,
    ASCode.CODE_WX_GET_USERINFO_ERROR,
    ASCode.CODE_QQ_NO_CONFIG_ERROR,
    ASCode.CODE_XM_NO_CONFIG_ERROR,
    ASCode.CODE_HW_NO_CONFIG_ERROR,
    ASCode.CODE_GOOGLE_NO_CONFIG_ERROR,
    ASCode.CODE_WX_NO_CONFIG_ERROR,
    ASCode.CODE_BASIC_PAY_NO_CONFIG_ERROR,
    ASCode.CODE_ORDER_ERROR,
    ASCode.CODE_QR_CODE_LOSE_EFFICACY,
    ASCode.CODE_QR_CODE_AUTH_ING,
    ASCode.CODE_QR_CODE_UNAUTHORIZED,
    ASCode.CODE_PRODUCT_LIST_NO_CONFIG_ERROR,
    ASCode.CODE_BASIC_NO_CONFIG_ERROR,
    ASCode.CODE_ACCOUNT_BINDS_TARGET_CHANNEL
)
/**
 * A new code must be added both as a constant below and to the IntDef list above; if a constant is
 * left out of the list, lint warns wherever it is passed to an ASCode-annotated target.
 */
annotation class ASCode {
    /**
     * These are const val, so their numbers are copied into calling code at compile time, and
     * changing a value needs callers recompiled. Declaration order is not numeric: for example,
     * CODE_ACCOUNT_NOT_EXITS (1015) follows CODE_ONE_KEY_LOGIN_AUTH_ERROR (1016), so search by
     * value.
     */
    companion object {
        //强制绑定手机号
        const val CODE_SYS_FORCE_BIND_MOBILE = 2201

        //强制绑定邮箱
        const val CODE_SYS_FORCE_BIND_EMAIL = 2202

        //参数错误
        const val CODE_PARAMETER_ERROR = 1005

        //验证码发送失败
        const val CODE_VERIFICATION_CODE_SEND_ERROR = 1006

        //旧密码错误
        const val CODE_OLD_PWD_ERROR = 1009

        //账号或密码错误
        const val CODE_ACCOUNT_OR_PWD_ERROR = 1011

        //邮箱/手机号已注册
        const val CODE_ACCOUNT_HAS_REGISTERED = 1012

        /**
         * 无一键登陆渠道配置
         */
        const val CODE_ONE_KEY_LOGIN_NO_CONFIG_ERROR = 1013

        /**
         * 验证码错误
         */
        const val CODE_VERIFICATION_CODE_ERROR = 1014

        /**
         * 一键登录授权失败
         */
        const val CODE_ONE_KEY_LOGIN_AUTH_ERROR = 1016

        /**
         * 账号不存在
         */
        const val CODE_ACCOUNT_NOT_EXITS = 1015

        /**
         * 账号禁用
         */
        const val CODE_BANNED = 1018

        /**
         * 目标账号已经被绑定
         */
        const val CODE_TARGET_ACCOUNT_ALREADY_BOUND = 1019
        /**
         * 微信扫码错误
         */
        const val CODE_WX_SCAN_CODE_ERROR = 1020

        /**
         * facebook授权失败
         */
        const val CODE_FACEBOOK_GRANT_ERROR = 1021

        /**
         * QQ授权失败
         */
        const val CODE_QQ_GRANT_ERROR = 1022

        /**
         * QQ获取用户信息失败
         */
        const val CODE_QQ_GET_USERINFO_ERROR = 1023

        /**
         * 小米授权失败
         */
        const val CODE_XM_GRANT_ERROR = 1024

        /**
         * 小米获取用户信息失败
         */
        const val CODE_XM_GET_USERINFO_ERROR = 1025

        /**
         * 华为授权失败
         */
        const val CODE_HW_GRANT_ERROR = 1026

        /**
         * 华为获取用户信息失败
         */
        const val CODE_HW_GET_USERINFO_ERROR = 1027

        /**
         * 谷歌授权失败
         */
        const val CODE_GOOGLE_GRANT_ERROR = 1028

        /**
         * 谷歌获取用户信息失败
         */
        const val CODE_GOOGLE_GET_USERINFO_ERROR = 1029

        /**
         * 微信获取用户信息失败
         */
        const val CODE_WX_GET_USERINFO_ERROR = 1030

        /**
         * QQ无配置
         */
        const val CODE_QQ_NO_CONFIG_ERROR = 1032

        /**
         * 小米无配置
         */
        const val CODE_XM_NO_CONFIG_ERROR = 1033

        /**
         * 华为无配置
         */
        const val CODE_HW_NO_CONFIG_ERROR = 1034

        /**
         * 谷歌无配置
         */
        const val CODE_GOOGLE_NO_CONFIG_ERROR = 1035

        /**
         * 微信无配置
         */
        const val CODE_WX_NO_CONFIG_ERROR = 1036

        /**
         * 未配置支付渠道
         */
        const val CODE_BASIC_PAY_NO_CONFIG_ERROR = 1038

        /**
         * 下单失败
         */
        const val CODE_ORDER_ERROR = 1037

        /**
         * 二维码已失效
         * */
        const val CODE_QR_CODE_LOSE_EFFICACY = 3203

        /**
         * 二维码正在授权中
         * */
        const val CODE_QR_CODE_AUTH_ING = 3204

        /**
         * 二维码未授权
         * */
        const val CODE_QR_CODE_UNAUTHORIZED = 3205

        /**
         * 无商品
         * */
        const val CODE_PRODUCT_LIST_NO_CONFIG_ERROR = 1042

        /**
         * 无常规配置
         * */
        const val CODE_BASIC_NO_CONFIG_ERROR = 1041

        /**
         * 绑定不支持的渠道
         * */
        const val CODE_ACCOUNT_BINDS_TARGET_CHANNEL = 1017
    }
}
