/*
 * Holds the state for reporting a chat channel. The message text comes from a TextValidator whose
 * validity gates the form. send() submits the channel URL, message and screenshot, and emits
 * onCompleted only when the repository returns Success.
 */
package com.obvonor.ui.home.chat.report

import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import com.obvonor.network.Success
import com.obvonor.repos.CrmRepository
import com.obvonor.ui.BaseViewModel
import com.obvonor.utils.TextValidator
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.stateIn

class ReportChatViewModel(
    private val crmRepository: CrmRepository,
    private val channelUrl: String,
    private val screenshotBase64: String
) : BaseViewModel() {

    val messageValidator = TextValidator()

    /**
     * Reads false until first collected, then follows the validator's LiveData.
     */
    val isFormValid: StateFlow<Boolean> = messageValidator.valid.asFlow()
        .stateIn(viewModelScope, SharingStarted.Lazily, false)

    private val _onCompleted = MutableSharedFlow<Unit>()
    /**
     * Has no replay, so only collectors present when send() succeeds receive the completion event.
     */
    val onCompleted: SharedFlow<Unit> = _onCompleted.shareIn(viewModelScope, SharingStarted.Lazily)

    fun send(): Job = viewModelScope.launch {
        val result = doCallWithLoading {
            // A null validator value is sent as an empty message.
            crmRepository.reportChat(channelUrl, messageValidator.validatorValue.value ?: "", screenshotBase64)
        }
        if (result is Success) _onCompleted.emit(Unit)
    }
}
