/*
 * Switches the signed-in account using the stored phone and code. switchAccount launches a
 * coroutine that first disconnects chat and then calls the repository inside doCallWithLoading.
 * Only a DataSuccess result emits on onCompleted.
 */
package com.obvonor.ui.home.profile.verify.switch_account

import androidx.lifecycle.viewModelScope
import com.obvonor.network.DataSuccess
import com.obvonor.repos.user.UserRepository
import com.obvonor.ui.BaseViewModel
import com.obvonor.ui.home.chat.sendbirdDisconnect
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.launch

class SwitchAccountViewModel(
    private val userRepository: UserRepository,
    var phone: String,
    var code: String
) : BaseViewModel() {

    private val _onCompleted = MutableSharedFlow<Unit>()
    /**
     * Lazily starts collecting from _onCompleted at the first subscriber, and replay 0 keeps
     * nothing, so a success emitted before anyone collects is lost.
     */
    val onCompleted: SharedFlow<Unit> = _onCompleted.shareIn(viewModelScope, SharingStarted.Lazily, 0)

    fun switchAccount(): Job = viewModelScope.launch {
        doCallWithLoading(
            call = {
                // A failed chat disconnect must not block the account switch
                runCatching { sendbirdDisconnect() }
                userRepository.switchAccount(phone, code)
            }
        ).also {
            // Any other result emits nothing, so onCompleted fires only after a successful switch.
            if(it is DataSuccess<*>) _onCompleted.emit(Unit)
        }
    }
}
