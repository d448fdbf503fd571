/*
 * Flags a request as pending, then asks the activity for detailed media permissions. The image,
 * video and audio flags are passed in that order as the first three arguments, and the Int result
 * callback is a no-op.
 */
package com.ralbenex.permissions

import androidx.activity.ComponentActivity
import androidx.compose.runtime.MutableState

internal class VideoStorageInvoker(
    private val requestedState: MutableState<Boolean>,
    private val activity: ComponentActivity,
    private val shouldShowRationale: Boolean,
    private val includeImages: Boolean,
    private val includeVideos: Boolean,
    private val includeAudio: Boolean,
    private val includeDocuments: Boolean
) : () -> Unit {
    override fun invoke() {
        requestedState.value = true
        with(PermissionRequest) {
            // Fixed here: requestWhenPartial, showImages and showVideos are true, and
            // showAccessMediaLocation is false, while shouldShowRationale goes in as isPsList. For
            // example, flags (false, true, false) still show both the image and video prompts.
            activity.requestMediaPermissionsDetailed(
                includeImages,
                includeVideos,
                includeAudio,
                requestWhenPartial = true,
                showImages = true,
                showVideos = true,
                isPsList = shouldShowRationale,
                showAccessMediaLocation = false
            ) { _: Int -> }
        }
    }
}
