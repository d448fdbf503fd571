/*
 * Sets the pending flag, then asks the activity for media permissions, with image and video
 * prompts chosen by the constructor flags and a no-op Int result callback.
 */
package com.ralbenex.permissions

import androidx.activity.ComponentActivity
import androidx.compose.runtime.MutableState

internal class ImageVideoStorageInvoker(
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
            // shouldShowRationale goes in as isPsList. For example, includeImages = true and
            // includeVideos = true gives showImages = true and showVideos = true.
            activity.requestMediaPermissions(
                isPsList = shouldShowRationale,
                showImages = includeImages,
                showVideos = includeVideos
            ) { _: Int -> }
        }
    }
}
