/*
 * Sets the pending flag, then asks the activity for video permissions, with the image and video
 * flags choosing the prompts and a no-op Int result callback.
 */
package com.ralbenex.permissions

import androidx.activity.ComponentActivity
import androidx.compose.runtime.MutableState

internal class VideoStorageNewInvoker(
    private val requestedState: MutableState<Boolean>,
    private val activity: ComponentActivity,
    private val shouldShowRationale: Boolean,
    private val includeImages: Boolean,
    private val includeVideos: Boolean,
    private val includeAudio: Boolean
) : () -> Unit {
    override fun invoke() {
        requestedState.value = true
        with(PermissionRequest) {
            // shouldShowRationale is passed as isPsList. includeImages becomes showImages and
            // includeVideos becomes showVideos, so (false, true) gives showImages = false and
            // showVideos = true.
            activity.requestVideoPermissions(
                isPsList = shouldShowRationale,
                showImages = includeImages,
                showVideos = includeVideos
            ) { _: Int -> }
        }
    }
}
