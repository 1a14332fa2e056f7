/*
 * Runs a form for blocking one user. The motivation text and the block-purchases flag feed two
 * derived flows: one enables the button, the other picks the error text. block() asks the
 * repository to block the user, then reports them when needed, and emits on success once the last
 * call succeeds. The purchases option is hidden once a non-null user arrives whose isHost is
 * false.
 */
package com.obvonor.ui.comehomer_profile.block

import androidx.lifecycle.viewModelScope

import com.obvonor.MyApplication
import com.obvonor.R
import com.obvonor.network.Success
import com.obvonor.repos.user.UserRepository
import com.obvonor.ui.BaseViewModel

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.stateIn

private const val MIN_MOTIVATION_CHARS = 20

class BlockComehomerViewModel(
    private val comehomerId: String,
    private val userRepository: UserRepository,
) : BaseViewModel() {

    val motivation = MutableStateFlow("")
    val blockPurchases = MutableStateFlow(false)

    /**
     * With purchases blocked the text needs at least 20 characters; without, it may be empty or 20
     * or more. For example, flag off with 5 characters gives false.
     */
    val isButtonEnabled: StateFlow<Boolean> = combine(blockPurchases, motivation) { hasBlockPurchases, motivation ->
        hasBlockPurchases && motivation.length >= MIN_MOTIVATION_CHARS
        || hasBlockPurchases.not() && (motivation.isEmpty() || motivation.length >= MIN_MOTIVATION_CHARS)
    }.stateIn(viewModelScope, SharingStarted.Eagerly, true)


    /**
     * Shows the message exactly where isButtonEnabled is false, such as flag on with empty text or
     * flag off with 5 characters.
     */
    val textError: StateFlow<String> = combine(blockPurchases, motivation) { hasBlockPurchases, motivation ->
        if (hasBlockPurchases && motivation.length < MIN_MOTIVATION_CHARS
        || hasBlockPurchases.not() && motivation.length in 1 until MIN_MOTIVATION_CHARS) {
            MyApplication.getString(
                R.string.common_labels_at_least_x_characters,
                MIN_MOTIVATION_CHARS
            )
        } else {
            ""
        }
    }.stateIn(viewModelScope, SharingStarted.Eagerly, "")


    /**
     * Stays false until the repository supplies a non-null user.
     */
    val blockPurchasesHidden: StateFlow<Boolean> = userRepository.user
        .filterNotNull()
        .map { !it.isHost }
        .stateIn(viewModelScope, SharingStarted.Lazily, false)


    private val _success = MutableSharedFlow<Unit>()
    val success: SharedFlow<Unit> = _success.shareIn(viewModelScope, SharingStarted.Lazily)


    fun block(): Job = doOnIoThread {
        // Reads the flag when the call runs, not when the form was filled.
        val result = doCallWithLoading { userRepository.blockUser(comehomerId, blockPurchases.value) }
        if (result is Success) {
            // A report is needed only when purchases are blocked or a motivation was typed;
            // otherwise success follows the block alone.
            if (blockPurchases.value || motivation.value.isNotEmpty()) {
                report()
            } else {
                _success.emit(Unit)
            }
        }
    }

    private fun report(): Job = doOnIoThread {
        val result = doCallWithLoading { userRepository.reportUser(comehomerId, motivation.value) }
        if (result is Success) {
            _success.emit(Unit)
        }
    }
}
