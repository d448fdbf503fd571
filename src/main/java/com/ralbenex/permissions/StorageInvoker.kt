package com.ralbenex.permissions

import androidx.activity.ComponentActivity
import androidx.compose.runtime.MutableState
import callback.StorageRequest

/**
 * Requests storage permissions selected by seven include flags; every flag is passed through
 * unchanged and the Int result is ignored.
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
        PermissionRequest.requestMediaPermissionsDetailed(
            context = activity,
            shouldShowRationale = shouldShowRationale,
            includeImages = includeImages,
            includeVideos = includeVideos,
            includeAudio = includeAudio,
            includeDocuments = includeDocuments,
            includeDownloads = includeDownloads,
            includeFiles = includeFiles,
            includeMedia = includeMedia,
            request = StorageRequest { _: Int ->
            }
        )
    }
}
