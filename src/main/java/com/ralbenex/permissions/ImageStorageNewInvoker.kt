/*
 * Flags a request as pending, then asks the activity for visual image permissions, with the image
 * and video flags choosing what is shown and a no-op Int result callback.
 */
package com.ralbenex.permissions

import androidx.activity.ComponentActivity
import androidx.compose.runtime.MutableState

internal class ImageStorageNewInvoker(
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
            // shouldShowRationale is passed under the name isPsList. includeImages and
            // includeVideos map straight to showImages and showVideos.
            activity.requestImageVisualPermissions(
                isPsList = shouldShowRationale,
                showImages = includeImages,
                showVideos = includeVideos
            ) { _: Int -> }
        }
    }
}
