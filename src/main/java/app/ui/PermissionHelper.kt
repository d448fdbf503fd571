/*
 * Builds a display list of the app's own requested platform permissions, each with a localized
 * title, a localized hint, its grant status and its protection level, keeping only those above
 * normal level. loadPermissionItems reads the manifest's requested permissions and, for each one,
 * calls getPermissionTitle, getPermissionHint and getPermissionProtection. Those three are public
 * and can also be called on their own. getStoragePermissionType separately classifies the current
 * media and storage access by API level. As a Kotlin object, its lists and flags are one shared
 * instance for the whole process.
 */
package app.ui

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat
import com.ralbenex.accountservices.ui.R
import model.PermissionItem

/***
 * 权限帮助类
 */
object PermissionHelper {


    /**
     * 已开启的权限申请
     */
    var grantedPermissions: MutableList<PermissionItem> = mutableListOf()
        /**
         * The private setter only stops callers from replacing the list reference; the list itself
         * is a MutableList, so callers can still add or remove items.
         */
        private set

    /**
     * 未开启的权限申请
     */
    var pendingPermissions: MutableList<PermissionItem> = mutableListOf()
        /**
         * Same rule as grantedPermissions: callers cannot reassign the reference but can change
         * the contents.
         */
        private set


    /**
     * Read through isLoaded; it starts as false.
     */
    private var loaded = false
    /**
     * Read through isEnabled and isVisible, together with visible below; both start as true.
     */
    private var enabled = true
    private var visible = true


    /***
     * 获取权限列表
     */
    fun loadPermissionItems(context: Context): List<PermissionItem> {
        // GET_PERMISSIONS fills requestedPermissions with every uses-permission entry in the
        // manifest. It is null when the manifest declares none, in which case an empty list is
        // returned at once.
        val requestedPermissions = context.packageManager.getPackageInfo(
            context.packageName, PackageManager.GET_PERMISSIONS
        ).requestedPermissions
            ?: return mutableListOf()
        // The first pass pairs each permission name with its current grant result, and the second
        // pass turns those pairs into PermissionItem objects.
        val result: MutableList<Pair<String, Int>> = ArrayList()
        for (i in requestedPermissions.indices) {
            // Only platform permissions with the android.permission. prefix are kept; custom or
            // vendor permissions, such as one named com.example.permission.X, are skipped before
            // any lookup.
            if (!requestedPermissions[i].startsWith("android.permission.")) {
                continue
            }
            // checkSelfPermission returns PackageManager.PERMISSION_GRANTED (0) or
            // PERMISSION_DENIED (-1), and that int is what becomes the item's status.
            val perm = Pair(
                requestedPermissions[i], ContextCompat.checkSelfPermission(
                    context, requestedPermissions[i]
                )
            )
            result.add(perm)
        }
        val ret: MutableList<PermissionItem> = ArrayList()
        for (item in result) {
            val pi = PermissionItem(item.first, status = item.second)
            // For a permission not handled by the when branches, the title falls back to the raw
            // permission name, while the hint falls back to a generic unknown-permission string.
            pi.title = getPermissionTitle(
                item.first, context
            )
            pi.hint = getPermissionHint(
                item.first, context
            )
            // The result is -1 when the lookup throws, so a permission the system cannot describe
            // gets -1 here and is dropped by the filter below.
            pi.protectionLevel = getPermissionProtection(item.first, context)
            ret.add(pi)
        }

        //过滤掉普通权限及无法获取保护级别的权限
        val filtered: MutableList<PermissionItem> = ArrayList()
        for (pi in ret) {
            // Keeping only levels above 0 removes normal permissions (0) and failed lookups (-1).
            // For example, INTERNET is normal and is dropped, while CAMERA is dangerous (1) and is
            // kept.
            if (pi.protectionLevel > 0) {
                filtered.add(pi)
            }
        }
        // The result is a read-only copy, so changing it cannot affect the intermediate lists.
        return filtered.toList()
    }


    /***
     * 获取权限的描述
     * @param permission 权限名称
     * @param context 上下文
     * @return 权限描述
     */
    fun getPermissionHint(permission: String, context: Context): String {
        // The when has no else branch, so a permission that matches no case falls through to the
        // unknown-hint return at the end.
        when (permission) {
            Manifest.permission.SET_ALARM -> return context.getString(R.string.permission_set_alarm_permission_hint)
            Manifest.permission.WRITE_CONTACTS -> return context.getString(R.string.permission_write_contacts_permission_hint)
            Manifest.permission.READ_SMS -> return context.getString(R.string.permission_read_sms_permission_hint)
            Manifest.permission.RECORD_AUDIO -> return context.getString(R.string.permission_recording_permission_hint)
            Manifest.permission.READ_PHONE_STATE -> return context.getString(R.string.permission_read_phone_state_permission_hint)
            Manifest.permission.WRITE_CALL_LOG -> return context.getString(R.string.permission_write_call_log_permission_hint)
            // Fine and coarse location share one hint, so a manifest with both yields two items
            // with identical text.
            Manifest.permission.ACCESS_FINE_LOCATION -> return context.getString(R.string.permission_location_permission_hint)
            Manifest.permission.ACCESS_COARSE_LOCATION -> return context.getString(R.string.permission_location_permission_hint)
            Manifest.permission.CAMERA -> return context.getString(R.string.permission_camera_permissions_hint)
            Manifest.permission.SEND_SMS -> return context.getString(R.string.permission_send_sms_permission_hint)
            Manifest.permission.NFC -> return context.getString(R.string.permission_nfc_permission_hint)
            Manifest.permission.SYSTEM_ALERT_WINDOW -> return context.getString(R.string.permission_system_alert_window_permission_hint)
            Manifest.permission.READ_CALENDAR -> return context.getString(R.string.permission_read_calendar_permission_hint)
            Manifest.permission.WRITE_CALENDAR -> return context.getString(R.string.permission_write_calendar_permission_hint)
            Manifest.permission.READ_CONTACTS -> return context.getString(R.string.permission_read_contacts_permission_hint)
            Manifest.permission.INSTALL_PACKAGES -> return context.getString(R.string.permission_install_packages_permission_hint)
            Manifest.permission.REQUEST_INSTALL_PACKAGES -> return context.getString(R.string.permission_request_install_packages_permission_hint)
            Manifest.permission.SET_WALLPAPER -> return context.getString(R.string.permission_set_wallpaper_permission_hint)
            Manifest.permission.SET_WALLPAPER_HINTS -> return context.getString(R.string.permission_set_wallpaper_hints_permission_hint)
            Manifest.permission.MOUNT_UNMOUNT_FILESYSTEMS -> return context.getString(R.string.permission_mount_unmount_filesystems_permission_hint)
            Manifest.permission.VIBRATE -> return context.getString(R.string.permission_vibrate_permission_hint)
            Manifest.permission.POST_NOTIFICATIONS -> return context.getString(R.string.permission_notification_permission_hint)
            // The legacy storage permissions and the Android 13 image and video permissions all
            // map to one save hint.
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO -> return context.getString(
                R.string.permission_save_permissions_hint
            )

            Manifest.permission.READ_MEDIA_AUDIO -> return context.getString(R.string.permission_record_audio_permissions_hint)
            // Partial photo and video access reuses the same save hint as full media access.
            Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED -> return context.getString(R.string.permission_save_permissions_hint)
        }
        // Returned for any permission not listed above, including platform permissions that pass
        // the prefix filter in loadPermissionItems.
        return context.getString(R.string.permission_unknown_permission_hint)
    }

    /***
     * 获取权限的名称
     * @param permission 权限名称
     * @param context 上下文
     * @return 权限名称
     */
    fun getPermissionTitle(permission: String, context: Context): String {
        // Same mapping as getPermissionHint, except that unmatched names fall back to the
        // permission string itself rather than a resource.
        when (permission) {
            Manifest.permission.SET_ALARM -> return context.getString(R.string.permission_set_alarm_permission)
            Manifest.permission.WRITE_CONTACTS -> return context.getString(R.string.permission_write_contacts_permission)
            Manifest.permission.READ_SMS -> return context.getString(R.string.permission_read_sms_permission)
            Manifest.permission.RECORD_AUDIO -> return context.getString(R.string.permission_recording_permission)
            Manifest.permission.READ_PHONE_STATE -> return context.getString(R.string.permission_read_phone_state_permission)
            Manifest.permission.WRITE_CALL_LOG -> return context.getString(R.string.permission_write_call_log_permission)
            Manifest.permission.ACCESS_FINE_LOCATION -> return context.getString(R.string.permission_location_permission)
            Manifest.permission.ACCESS_COARSE_LOCATION -> return context.getString(R.string.permission_location_permission)
            Manifest.permission.CAMERA -> return context.getString(R.string.permission_camera_permissions)
            Manifest.permission.SEND_SMS -> return context.getString(R.string.permission_send_sms_permission)
            Manifest.permission.NFC -> return context.getString(R.string.permission_nfc_permission)
            Manifest.permission.SYSTEM_ALERT_WINDOW -> return context.getString(R.string.permission_system_alert_window_permission)
            Manifest.permission.READ_CALENDAR -> return context.getString(R.string.permission_read_calendar_permission)
            Manifest.permission.WRITE_CALENDAR -> return context.getString(R.string.permission_write_calendar_permission)
            Manifest.permission.READ_CONTACTS -> return context.getString(R.string.permission_read_contacts_permission)
            Manifest.permission.INSTALL_PACKAGES -> return context.getString(R.string.permission_install_packages_permission)
            Manifest.permission.REQUEST_INSTALL_PACKAGES -> return context.getString(R.string.permission_request_install_packages_permission)
            Manifest.permission.SET_WALLPAPER -> return context.getString(R.string.permission_set_wallpaper_permission)
            Manifest.permission.SET_WALLPAPER_HINTS -> return context.getString(R.string.permission_set_wallpaper_hints_permission)
            Manifest.permission.MOUNT_UNMOUNT_FILESYSTEMS -> return context.getString(R.string.permission_mount_unmount_filesystems_permission)
            Manifest.permission.VIBRATE -> return context.getString(R.string.permission_vibrate_permission)
            Manifest.permission.POST_NOTIFICATIONS -> return context.getString(R.string.permission_notification_permission)
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO -> return context.getString(
                R.string.permission_save_permissions
            )

            Manifest.permission.READ_MEDIA_AUDIO -> return context.getString(R.string.permission_record_audio_permissions)
            Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED -> return context.getString(R.string.permission_save_permissions)
        }
        // The raw permission name, for example android.permission.BLUETOOTH_SCAN, is shown as the
        // title whenever no localized string is mapped.
        return permission
    }

    /***
     * 获取权限的保护级别
     * @param permission 权限名称
     * @param context 上下文
     * @return 权限的保护级别
     * -1 获取失败
     * 0 normal 正常
     * 1 dangerous 危险
     * 2 signature 签名权限
     * 3 signatureOrSystem 签名或者系统权限
     */
    fun getPermissionProtection(permission: String, context: Context): Int {
        // getPermissionInfo throws NameNotFoundException for a permission that is not defined on
        // the device; the catch turns that, or any other exception, into -1.
        return try {
            val pinfo = context.packageManager.getPermissionInfo(permission, 0)
            // From API 28, protection gives only the base level with the flag bits stripped. On
            // older releases the raw protectionLevel is returned, and it can carry flag bits OR'd
            // on top of the base value.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                pinfo.protection
            } else {
                pinfo.protectionLevel
            }
        } catch (e: Exception) {
            -1
        }
    }


    /***
     * 获取权限是否开启
     * @return 权限是否开启
     */
    fun isEnabled() = enabled

    /**
     * Returns the private visible flag, which starts as true.
     */
    fun isVisible() = visible

    /**
     * Returns the private loaded flag, which starts as false.
     */
    fun isLoaded() = loaded


    /**
     * 存储类型
     * @return 存储类型
     * 1 已获取读取媒体权限
     * 2 仅获取部分媒体资源权限
     * 3 未获取权限
     */
    fun getStoragePermissionType(context: Context): Int {
        /** Android 13 */
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // 已获取【读取媒体音频】权限
            if (ContextCompat.checkSelfPermission(
                    context, Manifest.permission.READ_MEDIA_AUDIO
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                // The check order matters: full media access is tested first, so a device that has
                // both audio and user-selected grants reports 1, not 2.
                return 1
            }
            // READ_MEDIA_VISUAL_USER_SELECTED exists only from API 34, so on API 33 a denied audio
            // permission goes straight to the READ_EXTERNAL_STORAGE check.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                // 已获取【部分媒体资源】权限
                if (ContextCompat.checkSelfPermission(
                        context, Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED
                    ) == PackageManager.PERMISSION_GRANTED
                ) {
                    // For example, on API 34 with audio denied and partial photo access granted,
                    // the result is 2.
                    return 2
                }
            }
        }
        // 已获取【读取外部存储】权限
        if (ContextCompat.checkSelfPermission(
                context, Manifest.permission.READ_EXTERNAL_STORAGE
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            // This check also runs on API 33 and above after the media checks fail, so a granted
            // READ_EXTERNAL_STORAGE still yields 1 there.
            return 1
        }
        // 未获取权限
        return 3
    }

}
