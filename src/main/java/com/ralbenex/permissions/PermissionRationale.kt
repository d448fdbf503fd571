/*
 * Turns a list of requested Android permissions into a numbered, readable rationale text, skipping
 * any permission that is already granted. A static table maps permission names to string
 * resources. getPermissionLabel resolves one entry through the instance's Context, isGranted
 * checks grant state, and buildMessage joins the labels of the ungranted ones. The companion's
 * dialog and text settings are mutable process-wide values shared by every instance.
 */
package com.ralbenex.permissions

import android.Manifest
import android.content.Context
import android.os.Build

class PermissionRationale(
    private val context: Context,
    vararg val permissions: String
) {

    /**
     * These fields are plain mutable statics, so a change made anywhere applies to every later
     * PermissionRationale in the process.
     */
    companion object {
        var enabled = false
        var dialogTheme = 0
        var dialogStyle = 0
        var dialogLayout = R.layout.bgls_dialog_permissions
        var dialogTopLayout = R.layout.bgls_dialog_permissions_top
        var animDuration: Long = 250

        var titleRes: Int = R.string.label_permission_title
        var positiveRes: Int = R.string.label_permission_positive
        var negativeRes: Int = R.string.label_permission_negative
        var settingRes: Int = R.string.label_permission_positive_setting
        var showHints = true

        /**
         * Keys are Manifest permission names and values are string resource ids. A permission
         * absent from this map gets no line in the rationale. The map is filled once in init, when
         * the companion is first used.
         */
        private val permissionLabels: HashMap<String, Int> = HashMap()

        init {
            permissionLabels[Manifest.permission.READ_EXTERNAL_STORAGE] =
                R.string.label_permission_store_rw_usage_desc
            permissionLabels[Manifest.permission.WRITE_EXTERNAL_STORAGE] =
                R.string.label_permission_store_w_usage_desc
            permissionLabels[Manifest.permission.CAMERA] = R.string.label_permission_camera_usage_desc
            permissionLabels[Manifest.permission.READ_PHONE_STATE] =
                R.string.label_permission_read_phone_state_usage_desc
            permissionLabels[Manifest.permission.RECORD_AUDIO] =
                R.string.label_permission_record_audio_usage_desc

            // The media and notification permission constants exist from API 33 on, so on older
            // devices these keys are never added and those permissions produce no label.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                permissionLabels[Manifest.permission.READ_MEDIA_IMAGES] =
                    R.string.label_permission_read_media_images_usage_desc
                permissionLabels[Manifest.permission.READ_MEDIA_VIDEO] =
                    R.string.label_permission_read_media_video_usage_desc
                permissionLabels[Manifest.permission.READ_MEDIA_AUDIO] =
                    R.string.label_permission_read_media_audio_usage_desc
                permissionLabels[Manifest.permission.POST_NOTIFICATIONS] =
                    R.string.label_permission_post_notifications_usage_desc
            }
            permissionLabels[Manifest.permission.ACCESS_FINE_LOCATION] = R.string.permission_location_permission_hint
            permissionLabels[Manifest.permission.ACCESS_COARSE_LOCATION] = R.string.permission_location_permission_hint
            permissionLabels[Manifest.permission.READ_CALENDAR] = R.string.permission_read_calendar_permission_hint
            permissionLabels[Manifest.permission.WRITE_CALENDAR] = R.string.permission_write_calendar_permission_hint
            permissionLabels[Manifest.permission.SET_ALARM] = R.string.permission_set_alarm_permission_hint
            permissionLabels[Manifest.permission.SET_WALLPAPER] = R.string.permission_set_wallpaper_permission_hint
            permissionLabels[Manifest.permission.SET_WALLPAPER_HINTS] = R.string.permission_set_wallpaper_hints_permission_hint
            permissionLabels[Manifest.permission.VIBRATE] = R.string.permission_vibrate_permission_hint
            permissionLabels[Manifest.permission.NFC] = R.string.permission_nfc_permission_hint
            permissionLabels[Manifest.permission.INSTALL_PACKAGES] = R.string.permission_install_packages_permission_hint
            permissionLabels[Manifest.permission.MOUNT_UNMOUNT_FILESYSTEMS] =
                R.string.permission_mount_unmount_filesystems_permission_hint
            permissionLabels[Manifest.permission.SYSTEM_ALERT_WINDOW] =
                R.string.permission_system_alert_window_permission_hint
            // This key was already set above; HashMap keeps the last put, so READ_PHONE_STATE
            // resolves to this hint string.
            permissionLabels[Manifest.permission.READ_PHONE_STATE] = R.string.permission_read_phone_state_permission_hint
            permissionLabels[Manifest.permission.WRITE_CONTACTS] = R.string.permission_write_contacts_permission_hint
            permissionLabels[Manifest.permission.WRITE_CALL_LOG] = R.string.permission_write_call_log_permission_hint
            permissionLabels[Manifest.permission.READ_CONTACTS] = R.string.permission_read_contacts_permission_hint
            permissionLabels[Manifest.permission.READ_SMS] = R.string.permission_read_sms_permission_hint
            permissionLabels[Manifest.permission.SEND_SMS] = R.string.permission_send_sms_permission_hint
            permissionLabels[Manifest.permission.REQUEST_INSTALL_PACKAGES] =
                R.string.permission_request_install_packages_permission_hint

        }
    }

    /**
     * Example: READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE and CAMERA, none granted, give
     * "1.<read label>\n2.<camera label>\n". The result is an empty string when every permission is
     * granted or none has a label.
     */
    fun buildMessage(): String {
        val message = StringBuilder()
        var index = 1
        //同时申请读取存储权限时，不再单独显示写入存储的说明
        val ignoreWChecker: Boolean = permissions.contains(Manifest.permission.READ_EXTERNAL_STORAGE)
        for (i in permissions.indices) {
            if (isGranted(permissions[i])) continue
            // Write storage is dropped only when read storage is also in the request; requested
            // alone, it still gets its own line.
            if (permissions[i] != Manifest.permission.WRITE_EXTERNAL_STORAGE || !ignoreWChecker) {
                val perLabel: String? = getPermissionLabel(permissions[i])
                // index advances only when a line is appended, so granted or unlabeled permissions
                // leave no gap in the numbering.
                if (perLabel != null) {
                    message.append(index++)
                        .append(".")
                        .append(perLabel).append("\n")
                }
            }
        }
        return message.toString()
    }


    fun getPermissionLabel(permission: String): String? {
        // The elvis return covers permissions missing from the table.
        val res: Int = permissionLabels[permission] ?: return null
        // A non-positive id is treated as no resource, so getString is never called with it.
        if (res <= 0) {
            return null
        }
        return context.getString(res)
    }

    /**
     * Passes all arguments straight to PermissionUtils.hasPermissions; buildMessage calls it with
     * one permission at a time.
     */
    fun isGranted(vararg permissions: String): Boolean {
        return PermissionUtils.hasPermissions(context, *permissions)
    }
}
