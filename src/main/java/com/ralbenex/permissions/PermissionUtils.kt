/*
 * Checks and requests Android runtime permissions, with extra handling for storage and all-files
 * access across SDK levels. Checks run through hasPermissions, which asks isPermissionApplicable
 * to consult the minSdkByPermission table and then calls hasSelfPermission. The storage status
 * methods instead return one of the StoragePermissionStatus codes. Every request goes through a
 * ContractLauncher: it registers a contract on the activity's result registry under a random key,
 * launches it, passes the single result to the caller and then unregisters itself.
 * requestAllPermissions uses the platform's multiple-permission dialog, while
 * requestManageStoragePermission and requestPermissions open system settings screens and re-check
 * the grants once the user returns.
 */
package com.ralbenex.permissions

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Environment
import android.util.Log
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.ActivityResultRegistry
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.IntDef
import androidx.collection.SimpleArrayMap
import androidx.core.app.ActivityCompat
import androidx.core.app.ActivityOptionsCompat
import androidx.core.content.ContextCompat
import java.util.UUID

/**
 * 权限管理工具类
 * 提供权限检查、请求等功能，支持各种Android版本的权限处理
 */
public object PermissionUtils {
    /**
     * Maps a permission name to the lowest SDK level on which it exists. Permissions absent from
     * this map count as applicable on every level in isPermissionApplicable.
     */
    private val minSdkByPermission: SimpleArrayMap<String, Int> = SimpleArrayMap(13)

    /**
     * Runs once, when the object is first used, so every lookup from any method sees the complete
     * table.
     */
    init {
        // 初始化权限最小SDK版本要求
        minSdkByPermission.put("com.android.voicemail.permission.ADD_VOICEMAIL", Build.VERSION_CODES.ICE_CREAM_SANDWICH)
        minSdkByPermission.put("android.permission.READ_CALL_LOG", Build.VERSION_CODES.JELLY_BEAN)
        minSdkByPermission.put("android.permission.READ_EXTERNAL_STORAGE", Build.VERSION_CODES.JELLY_BEAN)
        minSdkByPermission.put("android.permission.WRITE_CALL_LOG", Build.VERSION_CODES.JELLY_BEAN)
        minSdkByPermission.put("android.permission.BODY_SENSORS", Build.VERSION_CODES.KITKAT_WATCH)
        minSdkByPermission.put("android.permission.SYSTEM_ALERT_WINDOW", Build.VERSION_CODES.M)
        minSdkByPermission.put("android.permission.WRITE_SETTINGS", Build.VERSION_CODES.M)
        minSdkByPermission.put("android.permission.READ_PHONE_NUMBERS", Build.VERSION_CODES.O)
        minSdkByPermission.put("android.permission.ANSWER_PHONE_CALLS", Build.VERSION_CODES.O)
        minSdkByPermission.put("android.permission.ACCEPT_HANDOVER", Build.VERSION_CODES.P)
        minSdkByPermission.put("android.permission.ACCESS_MEDIA_LOCATION", Build.VERSION_CODES.Q)
        minSdkByPermission.put("android.permission.ACCESS_BACKGROUND_LOCATION", Build.VERSION_CODES.Q)
        // On a device below SDK 33 the media permissions are inapplicable. hasPermissions skips
        // them, and requestAllPermissions drops them from the array it launches.
        minSdkByPermission.put("android.permission.READ_MEDIA_IMAGES", Build.VERSION_CODES.TIRAMISU)
        minSdkByPermission.put("android.permission.READ_MEDIA_VIDEO", Build.VERSION_CODES.TIRAMISU)
    }

    /**
     * 权限请求结果回调
     */
    private inline fun notifyPermissionsResult(
        callback: (Boolean) -> Unit, 
        context: ComponentActivity, 
        permissions: Array<out String>,
        it: Unit
    ) {
        // The settings screen returns Unit and carries no outcome, so the result is decided by
        // re-checking every requested permission after the user comes back.
        val hasAllPermissions = hasPermissions(context, *permissions)
        callback(hasAllPermissions)
    }

    private inline fun notifyManageStorageResult(
        callback: (Boolean) -> Unit, 
        context: ComponentActivity,
        it: Unit
    ) {
        // hasPermissions routes this permission to Environment.isExternalStorageManager on SDK 30
        // and above, so this reflects the toggle the user just changed.
        val hasPermission = hasPermissions(context, Manifest.permission.MANAGE_EXTERNAL_STORAGE)
        callback(hasPermission)
    }

    private inline fun onMultiplePermissionsResult(
        callback: (Boolean) -> Unit, 
        stringBooleanMap: Map<String, Boolean>
    ) {
        Log.e("xj_test", "requestMultiplePermissions: stringBooleanMap ${stringBooleanMap.values}")
        // An empty map yields true, because all over no values is true.
        val allGranted = stringBooleanMap.values.all { it }
        callback(allGranted)
    }

    /**
     * 存储权限状态定义
     */
    @IntDef(
        StoragePermissionStatus.STORAGE_GRANTED,
        StoragePermissionStatus.STORAGE_READ_MEDIA_VISUAL_USER_SELECTED,
        StoragePermissionStatus.STORAGE_DENIED
    )
    /**
     * The annotation exists only in source; at run time the statuses are plain Ints, so callers
     * compare against the constants below.
     */
    @Retention(AnnotationRetention.SOURCE)
    public annotation class StoragePermissionStatus {
        public companion object {
            public const val STORAGE_GRANTED = 1
            public const val STORAGE_READ_MEDIA_VISUAL_USER_SELECTED = 2
            public const val STORAGE_DENIED = 3
        }
    }

    /**
     * 权限启动器，封装ActivityResultLauncher
     */
    internal class ContractLauncher<I, O>(override val contract: ActivityResultContract<I, O>) : 
        ActivityResultLauncher<I>() {
        /**
         * Assigned by register or registerWithKey. Calling launch or unregister before that throws
         * UninitializedPropertyAccessException, as with any unset lateinit property.
         */
        lateinit var launcher: ActivityResultLauncher<I>

        public fun register(registry: ActivityResultRegistry, callback: ActivityResultCallback<O>) {
            // A fresh random key for each call lets several launchers share one registry without
            // picking up each other's results.
            val key = UUID.randomUUID().toString()
            registerWithKey(key, registry, callback)
        }

        public fun registerWithKey(key: String, registry: ActivityResultRegistry, callback: ActivityResultCallback<O>) {
            // This register overload takes no lifecycle owner, so it can be called after the
            // activity has started. The entry stays registered until unregister is called, which
            // dispatchResult does after the first result.
            launcher = registry.register(key, contract) { result ->
                dispatchResult(callback, this, result)
            }
        }

        override fun launch(input: I) {
            launcher.launch(input)
        }

        override fun unregister() {
            launcher.unregister()
        }
        
        override fun launch(input: I, options: ActivityOptionsCompat?) {
            launcher.launch(input, options)
        }

        public companion object {
            /**
             * Runs the callback and only then unregisters. This frees the random key, so each
             * launcher delivers exactly one result and cannot be reused.
             */
            public fun <I, O> dispatchResult(callback: ActivityResultCallback<O>, launcher: ContractLauncher<I, O>, result: O) {
                callback.onActivityResult(result)
                launcher.unregister()
            }
        }
    }

    /**
     * 启动传入的Intent，返回结果码是否为RESULT_OK
     */
    internal class RequestPermissionContract : ActivityResultContract<Intent, Boolean>() {
        /**
         * Passes the caller's intent through unchanged, so the contract works with any settings or
         * system screen.
         */
        override fun createIntent(context: Context, input: Intent): Intent = input
        /**
         * Any result code other than RESULT_OK, a cancel included, maps to false.
         */
        override fun parseResult(resultCode: Int, intent: Intent?): Boolean = resultCode == Activity.RESULT_OK
    }

    /**
     * 检查存储权限，兼容各版本Android存储权限
     *
     * @param context 上下文
     * @return 是否拥有存储权限
     */
    fun hasStoragePermission(context: Context): Boolean {
        // The comparisons decide the branch at the boundaries. For example, SDK 29 fails >= 33 but
        // passes > 28, so it takes the second branch and WRITE_EXTERNAL_STORAGE is not required
        // there.
        return when {
            Build.VERSION.SDK_INT >= 33 -> {
                // Android 13 及以上版本，检查READ_MEDIA_AUDIO权限
                hasPermissions(context, Manifest.permission.READ_MEDIA_AUDIO)
            }
            Build.VERSION.SDK_INT > 28 -> {
                // Android 10-12版本，检查READ_EXTERNAL_STORAGE权限
                hasPermissions(context, Manifest.permission.READ_EXTERNAL_STORAGE)
            }
            else -> {
                // Android 10以下版本，检查READ和WRITE EXTERNAL_STORAGE权限
                hasPermissions(
                    context,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
            }
        }
    }

    /**
     * 检查是否拥有指定权限
     *
     * @param context 上下文
     * @param permission 权限名称
     * @return 是否拥有权限
     */
    fun hasSelfPermission(context: Context, permission: String): Boolean {
        Log.e("xj_test", "hasSelfPermission:${permission}  ${ContextCompat.checkSelfPermission(context, permission)}")
        try {
            if (ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED) {
                return true
            }
        } catch (tr: RuntimeException) {
            // 忽略异常，视为未授权
        }
        // Reached both for a denied permission and for a check that threw.
        return false
    }

    /**
     * 检查是否拥有指定的一组权限
     *
     * @param context 上下文
     * @param permissions 权限名称数组
     * @return 是否拥有所有权限
     */
    fun hasPermissions(context: Context, vararg permissions: String): Boolean {
        // Returns true for an empty vararg, and true when every applicable permission is granted.
        // Permissions that do not exist on this SDK are skipped.
        for (permission in permissions) {
            // 特殊处理MANAGE_EXTERNAL_STORAGE权限（Android 11+）
            if (permission == Manifest.permission.MANAGE_EXTERNAL_STORAGE && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                // Returns at once with the all-files result, so on SDK 30 and above any
                // permissions listed after MANAGE_EXTERNAL_STORAGE are not checked. Below SDK 30
                // this permission goes through the normal self-permission check.
                return Environment.isExternalStorageManager()
            }
            
            // 检查权限是否适用于当前Android版本
            if (isPermissionApplicable(permission) && !hasSelfPermission(context, permission)) {
                return false
            }
        }
        return true
    }

    /**
     * 获取媒体存储访问权限状态（同时考虑图片和视频访问）
     * 
     * @param context 上下文
     * @return 媒体存储权限状态
     */
    fun getStoragePermissionStatus(context: Context): Int {
        // On SDK 33 and above the order of checks decides the result. Full image or video access
        // wins first, then the user-selected partial grant on SDK 34 and above, then legacy
        // READ_EXTERNAL_STORAGE. For example, on SDK 34 with only the user-selected grant, the
        // result is STORAGE_READ_MEDIA_VISUAL_USER_SELECTED (2).
        return when {
            // 如果API级别是33或更高（Android 13+），检查新的媒体权限
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> {
                when {
                    // 检查完整的图片或视频访问权限
                    (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_MEDIA_IMAGES) == PackageManager.PERMISSION_GRANTED ||
                            ContextCompat.checkSelfPermission(context, Manifest.permission.READ_MEDIA_VIDEO) == PackageManager.PERMISSION_GRANTED) -> {
                        StoragePermissionStatus.STORAGE_GRANTED
                    }
                    // Android 14+ 检查用户选择的媒体访问权限
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE && 
                    ContextCompat.checkSelfPermission(context, "android.permission.READ_MEDIA_VISUAL_USER_SELECTED") == PackageManager.PERMISSION_GRANTED -> {
                        // 用户选择了要共享的媒体
                        StoragePermissionStatus.STORAGE_READ_MEDIA_VISUAL_USER_SELECTED
                    }
                    // 旧版本回退检查
                    ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED -> {
                        StoragePermissionStatus.STORAGE_GRANTED
                    }
                    else -> StoragePermissionStatus.STORAGE_DENIED
                }
            }
            // 针对低于API 33的版本使用旧式权限检查
            else -> {
                // Below SDK 33 only READ_EXTERNAL_STORAGE is consulted, so the partial status is
                // never returned there.
                if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                    StoragePermissionStatus.STORAGE_GRANTED
                } else {
                    StoragePermissionStatus.STORAGE_DENIED
                }
            }
        }
    }
    
    /**
     * 获取图片存储访问权限状态
     * 
     * @param context 上下文
     * @return 图片访问权限状态
     */
    fun getImageStorageStatus(context: Context): Int {
        // Uses the same order as getStoragePermissionStatus, but only READ_MEDIA_IMAGES counts as
        // full access. A video-only grant therefore falls through to the partial and legacy
        // checks.
        return when {
            // 如果API级别是33或更高（Android 13+），检查新的媒体权限
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> {
                when {
                    // 检查完整的图片访问权限
                    ContextCompat.checkSelfPermission(context, Manifest.permission.READ_MEDIA_IMAGES) == PackageManager.PERMISSION_GRANTED -> {
                        StoragePermissionStatus.STORAGE_GRANTED
                    }
                    // Android 14+ 检查用户选择的媒体访问权限
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE && 
                    ContextCompat.checkSelfPermission(context, "android.permission.READ_MEDIA_VISUAL_USER_SELECTED") == PackageManager.PERMISSION_GRANTED -> {
                        // 用户选择了要共享的媒体
                        StoragePermissionStatus.STORAGE_READ_MEDIA_VISUAL_USER_SELECTED
                    }
                    // 旧版本回退检查
                    ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED -> {
                        StoragePermissionStatus.STORAGE_GRANTED
                    }
                    else -> StoragePermissionStatus.STORAGE_DENIED
                }
            }
            // 针对低于API 33的版本使用旧式权限检查
            else -> {
                if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                    StoragePermissionStatus.STORAGE_GRANTED
                } else {
                    StoragePermissionStatus.STORAGE_DENIED
                }
            }
        }
    }
    
    /**
     * 获取组合的存储访问权限状态（图片和视频）
     * 
     * @param context 上下文
     * @return 综合存储权限状态
     */
    fun getCombinedStorageStatus(context: Context): Int {
        // Both statuses are computed independently, each with its own SDK branching, and then
        // merged.
        val imageStatus = getImageStorageStatus(context)
        val videoStatus = getVideoStorageStatus(context)
        
        // Merges by precedence: both granted gives granted; one granted returns the other's
        // status; otherwise any partial grant gives partial, else denied. For example, images
        // granted (1) and videos partial (2) gives 2, while images denied (3) and videos granted
        // (1) gives 3.
        return when {
            // 如果两者都被授权，返回已授权
            imageStatus == StoragePermissionStatus.STORAGE_GRANTED && videoStatus == StoragePermissionStatus.STORAGE_GRANTED -> {
                StoragePermissionStatus.STORAGE_GRANTED
            }
            // 如果只有图片被授权
            imageStatus == StoragePermissionStatus.STORAGE_GRANTED -> videoStatus
            // 如果只有视频被授权
            videoStatus == StoragePermissionStatus.STORAGE_GRANTED -> imageStatus
            // 如果其中一个是用户选择的媒体访问，优先返回这个状态
            imageStatus == StoragePermissionStatus.STORAGE_READ_MEDIA_VISUAL_USER_SELECTED ||
            videoStatus == StoragePermissionStatus.STORAGE_READ_MEDIA_VISUAL_USER_SELECTED -> {
                StoragePermissionStatus.STORAGE_READ_MEDIA_VISUAL_USER_SELECTED
            }
            // 其他情况返回拒绝
            else -> StoragePermissionStatus.STORAGE_DENIED
        }
    }
    
    /**
     * 获取视频存储访问权限状态
     * 
     * @param context 上下文
     * @return 视频访问权限状态
     */
    fun getVideoStorageStatus(context: Context): Int {
        // Mirrors getImageStorageStatus, with READ_MEDIA_VIDEO as the full-access permission.
        return when {
            // 如果API级别是33或更高（Android 13+），检查新的媒体权限
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> {
                when {
                    // 检查完整的视频访问权限
                    ContextCompat.checkSelfPermission(context, Manifest.permission.READ_MEDIA_VIDEO) == PackageManager.PERMISSION_GRANTED -> {
                        StoragePermissionStatus.STORAGE_GRANTED
                    }
                    // Android 14+ 检查用户选择的媒体访问权限
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE && 
                    ContextCompat.checkSelfPermission(context, "android.permission.READ_MEDIA_VISUAL_USER_SELECTED") == PackageManager.PERMISSION_GRANTED -> {
                        // 用户选择了要共享的媒体
                        StoragePermissionStatus.STORAGE_READ_MEDIA_VISUAL_USER_SELECTED
                    }
                    // 旧版本回退检查
                    ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED -> {
                        StoragePermissionStatus.STORAGE_GRANTED
                    }
                    else -> StoragePermissionStatus.STORAGE_DENIED
                }
            }
            // 针对低于API 33的版本使用旧式权限检查
            else -> {
                if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                    StoragePermissionStatus.STORAGE_GRANTED
                } else {
                    StoragePermissionStatus.STORAGE_DENIED
                }
            }
        }
    }
    

    /**
     * 跳转到系统设置页（应用详情页或所有文件访问权限页），返回后回调是否已拥有全部权限
     *
     * @param activity 用于注册结果回调的Activity
     * @param permissions 要检查的权限数组
     * @param callback 权限请求结果回调
     */
    fun requestPermissions(
        activity: ComponentActivity,
        permissions: Array<out String>,
        callback: (Boolean) -> Unit
    ) {
        // Only a request made up solely of MANAGE_EXTERNAL_STORAGE, on SDK 30 and above, opens the
        // all-files access screen. Every other case opens the app details page, where the user
        // toggles permissions by hand.
        val contract: ActivityResultContract<Unit, Unit> = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (permissions.size == 1 && permissions[0] == Manifest.permission.MANAGE_EXTERNAL_STORAGE) {
                RequestManageExternalStoragePermissionSetting()
            } else {
                RequestPermissionsSetting()
            }
        } else {
            RequestPermissionsSetting()
        }

        // Registered just before launch. The launcher unregisters itself after its single result.
        val contractLauncher = ContractLauncher(contract)
        contractLauncher.register(
            activity.activityResultRegistry,
            ActivityResultCallback { unit ->
                notifyPermissionsResult(callback, activity, permissions, unit)
            }
        )
        
        // The settings contracts ignore their input, so Unit is passed.
        contractLauncher.launch(Unit)
    }

    /**
     * 检查指定权限在当前Android版本是否适用
     *
     * @param permission 权限名称
     * @return 权限是否适用于当前Android版本
     */
    fun isPermissionApplicable(permission: String): Boolean {
        // get returns null for an unlisted permission, which counts as applicable. For example,
        // ACCESS_BACKGROUND_LOCATION maps to Q (29): on SDK 28 the method returns false, on SDK 29
        // true.
        val minSdk = minSdkByPermission.get(permission)
        return minSdk == null || Build.VERSION.SDK_INT >= minSdk
    }

    fun requestManageStoragePermission(
        activity: ComponentActivity, 
        callback: (Boolean) -> Unit
    ) {
        // When access is already granted, the callback gets true without any screen being opened.
        val hasPermission = hasPermissions(activity, Manifest.permission.MANAGE_EXTERNAL_STORAGE)
        if (hasPermission) {
            callback(true)
            return
        }

        Log.e("xj_test", "requestMultiplePermissions: ")
        // The all-files settings screen exists from SDK 30, which
        // RequestManageExternalStoragePermissionSetting requires.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val contract = RequestManageExternalStoragePermissionSetting()
            val contractLauncher = ContractLauncher(contract)
            contractLauncher.register(
                activity.activityResultRegistry,
                ActivityResultCallback { unit ->
                    notifyManageStorageResult(callback, activity, unit)
                }
            )
            
            contractLauncher.launch(Unit)
        }
    }

    /**
     * 检查是否需要显示权限申请说明
     *
     * @param activity 活动上下文
     * @param permissions 要检查的权限数组
     * @return true表示需要显示说明，false表示不需要
     */
    fun shouldShowRationale(activity: Activity, vararg permissions: String): Boolean {
        if (permissions.size == 0) return false
        
        // Returns true as soon as any permission needs a rationale. Because any stops at the first
        // true, later permissions are neither checked nor logged.
        return permissions.any { permission ->
            ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)
                .also {
                    Log.e("xj_test", "shouldShowRequestPermissionRationale: $permission $it")
                }
        }
    }

    public fun requestAllPermissions(
        activity: ComponentActivity, 
        vararg permissions: String, 
        callback: (Boolean) -> Unit
    ) {
        // A lone MANAGE_EXTERNAL_STORAGE is a special permission that the runtime dialog does not
        // grant, so it is routed to the settings-based request.
        if (permissions.size == 1 && permissions[0] == Manifest.permission.MANAGE_EXTERNAL_STORAGE) {
            requestManageStoragePermission(activity, callback)
            return
        }

        // Skips the dialog when everything applicable is already granted, including when no
        // permissions are passed.
        if (hasPermissions(activity, *permissions)) {
            callback(true)
            return
        }

        val contract = ActivityResultContracts.RequestMultiplePermissions()
        val contractLauncher = ContractLauncher(contract)
        contractLauncher.register(
            activity.activityResultRegistry,
            ActivityResultCallback { map ->
                onMultiplePermissionsResult(callback, map)
            }
        )

        // Drops permissions newer than the device SDK before launching, so the result map holds
        // only applicable permissions and the all-granted check judges those alone.
        contractLauncher.launch(permissions.filter { isPermissionApplicable(it) }.toTypedArray())
    }
}
