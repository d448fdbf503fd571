/*
 * Sets the request flag, then asks the activity for image permissions. Image and video prompts
 * come from the constructor flags, requestWhenPartial is fixed to true, and media-location access
 * is fixed to false; the Int result callback is a no-op.
 */
package com.ralbenex.permissions

import androidx.activity.ComponentActivity
import androidx.compose.runtime.MutableState

internal class ImageStorageInvoker(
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
            // includeImages maps to showImages and includeVideos to showVideos. For example,
            // (true, false) requests with showImages = true and showVideos = false.
            activity.requestImagePermissions(
                shouldShowRationale,
                requestWhenPartial = true,
                showImages = includeImages,
                showVideos = includeVideos,
                showAccessMediaLocation = false
            ) { _: Int -> }
        }
    }
}
