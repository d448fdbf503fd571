/*
 * Shows a screen listing app permissions, each with a status label, and lets the user act on a
 * row. initData merges the helper's granted list with the loaded items, drops the storage entries,
 * pins the image and audio media rows to the top, removes pending entries and publishes a copy
 * into permissionsState, which Home reads. Tapping a denied row calls requestPermission, whose
 * callbacks run refreshPermissionStatuses; tapping any other row opens system settings.
 * refreshPermissionStatuses rewrites each status in place and reassigns the same list, and
 * onResume reruns it on every resume after the first.
 */
package com.ralbenex.accountservices.ui

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.neverEqualPolicy
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.content.ContextCompat
import androidx.core.content.PermissionChecker
import app.ui.ComposeUtils
import app.ui.PermissionHelper
import coil3.compose.AsyncImage
import com.ralbenex.accountservices.R
import com.ralbenex.permissions.PermissionRequest
import com.ralbenex.permissions.PermissionUtils
import com.blankj.utilcode.util.AppUtils
import model.PermissionItem

class PermissionActivity : ComponentActivity() {

    /**
     * Uses neverEqualPolicy because refreshPermissionStatuses mutates the items and assigns back
     * the same list instance; under the default structural policy that assignment compares equal
     * and Home would not recompose.
     */
    private var permissionsState = mutableStateOf<MutableList<PermissionItem>>(
        mutableListOf(),
        neverEqualPolicy()
    )
        private set

    // 标记是否是第一次执行 onResume
    private var isFirstResume = true

    /**
     * Builds the list shown on screen, so it must run before setContent. The order of steps fixes
     * the row order: audio is moved to index 0 first, then images, so on API 33+ the list starts
     * with images, then audio, then the remaining items in merge order.
     */
    @SuppressLint("InlinedApi")
    private fun initData() {
        // This list is mutated in place below. Only its own items pass through fillItemDetails;
        // items merged in from loadPermissionItems keep whatever title and hint they already
        // carry.
        val all = PermissionHelper.grantedPermissions
        all.forEach { permission->
            logDebug("permissionDescriptionMap:$permission")
            fillItemDetails(permission)
        }
        val currentItems = PermissionHelper.loadPermissionItems(this)
        for (item in currentItems){
            // Merges by permission name only: a loaded item whose name is already present is
            // skipped, so the entry from grantedPermissions wins.
            if (all.none { it.permission == item.permission }){
                all.add(item)
            }
        }


        all.forEach {
            logDebug("所有权限数据:$it")
        }
        // The legacy external storage entries are always dropped. On API 34+ the user-selected
        // visual media and video entries are dropped too, and the READ_MEDIA_IMAGES row takes its
        // status from the combined, image or video status helpers instead.
        all.removeIf { it.permission == Manifest.permission.READ_EXTERNAL_STORAGE ||
                it.permission == Manifest.permission.WRITE_EXTERNAL_STORAGE ||
                (Build.VERSION.SDK_INT >= 34 && it.permission == Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED) ||
                (Build.VERSION.SDK_INT >= 34 && it.permission == Manifest.permission.READ_MEDIA_VIDEO)}
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            val mediaAudioElement = all.firstOrNull { it.permission == Manifest.permission.READ_MEDIA_AUDIO }
            if (mediaAudioElement != null) {
                // The audio row's status comes from getStoragePermissionType rather than from
                // checkSelfPermission.
                val currentLevel = PermissionHelper.getStoragePermissionType(this)
                // 移除旧位置的元素
                all.removeIf { it.permission  == Manifest.permission.READ_MEDIA_AUDIO }
                mediaAudioElement.status = currentLevel
                // 加入到列表
                all.add(0, mediaAudioElement) // 插到最前
            }
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            val mediaImageElement = all.firstOrNull { it.permission == Manifest.permission.READ_MEDIA_IMAGES }
            if (mediaImageElement != null) {
                // Picks the status source from the two helper flags: both true uses the combined
                // status, only isVisible uses the image status, and every other case, including
                // both false, uses the video status.
                val currentLevel = if(PermissionHelper.isVisible() && PermissionHelper.isLoaded()){
                    PermissionUtils.getCombinedStorageStatus(this)
                }else{
                    if(PermissionHelper.isVisible()){
                        PermissionUtils.getImageStorageStatus(this)
                    }else{
                        PermissionUtils.getVideoStorageStatus(this)
                    }
                }

                // 移除旧位置的元素
                all.removeIf { it.permission  == Manifest.permission.READ_MEDIA_IMAGES }
                mediaImageElement.status = currentLevel
                // 加入到列表
                all.add(0, mediaImageElement) // 插到最前
            }
        }
        // Runs after the reordering, so a pending images or audio entry is removed from the front
        // as well; every item matching any pending name is dropped.
        PermissionHelper.pendingPermissions.forEach {
            all.removeIf { pending -> pending.permission == it.permission }
        }
        // Publishes a copy, so later edits to all do not reach the state list, but the
        // PermissionItem objects are shared and refreshPermissionStatuses mutates them directly.
        permissionsState.value = all.toMutableList()
    }

    @Composable
    fun Home(permissions:List<PermissionItem> = permissionsState.value) {
        val scrollState = rememberScrollState()
        val context = LocalContext.current

        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(colorResource(R.color.white))
                .statusBarsPadding(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Box(
                modifier = Modifier.fillMaxWidth()
            ) {
                AsyncImage(
                    R.drawable.ic_gray_back,
                    "back",
                    Modifier
                        .padding(start = 10.dp, top = 10.dp, bottom = 10.dp)
                        .size(24.dp)
                        .align(Alignment.CenterStart)
                        .padding(3.dp)
                        .clickable {
                            finish()
                        },
                    colorFilter = ColorFilter.tint(colorResource(R.color.black))
                )
                Text(
                    text = stringResource(R.string.permission_permission_management),
                    modifier = Modifier.align(Alignment.Center),
                    color = colorResource(R.color.text_select_color1),
                    fontSize = 17.sp
                )
            }

            Spacer(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(5.dp)
                    .background(colorResource(R.color.main_bg_color_gray))
            )

            Column(
                modifier = Modifier
                    .verticalScroll(scrollState)
                    .padding(bottom = 30.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // One row per item, with a 1dp divider after each row, including the last; the
                // rows have no keys, so they are matched by position.
                for (item in permissions) {
                    Row(
                        modifier = with(ComposeUtils) {
                            Modifier.fillMaxWidth()
                                .noAnimClickable{
                                    // 未授权时申请权限，否则打开应用设置页
                                    if (item.status == PermissionChecker.PERMISSION_DENIED) {
                                        // Only PERMISSION_DENIED (-1) leads to a request; any
                                        // other status, such as -2 or 1, opens the settings page
                                        // instead.
                                        requestPermission(item.permission)
                                    } else {
                                        openAppSettings(context)
                                    }
                                }
                        },
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Column(
                            modifier = Modifier
                                .padding(start = 15.dp, top = 11.dp, end = 30.dp, bottom = 11.dp)
                                .weight(1f),
                            verticalArrangement = Arrangement.Center,
                            horizontalAlignment = Alignment.Start
                        ) {
                            Text(
                                text = item.title,
                                modifier = Modifier.padding(bottom = 3.dp),
                                color = colorResource(R.color.text_select_color1),
                                fontSize = 15.sp
                            )
                            Text(
                                text = item.hint,
                                color = colorResource(R.color.hint_text_color),
                                fontSize = 11.sp
                            )
                        }
                        // For example, status 0 or 1 shows permission_enabled, while -1 shows
                        // permission_setting.
                        Text(
                            text = stringResource(getStatusText(item.status)),
                            modifier = Modifier.padding(end = 15.dp),
                            color = colorResource(R.color.hint_text_color),
                            fontSize = 14.sp
                        )
                        // The back drawable rotated 180 degrees is reused as the row's forward
                        // arrow, with an empty content description.
                        AsyncImage(
                            R.drawable.ic_gray_back,
                            "",
                            Modifier
                                .padding(end = 15.dp)
                                .rotate(180f)
                                .size(15.dp),
                            colorFilter = ColorFilter.tint(colorResource(R.color.text_select_color1))
                        )
                    }

                    Spacer(
                        modifier = Modifier
                            .padding(horizontal = 15.dp)
                            .fillMaxWidth()
                            .height(1.dp)
                            .background(colorResource(R.color.main_bg_color_gray))
                    )
                }
            }
        }
    }

    /**
     * 开关开启时输出日志
     */
    fun logDebug(msg: String) {
        // Messages go out at error log level while the helper's flag is on and are dropped
        // otherwise.
        if (PermissionHelper.isEnabled()) {
            Log.e("PermissionActivity", msg)
        }
    }

    /**
     * 请求单个权限
     */
    @SuppressLint("InlinedApi")
    fun requestPermission(permission: String) {
        // READ_MEDIA_IMAGES is routed by the same flag pair as its status: both flags request all
        // media, only isVisible requests image permissions, only isLoaded requests video, and with
        // both false nothing is requested and no refresh happens. The media callbacks refresh
        // without checking a result, while other permissions refresh only when granted, so a
        // denial leaves the row as it was.
        when (permission) {
            Manifest.permission.READ_MEDIA_IMAGES -> {
                if (PermissionHelper.isVisible() && PermissionHelper.isLoaded()) {
                    with(PermissionRequest) {
                        requestMediaPermissions{
                            refreshPermissionStatuses()
                        }
                    }
                }else{
                    if (PermissionHelper.isVisible()){
                        with(PermissionRequest) {
                            requestImageVisualPermissions{
                                refreshPermissionStatuses()
                            }
                        }
                    }else if (PermissionHelper.isLoaded()){
                        with(PermissionRequest) {
                            requestVideoPermissions{
                                refreshPermissionStatuses()
                            }
                        }
                    }
                }
            }


            else -> {
                with(PermissionRequest) {
                    requestPermissionsWithDialog(false, permission) { granted ->
                        if (granted) {
                            refreshPermissionStatuses()
                        }
                    }
                }
            }
        }
    }

    /**
     * 刷新权限状态（遍历所有权限，更新 status 字段）
     */
    @SuppressLint("InlinedApi")
    fun refreshPermissionStatuses() {
        // Works on the current state list and its items in place; the final assignment of the same
        // instance recomposes only because of neverEqualPolicy.
        val currentList = permissionsState.value

        currentList.forEach { perm ->
            val permName = perm.permission

            // The sources mirror initData, so a refresh with unchanged grants keeps each label.
            // For example, with isVisible true and isLoaded false, the images row reads
            // getImageStorageStatus in both places.
            val newStatus = when (permName) {
                Manifest.permission.READ_MEDIA_IMAGES-> {
                    val status = if(PermissionHelper.isVisible() && PermissionHelper.isLoaded()){
                        PermissionUtils.getCombinedStorageStatus(this)
                    }else{
                        if(PermissionHelper.isVisible()){
                            PermissionUtils.getImageStorageStatus(this)
                        }else{
                            PermissionUtils.getVideoStorageStatus(this)
                        }
                    }
                    status
                }

                Manifest.permission.READ_MEDIA_AUDIO->{
                    val status = PermissionHelper.getStoragePermissionType(this)
                    status
                }

                // 其它普通权限
                else -> {
                    // checkSelfPermission returns PERMISSION_GRANTED (0) or PERMISSION_DENIED
                    // (-1).
                    val status = ContextCompat.checkSelfPermission(this, permName)
                    status
                }
            }

            perm.status = newStatus
        }

        // 更新 Compose 状态触发 UI 重组
        permissionsState.value = currentList
    }


    @StringRes
    fun getStatusText(status: Int): Int {
        return when (status) {
            // Besides PERMISSION_GRANTED (0), the value 1 also maps to enabled, though
            // checkSelfPermission never returns it; every other value, including -1 and -2, maps
            // to permission_setting.
            PermissionChecker.PERMISSION_GRANTED, 1 -> R.string.permission_enabled
            else -> R.string.permission_setting
        }
    }

    fun fillItemDetails(item: PermissionItem) {
        // Only empty fields are filled, so a title or hint already set on the item is kept.
        if (item.title.isEmpty()) {
            item.title = PermissionHelper.getPermissionTitle(item.permission,this)
        }
        if (item.hint.isEmpty()) {
            item.hint = PermissionHelper.getPermissionHint(item.permission,this)
        }
    }

    /**
     * 打开应用权限详情页面
     */
    fun openAppSettings(context: android.content.Context) {
        // Tries the app's own details page first. If the package name is empty, it returns without
        // opening anything, and if starting the activity throws, the general app list opens
        // instead; an exception from that second start is not caught here.
        try {
            val pkg = AppUtils.getAppPackageName()
            if (pkg.isEmpty()) return

            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                data = Uri.parse("package:$pkg")
                // FLAG_ACTIVITY_NEW_TASK lets the start work from a context that is not an
                // Activity.
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
                context.startActivity(this)
            }
        } catch (e: Exception) {
            // 打开失败时改为打开应用管理列表
            Intent(Settings.ACTION_MANAGE_APPLICATIONS_SETTINGS).apply {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
                context.startActivity(this)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        // The list is filled before setContent, so Home's first frame already has the rows; the
        // loop after it only logs each item's state.
        initData()
        permissionsState.value.forEach { item ->
            logDebug("${item.title} : ${if (item.status == PermissionChecker.PERMISSION_GRANTED) "已授权" else "未授权"}")
        }

        setContent {
            Home()
        }
    }

    /**
     * 第一次 onResume 跳过不执行，后续 onResume 都刷新。
     */
    override fun onResume() {
        super.onResume()
        // The first resume follows onCreate directly, where initData has just computed every
        // status. Every later resume, such as returning from the page opened by openAppSettings,
        // re-reads all statuses.
        if (isFirstResume) {
            isFirstResume = false
            return // 第一次直接返回，不做刷新
        }
        refreshPermissionStatuses()
    }
}
