/*
 * Implements IAccountDataMeter over one private SharedPreferences file, with one string key per
 * value; every write uses apply, so it is visible to reads at once and reaches disk later. When
 * nothing is stored, the device model and Android ID fall back to system values, the MAC address
 * to an empty string, getMemPer to null, and the other getters to null or false.
 */
package com.ralbenex.accountservices.datastore

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import android.provider.Settings

/**
 * The session store behind AccountSessionManager: keeps the signed-in user's token and profile
 * and the device identifiers in the app's private preferences. Each construction counts one
 * entry into the app (one per process start).
 */
class AccountDataMeter(context: Context) : IAccountDataMeter {

    /**
     * The application context, so no activity is kept; the given context is used when that is
     * null.
     */
    private val appContext: Context = context.applicationContext ?: context

    private val prefs: SharedPreferences =
        appContext.getSharedPreferences("account_data_meter", Context.MODE_PRIVATE)

    init {
        // Read, add one, write back: on the third construction in an install the stored count goes
        // from 2 to 3.
        prefs.edit().putInt(KEY_ENTER_COUNT, prefs.getInt(KEY_ENTER_COUNT, 0) + 1).apply()
    }

    /**
     * Writing a null string through the editor removes the key, so setToken(null) clears the
     * token.
     */
    private fun put(key: String, value: String?) {
        prefs.edit().putString(key, value).apply()
    }

    private fun get(key: String): String? = prefs.getString(key, null)

    override fun setToken(token: String?) = put("token", token)

    override fun getToken(): String? = get("token")

    override fun saveDeviceModel(deviceModel: String) = put("device_model", deviceModel)

    /**
     * A saved model wins; otherwise Build.MODEL is read on each call and not stored.
     */
    override fun getDeviceModel(): String = get("device_model") ?: Build.MODEL ?: ""

    override fun saveOaid(oaid: String) = put("oaid", oaid)

    override fun getOaid(): String? = get("oaid")

    override fun setUnionID(union: String) = put("union_id", union)

    override fun getUnionID(): String? = get("union_id")

    override fun setOpenID(openID: String) = put("open_id", openID)

    override fun getOpenID(): String? = get("open_id")

    override fun saveAndroidID(androidID: String) = put("android_id", androidID)

    @SuppressLint("HardwareIds")
    override fun getAndroidID(): String = get("android_id")
        ?: Settings.Secure.getString(appContext.contentResolver, Settings.Secure.ANDROID_ID) ?: ""

    override fun saveMacAddress(macAddress: String) = put("mac_address", macAddress)

    override fun getMacAddress(): String = get("mac_address") ?: ""

    override fun setThirdAccountAuthName(authName: String) = put("third_auth_name", authName)

    override fun getThirdAccountAuthName(): String? = get("third_auth_name")

    override fun setIfThirdAccount(isThirdLogin: Boolean) {
        prefs.edit().putBoolean("third_account", isThirdLogin).apply()
    }

    override fun getIfThirdAccount(): Boolean = prefs.getBoolean("third_account", false)

    override fun getEnterAppCount(): Int = prefs.getInt(KEY_ENTER_COUNT, 0)

    override fun setUserName(userName: String?) = put("user_name", userName)

    override fun getUserName(): String? = get("user_name")

    override fun setUserNO(userNO: String?) = put("user_no", userNO)

    override fun getUserNO(): String? = get("user_no")

    override fun setUserAvatar(userAvatar: String?) = put("user_avatar", userAvatar)

    override fun getUserAvatar(): String? = get("user_avatar")

    /**
     * No setter here writes these member-text keys; they read null until the file holds them.
     */
    override fun getShowMemberTitle(): String? = get("member_title")

    override fun getShowMemberContent(): String? = get("member_content")

    override fun getShowMemberBtnText(): String? = get("member_btn_text")

    override fun getShowMemberTitleResName(): String? = get("member_title_res")

    override fun getShowMemberContentResName(): String? = get("member_content_res")

    override fun getShowMemberBtnTextResName(): String? = get("member_btn_text_res")

    /**
     * contains is checked first because getBoolean alone cannot tell a missing key from a stored
     * false.
     */
    override fun getMemPer(): Boolean? =
        if (prefs.contains("mem_per")) prefs.getBoolean("mem_per", false) else null

    /**
     * Ends the session: the user's data goes, the device identifiers and the entry count stay.
     */
    override fun clearAllData() {
        // All removals share one editor, so readers never see the session only partly cleared.
        prefs.edit()
            .remove("token").remove("union_id").remove("open_id").remove("third_auth_name")
            .remove("third_account").remove("user_name").remove("user_no").remove("user_avatar")
            .apply()
    }

    private companion object {
        /**
         * Shared by init and getEnterAppCount so both address the same counter.
         */
        const val KEY_ENTER_COUNT = "enter_app_count"
    }
}
