/*
 * Asks the user for Android runtime permissions (camera, audio, storage and media) through
 * extension functions on ComponentActivity, choosing the permission set from
 * Build.VERSION.SDK_INT. Most entry points build a permission array and a PermissionsDialog, then
 * pass them to requestWithListener and finally to requestPermissionsInternal. That last step
 * either reports an existing grant, shows a top hint while the system request runs, hands a
 * PermissionRequest to the listener's showWithRequest, or requests directly and passes the result
 * to PermissionResultDispatcher. The media variants first read an integer status from
 * PermissionUtils and branch on 1, 2 and 3. Where they open a dialog, their callback reports a
 * status read again afterwards, not the dialog's own result.
 */
package com.ralbenex.permissions

import android.Manifest
import android.os.Build
import android.os.Environment
import android.util.Log
import androidx.activity.ComponentActivity
import java.lang.ref.WeakReference

/**
 * Bundles an activity, a listener and a permission list for the confirmation step. Both
 * requestPermissionsInternal and requestManageExternalStorage wrap one in PermissionRequester2 and
 * pass it to showWithRequest.
 */
class PermissionRequest(act: ComponentActivity, val listener: PermissionDialogListener, vararg permission: String) {
    /**
     * Readable from outside but reassignable only inside this class. It starts as the
     * constructor's vararg, for example [CAMERA, RECORD_AUDIO] when built from
     * requestCameraAndAudio on API 29+.
     */
    var permissions: Array<out String> = permission
        private set
    /**
     * Held weakly, so this request does not keep the activity reachable. get() returns null once
     * the activity has been collected, and readers must handle that.
     */
    val activity: WeakReference<ComponentActivity> = WeakReference<ComponentActivity>(act)

    /**
     * Every entry point is a ComponentActivity extension declared as a member of this companion.
     * Callers outside the class bring them into scope by importing them from
     * PermissionRequestHelper or by calling them inside with(PermissionRequest).
     */
    companion object PermissionRequestHelper {

        // Requests read access to images and videos together and reports an Int status through
        // callback. On API 34+ it checks PermissionUtils.getCombinedStorageStatus before
        // prompting. On API 33 and below it always goes through requestPermissionsWithDialog,
        // drops that call's Boolean, and reports getCombinedStorageStatus read again once the
        // callback fires. That callback fires immediately if everything is already held.
        fun ComponentActivity.requestMediaPermissions(
            isPsList: Boolean = false,
            requestWhenPartial: Boolean = true,
            showImages: Boolean = true,
            showVideos: Boolean = true,
            callback: (Int) -> Unit
        ) {
            val sdkVersion = Build.VERSION.SDK_INT
            // Branches are tried top-down: API 34 and above takes only the first, API 33 the
            // second, and everything lower the third.
            when {
                sdkVersion >= 34 -> { // Android 14 (UPSIDE_DOWN_CAKE) 及以上
                    // READ_MEDIA_VISUAL_USER_SELECTED is the API 34 permission for user-selected
                    // media. Here it is requested together with the full image and video
                    // permissions.
                    val permissionList = mutableListOf(
                        Manifest.permission.READ_MEDIA_IMAGES,
                        Manifest.permission.READ_MEDIA_VIDEO,
                        Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED
                    )
                    val permissions = permissionList.toTypedArray()

                    // The status is an Int from PermissionUtils. Only 1, 2 and 3 are handled
                    // below; any other value reaches no branch and callback is not called.
                    val currentStatus = PermissionUtils.getCombinedStorageStatus(this)
                    Log.e("PermissionsDispatcher", "checkAndObtainStoragePermission: $currentStatus")

                    // Status 1 reports 1 at once, with no dialog and no request.
                    if (currentStatus != 1) {
                        if (currentStatus == 2) {
                            // For status 2, requestWhenPartial decides the outcome. When it is
                            // false, the caller gets 2 without a prompt. When it is true, the same
                            // permission set is requested again through the dialog below.
                            if (requestWhenPartial) {
                                Log.e(
                                    "PermissionsDispatcher",
                                    "checkAndObtainStoragePermission: $showImages,  $showVideos"
                                )
                                val psListPermissions = permissionList.toTypedArray()
                                // The showImages and showVideos flags go only to the dialog, while
                                // the full three-permission array is requested. The lambda logs
                                // the dialog's result but does not use it. It reports a freshly
                                // read combined status, so the caller gets the same kind of Int as
                                // the pre-check.
                                val dialog = PermissionsDialog(
                                    this,
                                    showImages,
                                    showVideos,
                                    *permissions
                                ) { granted ->
                                    Log.e("PermissionsDispatcher", "checkAndObtainStoragePermission: $granted")
                                    callback(PermissionUtils.getCombinedStorageStatus(this))
                                }
                                // isPsList is the confirmation flag here, but requestWithListener
                                // still ORs in the rationale check. The explanation step can
                                // therefore appear even when isPsList is false.
                                requestWithListener(
                                    isPsList,
                                    *psListPermissions,
                                    listener = dialog
                                )
                            } else {
                                callback(2)
                            }
                        } else if (currentStatus == 3) {
                            // True when isPsList is set or when
                            // PermissionUtils.shouldShowRationale returns true for this array.
                            val shouldShowRationale =
                                isPsList || PermissionUtils.shouldShowRationale(this, *permissions)
                            val dialog = PermissionsDialog(
                                this,
                                showImages,
                                showVideos,
                                *permissions
                            ) {
                                // The dialog's result parameter is ignored; the caller receives
                                // the re-read combined status.
                                callback(PermissionUtils.getCombinedStorageStatus(this))
                            }
                            requestWithListener(
                                shouldShowRationale,
                                *permissions,
                                listener = dialog
                            )
                        }
                    } else {
                        callback(1)
                    }
                }

                // API 33 has no READ_MEDIA_VISUAL_USER_SELECTED, so only images and video are
                // requested, without the status pre-check. If both are already held,
                // requestPermissionsWithDialog calls back at once, which still leads to a fresh
                // status read.
                sdkVersion >= 33 -> {
                    val permissions = mutableListOf(
                        Manifest.permission.READ_MEDIA_IMAGES,
                        Manifest.permission.READ_MEDIA_VIDEO
                    ).toTypedArray()
                    requestPermissionsWithDialog(
                        isPsList,
                        *permissions
                    ) { callback(PermissionUtils.getCombinedStorageStatus(this)) }
                }

                else -> {
                    // The cut-off is inclusive at 28. API 29 to 32 request READ_EXTERNAL_STORAGE
                    // alone, while API 28 and below request READ_EXTERNAL_STORAGE and
                    // WRITE_EXTERNAL_STORAGE.
                    val permissions = if (sdkVersion > 28) {
                        mutableListOf(
                            Manifest.permission.READ_EXTERNAL_STORAGE
                        ).toTypedArray()
                    } else {
                        mutableListOf(
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                        ).toTypedArray()
                    }
                    requestPermissionsWithDialog(
                        isPsList,
                        *permissions
                    ) { callback(PermissionUtils.getCombinedStorageStatus(this)) }
                }
            }
        }

        // Asks for all-files access on API 30+. That access is granted from a system settings
        // screen, not the runtime permission dialog. The method does not go through
        // requestWithListener; it drives a PermissionsDialog directly through showWithRequest.
        // callback receives true with no prompt below API 30, or when
        // Environment.isExternalStorageManager() already reports access. Otherwise callback is
        // handed to the dialog, which decides what Boolean to deliver.
        fun ComponentActivity.requestManageExternalStorage(
            isPsList: Boolean,
            callback: (Boolean) -> Unit
        ) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                // 检查是否已授予 MANAGE_EXTERNAL_STORAGE (All files access)
                if (Environment.isExternalStorageManager()) {
                    callback(true) // 已授予
                } else {
                    val dialog = PermissionsDialog(
                        this,
                        true,
                        true,
                        Manifest.permission.MANAGE_EXTERNAL_STORAGE,
                        callback = callback
                    )
                    // This path never reaches requestPermissionsInternal. No hasPermissions check,
                    // top hint or PermissionResultDispatcher call follows; only dismissDefault and
                    // showWithRequest run, in that order.
                    dialog.dismissDefault()
                    // The PermissionRequest holds this activity, the dialog as listener and the
                    // single MANAGE_EXTERNAL_STORAGE permission. This has the same shape
                    // requestPermissionsInternal builds for its confirmation path.
                    dialog.showWithRequest(
                        PermissionRequester2(
                            PermissionRequest(this, dialog, Manifest.permission.MANAGE_EXTERNAL_STORAGE)
                        )
                    )
                }
            } else {
                // 低于 API 30，不需要 MANAGE_EXTERNAL_STORAGE
                callback(true)
            }
        }

        // Follows the requestMediaPermissions flow but for video only. Every status read, before
        // and after the dialog, uses PermissionUtils.getStoragePermissionStatus rather than the
        // combined status. On API 34+ it requests READ_MEDIA_VIDEO with
        // READ_MEDIA_VISUAL_USER_SELECTED, on API 33 READ_MEDIA_VIDEO alone, and below that the
        // external-storage set.
        fun ComponentActivity.requestVideoPermissions(
            isPsList: Boolean = false,
            requestWhenPartial: Boolean = true,
            showImages: Boolean = true,
            showVideos: Boolean = true,
            callback: (Int) -> Unit
        ) {
            val sdkVersion = Build.VERSION.SDK_INT

            when {
                sdkVersion >= 34 -> {
                    val permissionList = mutableListOf(
                        Manifest.permission.READ_MEDIA_VIDEO,
                        Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED
                    )
                    val permissions = permissionList.toTypedArray()

                    // Read before any request. Statuses 1, 2 and 3 are handled as in
                    // requestMediaPermissions, and any other value calls nothing.
                    val currentStatus = PermissionUtils.getStoragePermissionStatus(this)
                    Log.e("PermissionsDispatcher", "checkAndObtainStoragePermission: $currentStatus")

                    if (currentStatus != 1) {
                        if (currentStatus == 2) {
                            if (requestWhenPartial) {
                                Log.e(
                                    "PermissionsDispatcher",
                                    "checkAndObtainStoragePermission: $showImages,  $showVideos"
                                )
                                val psListPermissions = permissionList.toTypedArray()
                                // The dialog gets the same two-permission array that is requested.
                                // showImages and showVideos only shape what the dialog displays.
                                val dialog = PermissionsDialog(
                                    this,
                                    showImages,
                                    showVideos,
                                    *permissions
                                ) { permissionStatus ->
                                    Log.e(
                                        "PermissionsDispatcher",
                                        "checkAndObtainStoragePermission: $permissionStatus"
                                    )
                                    // permissionStatus is only logged; the caller receives
                                    // getStoragePermissionStatus read after the dialog finishes.
                                    callback(PermissionUtils.getStoragePermissionStatus(this))
                                }
                                requestWithListener(
                                    isPsList,
                                    *psListPermissions,
                                    listener = dialog
                                )
                            } else {
                                callback(2)
                            }
                        } else if (currentStatus == 3) {
                            // sourceImage is the confirmation flag: true when isPsList is set or
                            // when the rationale check returns true for these permissions.
                            val sourceImage =
                                isPsList || PermissionUtils.shouldShowRationale(this, *permissions)
                            val dialog = PermissionsDialog(
                                this,
                                showImages,
                                showVideos,
                                *permissions
                            ) {
                                callback(PermissionUtils.getStoragePermissionStatus(this))
                            }
                            requestWithListener(
                                sourceImage,
                                *permissions,
                                listener = dialog
                            )
                        }
                    } else {
                        callback(1)
                    }
                }

                // No pre-check and no READ_MEDIA_VISUAL_USER_SELECTED on API 33. The Boolean from
                // requestPermissionsWithDialog is dropped in favour of a re-read Int status.
                sdkVersion >= 33 -> {
                    val permissions =
                        arrayOf(
                            Manifest.permission.READ_MEDIA_VIDEO
                        )
                    // 仅请求视频权限
                    requestPermissionsWithDialog(
                        isPsList,
                        *permissions
                    ) { callback(PermissionUtils.getStoragePermissionStatus(this)) }
                }

                else -> {
                    // API 29 to 32 give [READ_EXTERNAL_STORAGE]; API 28 and below give
                    // [READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE].
                    val permissions = if (sdkVersion > 28) {
                        mutableListOf(
                            Manifest.permission.READ_EXTERNAL_STORAGE
                        ).toTypedArray()
                    } else {
                        mutableListOf(
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                        ).toTypedArray()
                    }
                    requestPermissionsWithDialog(
                        isPsList,
                        *permissions
                    ) { callback(PermissionUtils.getStoragePermissionStatus(this)) }
                }
            }
        }

        // The Boolean-result entry point used by the lower-API branches and the camera helpers.
        // When hasPermissions already returns true, it calls back true synchronously and builds no
        // dialog. Otherwise it wraps the caller's callback in a PermissionsDialog and passes that
        // dialog to requestWithListener as the listener.
        fun ComponentActivity.requestPermissionsWithDialog(
            shouldShowConfirmationDialog: Boolean,
            vararg permission: String,
            callback: (Boolean) -> Unit
        ) {
            if (PermissionUtils.hasPermissions(this, *permission)) {
                callback(true) // 权限已授予
                return
            }

            // showImages and showVideos are both fixed to true here, whichever permissions are
            // being requested.
            val dialog = PermissionsDialog(
                this,
                true,
                true,
                *permission,
                callback = callback
            )
            // The flag may still become true inside requestWithListener through the rationale
            // check.
            requestWithListener(shouldShowConfirmationDialog, *permission, listener = dialog)
        }

        // Puts CAMERA first, then any extras, and requests them as one set with a single Boolean
        // result. For example, otherPermission [RECORD_AUDIO] gives [CAMERA, RECORD_AUDIO].
        fun ComponentActivity.requestCameraPermission(
            isPsList: Boolean,
            vararg otherPermission: String,
            callback: (Boolean) -> Unit
        ) {
            val permissions = mutableListOf(
                Manifest.permission.CAMERA, *otherPermission
            ).toTypedArray()
            requestPermissionsWithDialog(isPsList, *permissions, callback = callback)
        }

        // Puts CAMERA ahead of otherPermission and lets requestStoragePermissionsWithOthers
        // prepend the external-storage pair below API 29.
        fun ComponentActivity.requestCameraWithStorage(
            isPsList: Boolean,
            vararg otherPermission: String,
            callback: (Boolean) -> Unit
        ) {
            requestStoragePermissionsWithOthers(
                isPsList,
                *mutableListOf(
                    Manifest.permission.CAMERA, *otherPermission
                ).toTypedArray(),
                callback = callback
            )
        }

        // With no extras, API 28 requests [READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE, CAMERA,
        // RECORD_AUDIO]. API 29+ requests just [CAMERA, RECORD_AUDIO].
        fun ComponentActivity.requestCameraAndAudio(
            isPsList: Boolean,
            vararg otherPermission: String,
            callback: (Boolean) -> Unit
        ) {
            requestStoragePermissionsWithOthers(
                isPsList,
                *mutableListOf(
                    Manifest.permission.CAMERA,
                    Manifest.permission.RECORD_AUDIO,
                    *otherPermission
                ).toTypedArray(),
                callback = callback
            )
        }

        // Prepends READ_EXTERNAL_STORAGE and WRITE_EXTERNAL_STORAGE only below API 29 (Q). From
        // API 29 on, the caller's array is passed through unchanged. The result then goes through
        // requestPermissionsWithDialog, so it shares that method's early exit when everything is
        // held.
        fun ComponentActivity.requestStoragePermissionsWithOthers(
            isPsList: Boolean,
            vararg otherPermission: String,
            callback: (Boolean) -> Unit
        ) {
            // Android 10 以下额外请求读写外部存储权限
            val permissions: Array<out String>
            // permissions is a val assigned exactly once in each branch, which Kotlin accepts
            // because both paths assign it before use.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                permissions = otherPermission
            } else {
                permissions = mutableListOf(
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE, *otherPermission
                ).toTypedArray()
            }
            requestPermissionsWithDialog(isPsList, *permissions, callback = callback)
        }

        // Delegates with only includeAudio set. On API 33+ the request is READ_MEDIA_AUDIO alone,
        // without images or video. On API 34+ the partial-selection branch is skipped because
        // includeAudio is true. Below API 33 the external-storage set is requested.
        fun ComponentActivity.requestAllMedia(
            isPsList: Boolean,
            callback: (Int) -> Unit
        ) {
            requestMediaPermissionsDetailed(
                includeImages = false,
                includeVideos = false,
                includeAudio = true,
                requestWhenPartial = true,
                showImages = true,
                showVideos = true,
                isPsList = isPsList,
                showAccessMediaLocation = false,
                callback = callback
            )
        }

        // The general form of the media requests. The include flags pick which READ_MEDIA_*
        // permissions to request on API 33+. showImages and showVideos reach only the
        // PermissionsDialog. showAccessMediaLocation adds ACCESS_MEDIA_LOCATION while it is not
        // held. callback always receives an Int, and after any dialog it is a fresh
        // getStoragePermissionStatus read. Below API 33 the include flags only matter for the
        // early exit, since the same external-storage set is requested whatever they are.
        fun ComponentActivity.requestMediaPermissionsDetailed(
            includeImages: Boolean,
            includeVideos: Boolean,
            includeAudio: Boolean,
            requestWhenPartial: Boolean,
            showImages: Boolean,
            showVideos: Boolean,
            isPsList: Boolean,
            showAccessMediaLocation: Boolean,
            callback: (Int) -> Unit
        ) {
            // With nothing to include, it reports 1 without any check or prompt, the same value
            // the status-1 branch reports.
            if (!includeImages && !includeVideos && !includeAudio) {
                callback(1)
                return
            }

            val sdkInt = Build.VERSION.SDK_INT
            // Android 14+ (API 34)，且不请求音频时
            if (sdkInt >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE && !includeAudio) {
                // Reached only when includeAudio is false. An API 34 request that includes audio
                // falls through to the API 33 branch, which never adds
                // READ_MEDIA_VISUAL_USER_SELECTED.
                val baseMediaPermissions = mutableListOf<String>()

                if (includeImages) baseMediaPermissions.add(Manifest.permission.READ_MEDIA_IMAGES)
                if (includeVideos) baseMediaPermissions.add(Manifest.permission.READ_MEDIA_VIDEO)
                // Added whatever the include flags are. For example, includeVideos alone gives
                // [READ_MEDIA_VIDEO, READ_MEDIA_VISUAL_USER_SELECTED].
                baseMediaPermissions.add(Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED)

                // ACCESS_MEDIA_LOCATION is appended only when asked for and not already held, so
                // once granted it is left out of later requests.
                if (showAccessMediaLocation && !PermissionUtils.hasPermissions(
                        this,
                        Manifest.permission.ACCESS_MEDIA_LOCATION
                    )
                ) {
                    baseMediaPermissions.add(Manifest.permission.ACCESS_MEDIA_LOCATION)
                }

                val permissionsForRequestAPI34 = baseMediaPermissions.toTypedArray()
                // getStoragePermissionStatus is called with only the activity, not the array just
                // built. The include flags and ACCESS_MEDIA_LOCATION therefore do not affect which
                // branch runs, only what gets requested.
                val permissionStatus = PermissionUtils.getStoragePermissionStatus(this)
                Log.e("PermissionsDispatcher", "checkAndObtainStoragePermission: $permissionStatus")

                if (permissionStatus == 1) {
                    callback(1)
                } else if (permissionStatus == 2) {
                    if (requestWhenPartial) {
                        Log.e(
                            "PermissionsDispatcher",
                            "checkAndObtainStoragePermission: $showImages,  $showVideos"
                        )
                        val requestPermissions = baseMediaPermissions.toTypedArray()
                        // The dialog receives permissionsForRequestAPI34 and requestWithListener
                        // receives requestPermissions. Both are built from baseMediaPermissions,
                        // so they hold the same entries.
                        val loaderDialog = PermissionsDialog(
                            this,
                            showImages,
                            showVideos,
                            *permissionsForRequestAPI34
                        ) { status ->
                            Log.e("PermissionsDispatcher", "checkAndObtainStoragePermission: $status")
                            callback(PermissionUtils.getStoragePermissionStatus(this))
                        }
                        requestWithListener(
                            isPsList,
                            *requestPermissions,
                            listener = loaderDialog
                        )
                    } else {
                        // Status 2 with requestWhenPartial false is reported as 2 without
                        // prompting.
                        callback(2)
                    }
                } else if (permissionStatus == 3) {
                    // True when isPsList is set or when the rationale check returns true for the
                    // API 34 array.
                    val shouldShowConfirmationDialogAPI34 =
                        isPsList || PermissionUtils.shouldShowRationale(
                            this,
                            *permissionsForRequestAPI34
                        )
                    val loaderDialog =
                        PermissionsDialog(
                            this,
                            showImages,
                            showVideos,
                            *permissionsForRequestAPI34
                        ) {
                            callback(PermissionUtils.getStoragePermissionStatus(this))
                        }
                    requestWithListener(
                        shouldShowConfirmationDialogAPI34,
                        *permissionsForRequestAPI34,
                        listener = loaderDialog
                    )
                }
                // This return keeps the API 34+ no-audio case out of the API 33 branch. A status
                // other than 1, 2 or 3 also ends here without a callback.
                return
            }

            // Android 13+ (API 33)
            if (sdkInt >= Build.VERSION_CODES.TIRAMISU) {
                // Reached on API 33, and on API 34+ when includeAudio is true. Each include flag
                // maps to one READ_MEDIA_* permission; for example, includeImages with
                // includeAudio gives [READ_MEDIA_IMAGES, READ_MEDIA_AUDIO].
                val basePermissionsAPI33 = mutableListOf<String>()
                if (includeImages) basePermissionsAPI33.add(Manifest.permission.READ_MEDIA_IMAGES)
                if (includeVideos) basePermissionsAPI33.add(Manifest.permission.READ_MEDIA_VIDEO)
                if (includeAudio) basePermissionsAPI33.add(Manifest.permission.READ_MEDIA_AUDIO)

                if (showAccessMediaLocation && !PermissionUtils.hasPermissions(
                        this,
                        Manifest.permission.ACCESS_MEDIA_LOCATION
                    )
                ) {
                    basePermissionsAPI33.add(Manifest.permission.ACCESS_MEDIA_LOCATION)
                }

                val permissionsArray = basePermissionsAPI33.toTypedArray()
                // No status pre-check here. requestPermissionsWithDialog calls back at once if
                // everything is held, and its Boolean is replaced by a re-read status.
                requestPermissionsWithDialog(
                    isPsList,
                    *permissionsArray
                ) {
                    callback(PermissionUtils.getStoragePermissionStatus(this))
                }
                return
            }

            // 低于 Android 13 (API 33)
            val permissionsPreAPI33 = if (sdkInt > 28) {
                // API 29 to 32 request READ_EXTERNAL_STORAGE alone; API 28 and below add
                // WRITE_EXTERNAL_STORAGE.
                arrayOf(
                    Manifest.permission.READ_EXTERNAL_STORAGE
                )
            } else {
                arrayOf(
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
            }
            requestPermissionsWithDialog(
                isPsList,
                *permissionsPreAPI33
            ) { callback(PermissionUtils.getStoragePermissionStatus(this)) }
        }

        // A video-only wrapper over requestMediaPermissionsDetailed. On API 34+ it requests
        // READ_MEDIA_VIDEO plus READ_MEDIA_VISUAL_USER_SELECTED, and ACCESS_MEDIA_LOCATION when
        // asked for and not held.
        fun ComponentActivity.requestVideoMediaPermissions(
            isPsList: Boolean,
            requestWhenPartial: Boolean,
            showImages: Boolean,
            showVideos: Boolean,
            showAccessMediaLocation: Boolean,
            callback: (Int) -> Unit
        ) {
            requestMediaPermissionsDetailed(
                includeImages = false,
                includeVideos = true,
                includeAudio = false,
                requestWhenPartial = requestWhenPartial,
                showImages = showImages,
                showVideos = showVideos,
                isPsList = isPsList,
                showAccessMediaLocation = showAccessMediaLocation,
                callback = callback
            )
        }

        // An image-only wrapper over requestMediaPermissionsDetailed. Unlike
        // requestImageVisualPermissions, it can add ACCESS_MEDIA_LOCATION and has no default
        // arguments.
        fun ComponentActivity.requestImagePermissions(
            isPsList: Boolean,
            requestWhenPartial: Boolean,
            showImages: Boolean,
            showVideos: Boolean,
            showAccessMediaLocation: Boolean,
            callback: (Int) -> Unit
        ) {
            requestMediaPermissionsDetailed(
                includeImages = true,
                includeVideos = false,
                includeAudio = false,
                requestWhenPartial = requestWhenPartial,
                showImages = showImages,
                showVideos = showVideos,
                isPsList = isPsList,
                showAccessMediaLocation = showAccessMediaLocation,
                callback = callback
            )
        }

        // The image counterpart of requestVideoPermissions. It uses the same status 1, 2 and 3
        // flow on API 34+, READ_MEDIA_IMAGES alone on API 33, and the external-storage set below
        // that. Every status is read from getStoragePermissionStatus.
        fun ComponentActivity.requestImageVisualPermissions(
            isPsList: Boolean = false,
            requestWhenPartial: Boolean = true,
            showImages: Boolean = true,
            showVideos: Boolean = true,
            callback: (Int) -> Unit
        ) {
            val sdkVersion = Build.VERSION.SDK_INT

            when {
                sdkVersion >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE -> { // API 34+
                    val permissionList = mutableListOf(
                        Manifest.permission.READ_MEDIA_IMAGES,
                        Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED
                    )
                    val permissions = permissionList.toTypedArray()

                    // Statuses 1, 2 and 3 are handled below; any other value calls nothing.
                    val currentStatus = PermissionUtils.getStoragePermissionStatus(this)
                    Log.e("PermissionsDispatcher", "checkAndObtainStoragePermission: $currentStatus")

                    if (currentStatus != 1) {
                        if (currentStatus == 2) {
                            if (requestWhenPartial) {
                                Log.e(
                                    "PermissionsDispatcher",
                                    "checkAndObtainStoragePermission: $showImages,  $showVideos"
                                )
                                val psListPermissions = permissionList.toTypedArray()
                                val dialog = PermissionsDialog(
                                    this,
                                    showImages,
                                    showVideos,
                                    *permissions
                                ) {
                                    // it is the dialog's own result and is only logged; the caller
                                    // receives a re-read status.
                                    Log.e("PermissionsDispatcher", "checkAndObtainStoragePermission: $it")
                                    callback(PermissionUtils.getStoragePermissionStatus(this))
                                }
                                requestWithListener(
                                    isPsList,
                                    *psListPermissions,
                                    listener = dialog
                                )
                            } else {
                                callback(2)
                            }
                        } else if (currentStatus == 3) {
                            // isDen is the confirmation flag: true when isPsList is set or the
                            // rationale check returns true for the image permissions.
                            val isDen = isPsList || PermissionUtils.shouldShowRationale(this, *permissions)
                            val dialog = PermissionsDialog(
                                this,
                                showImages,
                                showVideos,
                                *permissions
                            ) { callback(PermissionUtils.getStoragePermissionStatus(this)) }
                            requestWithListener(isDen, *permissions, listener = dialog)
                        }
                    } else {
                        callback(1)
                    }
                }

                sdkVersion >= Build.VERSION_CODES.TIRAMISU -> { // API 33+
                    val permissions = arrayOf(Manifest.permission.READ_MEDIA_IMAGES)
                    requestPermissionsWithDialog(
                        isPsList,
                        *permissions
                    ) { callback(PermissionUtils.getStoragePermissionStatus(this)) }
                }

                else -> {
                    // Testing for API 29 (Q) and up matches the sdkVersion > 28 test used by the
                    // other helpers.
                    val permissions = if (sdkVersion >= Build.VERSION_CODES.Q) { // API 29+
                        mutableListOf(Manifest.permission.READ_EXTERNAL_STORAGE).toTypedArray()
                    } else {
                        mutableListOf(
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                        ).toTypedArray()
                    }
                    requestPermissionsWithDialog(
                        isPsList,
                        *permissions
                    ) { callback(PermissionUtils.getStoragePermissionStatus(this)) }
                }
            }
        }

        // Widens the caller's confirmation flag with PermissionUtils.shouldShowRationale for the
        // same permissions, so it is true if either is true. A caller false with a rationale true
        // gives true. It then calls requestPermissionsInternal with the default shouldShowTopHint.
        fun ComponentActivity.requestWithListener(
            shouldShowConfirmationDialog: Boolean,
            vararg permission: String,
            listener: PermissionDialogListener
        ) {
            val finalShouldShowConfirmationDialog =
                shouldShowConfirmationDialog || PermissionUtils.shouldShowRationale(
                    this, *permission
                )
            requestPermissionsInternal(
                finalShouldShowConfirmationDialog, *permission, listener = listener
            )
        }

        /**
         * 请求权限的最终步骤：已授予则直接回调，否则显示顶部提示、解释对话框或直接发起系统请求。
         */
        fun ComponentActivity.requestPermissionsInternal(
            shouldShowConfirmationDialog: Boolean,
            vararg permission: String,
            listener: PermissionDialogListener,
            shouldShowTopHint: Boolean = true
        ) {
            // Permissions that are already held go straight to the listener's onPermissionGranted
            // with no UI, even when a confirmation was asked for.
            if (PermissionUtils.hasPermissions(this, *permission)) {
                listener.onPermissionGranted()
                return
            }

            // When PermissionRationale.showHints is on, the confirmation flag does not open the
            // explanation up front. It is passed to PermissionResultDispatcher together with the
            // result instead.
            if (PermissionRationale.showHints) {
                val permissionTopDialog = PermissionTopDialog(this, *permission)

                // The hint is shown for PermissionRationale.animDuration before the system request
                // starts. It is dismissed in the result lambda, so it stays up until the result
                // arrives.
                permissionTopDialog.show(PermissionRationale.animDuration)

                PermissionUtils.requestAllPermissions(this, *permission)
                { result ->
                    permissionTopDialog.dismiss()
                    PermissionResultDispatcher.dispatchPermissionResult(
                        result, shouldShowConfirmationDialog, this, listener, *permission
                    )
                }
                return
            }

            if (shouldShowConfirmationDialog) {
                // No system request is made here. Anything after this point has to come from the
                // listener's showWithRequest, which receives this activity, the listener itself
                // and the permissions wrapped in PermissionRequester2.
                listener.showWithRequest(
                    PermissionRequester2(
                        PermissionRequest(this, listener, *permission)
                    )
                )
                return
            }

            // This is the direct path, with no hint and no confirmation.
            // shouldShowConfirmationDialog is false here, and that value reaches the dispatcher
            // along with granted.
            PermissionUtils.requestAllPermissions(this, *permission)
            { granted: Boolean ->
                PermissionResultDispatcher.dispatchPermissionResult(
                    granted, shouldShowConfirmationDialog, this, listener, *permission
                )
            }
        }
    }
}
