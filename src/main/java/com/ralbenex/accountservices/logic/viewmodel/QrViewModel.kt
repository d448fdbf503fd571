/*
 * Keeps QR screen state: two StateFlows typed as Any, starting at QrCodeInitial and
 * ScanStatusInitial, plus mutable scan bookkeeping that callers read and write directly.
 */
package com.ralbenex.accountservices.logic.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import service.QrCodeInitial
import service.ScanStatusInitial
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class QrViewModel(application: Application) : AndroidViewModel(application) {

    private val _qrCodesState = MutableStateFlow<Any>(QrCodeInitial)
    val qrCodesState: StateFlow<Any> = _qrCodesState

    private val _scanStatusState = MutableStateFlow<Any>(ScanStatusInitial)
    val scanStatusState: StateFlow<Any> = _scanStatusState

    var scannedCodes = mutableListOf<Any>()
    var lastScannedText: String? = ""
    var scanJob: Job? = null

    /**
     * Cancels any running scanJob when the ViewModel is destroyed, so scanning does not outlive
     * the screen.
     */
    override fun onCleared() {
        super.onCleared()
        scanJob?.cancel()
    }
}
