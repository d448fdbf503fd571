package com.ralbenex.permissions

import androidx.activity.ComponentActivity
import androidx.compose.runtime.MutableState
import callback.ImageStorageRequest

/**
 * Requests image-related permissions chosen by the four include flags; the Int result is ignored.
 */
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
        // Marks the request before launching so the next resume skips the status check once.
        requestedState.value = true
        PermissionRequest.requestImagePermissions(
            context = activity,
            shouldShowRationale = shouldShowRationale,
            includeImages = includeImages,
            includeVideos = includeVideos,
            includeAudio = includeAudio,
            includeDocuments = includeDocuments,
            request = ImageStorageRequest { _: Int ->
            }
        )
    }
}
