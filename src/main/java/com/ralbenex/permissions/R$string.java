/*
 * Int string resource IDs for the permission dialogs. They cover a shared title, the positive,
 * settings-positive and negative button labels, and usage descriptions for camera, notifications,
 * media, phone state, audio recording and storage. They also cover hint texts for many other
 * permissions. Each field is a static final int with a constant initializer, so Java inlines the
 * value into any class that references it, and a changed value only reaches callers that are
 * recompiled against it.
 */
package com.ralbenex.permissions;

public final class R$string {
    private R$string() {
    }
    /**
     * Usage description labels, one per permission group.
     */
    public static final int label_permission_camera_usage_desc = 2131886599;
    public static final int label_permission_negative = 2131886600;
    public static final int label_permission_positive = 2131886601;
    /**
     * Second positive label, kept apart from label_permission_positive so the two can differ.
     */
    public static final int label_permission_positive_setting = 2131886602;
    public static final int label_permission_post_notifications_usage_desc = 2131886603;
    public static final int label_permission_read_media_audio_usage_desc = 2131886604;
    public static final int label_permission_read_media_images_usage_desc = 2131886605;
    public static final int label_permission_read_media_video_usage_desc = 2131886606;
    public static final int label_permission_read_phone_state_usage_desc = 2131886607;
    public static final int label_permission_record_audio_usage_desc = 2131886608;
    public static final int label_permission_store_rw_usage_desc = 2131886609;
    public static final int label_permission_store_w_usage_desc = 2131886610;
    public static final int label_permission_title = 2131886611;
    /**
     * Hint strings, one per permission, in alphabetical order by field name.
     */
    public static final int permission_install_packages_permission_hint = 2131886840;
    public static final int permission_location_permission_hint = 2131886842;
    public static final int permission_mount_unmount_filesystems_permission_hint = 2131886844;
    public static final int permission_nfc_permission_hint = 2131886846;
    public static final int permission_read_calendar_permission_hint = 2131886852;
    public static final int permission_read_contacts_permission_hint = 2131886854;
    public static final int permission_read_phone_state_permission_hint = 2131886856;
    public static final int permission_read_sms_permission_hint = 2131886858;
    public static final int permission_request_install_packages_permission_hint = 2131886864;
    public static final int permission_send_sms_permission_hint = 2131886868;
    public static final int permission_set_alarm_permission_hint = 2131886870;
    public static final int permission_set_wallpaper_hints_permission_hint = 2131886872;
    public static final int permission_set_wallpaper_permission_hint = 2131886874;
    public static final int permission_system_alert_window_permission_hint = 2131886877;
    public static final int permission_vibrate_permission_hint = 2131886880;
    public static final int permission_write_calendar_permission_hint = 2131886882;
    public static final int permission_write_call_log_permission_hint = 2131886884;
    public static final int permission_write_contacts_permission_hint = 2131886886;

}
