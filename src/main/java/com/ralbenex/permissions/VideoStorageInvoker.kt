package com.ralbenex.permissions

import androidx.activity.ComponentActivity
import androidx.compose.runtime.MutableState
import callback.VideoStorageRequest

/**
 * Requests media permissions per the four include flags; the Int result is ignored.
 */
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
        // Set before the request so the resume caused by the dialog skips one status check.
        requestedState.value = true
        PermissionRequest.requestMediaPermissionsWithFlags(
            context = activity,
            shouldShowRationale = shouldShowRationale,
            includeImages = includeImages,
            includeVideos = includeVideos,
            includeAudio = includeAudio,
            includeDocuments = includeDocuments,
            request = VideoStorageRequest { _: Int ->
            }
        )
    }
}
