package com.ralbenex.permissions

import androidx.activity.ComponentActivity
import androidx.compose.runtime.MutableState

/**
 * Requests the media permissions selected by the image, video and audio flags (documents,
 * downloads and files need none of their own; includeMedia adds media location); the Int result
 * is ignored.
 */
internal class StorageInvoker(
    private val requestedState: MutableState<Boolean>,
    private val activity: ComponentActivity,
    private val shouldShowRationale: Boolean,
    private val includeImages: Boolean,
    private val includeVideos: Boolean,
    private val includeAudio: Boolean,
    private val includeDocuments: Boolean,
    private val includeDownloads: Boolean,
    private val includeFiles: Boolean,
    private val includeMedia: Boolean
) : () -> Unit {
    override fun invoke() {
        // Set before the request so the resume after the dialog skips the status check once.
        requestedState.value = true
        with(PermissionRequest) {
            activity.requestMediaPermissionsDetailed(
                includeImages,
                includeVideos,
                includeAudio,
                requestWhenPartial = true,
                showImages = true,
                showVideos = true,
                isPsList = shouldShowRationale,
                showAccessMediaLocation = includeMedia
            ) { _: Int -> }
        }
    }
}
