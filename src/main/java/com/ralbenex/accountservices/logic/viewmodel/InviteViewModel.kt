/*
 * Holds three separate screen states for the invite code, invite records and invite reward. Each
 * starts at ViewState.Idle and is exposed to observers as a read-only StateFlow over a private
 * MutableStateFlow.
 */
package com.ralbenex.accountservices.logic.viewmodel

import androidx.lifecycle.ViewModel
import service.DefaultInviteService
import service.InviteService
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

class InviteViewModel(
    private val inviteService:InviteService = DefaultInviteService
):ViewModel() {


    private val _inviteCodeState = MutableStateFlow<ViewState>(ViewState.Idle)
    val inviteCodeState = _inviteCodeState.asStateFlow()

    private val _inviteRecordsState = MutableStateFlow<ViewState>(ViewState.Idle)
    val inviteRecordsState = _inviteRecordsState.asStateFlow()

    private val _inviteRewardState = MutableStateFlow<ViewState>(ViewState.Idle)
    val inviteRewardState = _inviteRewardState.asStateFlow()

    companion object
}
