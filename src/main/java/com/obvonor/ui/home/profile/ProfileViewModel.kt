/*
 * Holds profile-screen state and actions on top of the user repository. The profile and its menu
 * block list are derived from the repository's profile flow. Credits are pushed into a LiveData on
 * request, and each account action returns a fresh liveData that emits Loading and then the
 * repository result. Sending a new email or phone number starts a countdown whose seconds go to
 * codeTimer. Only one countdown runs at a time, and clearing the view model cancels it and deletes
 * the file at photoPath if one was set.
 */
package com.obvonor.ui.home.profile

import android.os.CountDownTimer
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import com.obvonor.model.CreditLogItem
import com.obvonor.model.PatchUser
import com.obvonor.model.PayoutData
import com.obvonor.model.guestPolicies
import com.obvonor.network.DataSuccess
import com.obvonor.network.Loading
import com.obvonor.network.Result
import com.obvonor.network.notNull
import com.obvonor.repos.ConfigRepository
import com.obvonor.repos.user.UserRepository
import java.io.File
import java.util.Date
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

const val MAX_CREDITS = 5

class ProfileViewModel(
    val userRepository: UserRepository,
    configRepository: ConfigRepository,
    private val isDebug: Boolean = false
) :
    ViewModel() {

    val profile = userRepository.profile.filterNotNull().asLiveData().notNull()
    /**
     * Recomputed on every non-null profile emission, with the config read as a snapshot at that
     * moment. A config change alone emits no new list, and a missing or failed config gives an
     * empty tos list.
     */
    val profileBlockListFlow = userRepository.profile.filterNotNull().map {
        val hasProfileAsHost = it.isHost()
        // Falls back to 0 when the profile has no kpis or no pending_reviews count.
        val pendingReviews =
            it.kpis?.pending_reviews
                ?: 0
        val currencySymbol = it.currencySymbol
        val checkinPolicy = configRepository.config.value.successValue?.guestPolicies ?: emptyList()
        ProfileBlock.profileBlockListBasedOn(
            hasProfileAsHost,
            pendingReviews,
            currencySymbol,
            isDebug = isDebug,
            tos = checkinPolicy
        )
    }
    /**
     * Starts as Loading, so observers see a loading state before the first updateCredits call.
     */
    val credits = MutableLiveData<Result<List<CreditLogItem>>>(Loading)
    /**
     * Seconds left on the current code, or -1 once it has expired.
     */
    val codeTimer = MutableLiveData<Long>()
    private var timer: CountDownTimer? = null
    /**
     * Set before the send request runs, so the last address or number is kept even if that request
     * fails.
     */
    var newMail = ""
    var newPhoneNumber = ""

    /**
     * Must be assigned before it is read; pathInizialized checks this.
     */
    lateinit var photoPath: String

    suspend fun getBillingMethod(): PayoutData? {
        // A cached profile is used as is, even without payout data
        userRepository.profile.value?.let { return it.payout }
        // With no cached profile, it refreshes and returns null if the refresh fails or brings no
        // payout.
        return userRepository.refreshProfile().successValue?.payout
    }

    suspend fun refreshMe() = userRepository.refreshProfile()

    /**
     * Refreshes only when no profile is cached; the returned Job lets a caller wait for it or
     * cancel it.
     */
    fun loadIfNull(): Job {
        return viewModelScope.launch {
            if (userRepository.profile.value == null) {
                userRepository.refreshProfile()
            }
        }
    }

    fun pathInizialized() = ::photoPath.isInitialized

    /**
     * Defaults to page 1 with no limit, and the result replaces the previous value rather than
     * appending to it.
     */
    suspend fun updateCredits(page: Int = 1, limit: Int? = null) {
        credits.value = userRepository.credits(page, limit)
    }

    /**
     * Example: an end 90 s ahead gives time 90000, and each tick posts whole seconds left, so
     * 89500 ms becomes 89. An end already past gives a non-positive time, and the timer finishes
     * at once, posting -1.
     */
    private fun setupCodeTimer(end: Date) {
        val now = Date()
        val time = end.time - now.time
        // Cancels any earlier countdown so email and phone codes never drive two timers at once.
        timer?.cancel()
        timer = object : CountDownTimer(time, 1000) {
            override fun onFinish() {
                codeTimer.value = -1
            }

            override fun onTick(millisUntilFinished: Long) {
                codeTimer.value = millisUntilFinished / 1000
            }
        }.apply {
            start()
        }

    }

    override fun onCleared() {
        super.onCleared()
        // Stops ticks from posting to codeTimer after the view model is gone.
        timer?.cancel()
        timer = null
        // The photo file is deleted only if photoPath was ever assigned.
        if (pathInizialized()) {
            File(photoPath).delete()
        }
    }

    /**
     * Each call returns a new LiveData whose block runs when observed and is cancelled after 5
     * seconds without observers.
     */
    fun patchUser(patch: PatchUser) = liveData(timeoutInMs = 5000L) {
        emit(Loading)
        emit(userRepository.patchUser(patch))
    }

    fun getReferrals() = liveData(timeoutInMs = 5000L) {
        emit(Loading)
        emit(userRepository.getReferrals())
    }

    fun redeemGiftCard(code: String) = liveData(timeoutInMs = 5000L) {
        emit(Loading)
        emit(userRepository.redeemGiftCard(code))
    }

    fun sendNewEmail(email: String) = liveData(timeoutInMs = 5000L) {
        emit(Loading)
        newMail = email
        val result =
            userRepository.sendNewEmail(email = email)
        // Only a successful send starts the countdown, using the expiry date in the returned data.
        if (result is DataSuccess) {
            setupCodeTimer(result.data.expiring_date)
        }
        emit(result)
    }

    fun verifyEmailCode(email: String, code: String) = liveData(timeoutInMs = 5000L) {
        emit(Loading)
        emit(userRepository.verifyEmailCode(email, code))
    }

    fun sendNewPhone(phoneNumber: String) = liveData(timeoutInMs = 5000L) {
        emit(Loading)
        newPhoneNumber = phoneNumber

        val result =
            userRepository.sendNewPhone(phoneNumber = phoneNumber)
        if (result is DataSuccess) {
            setupCodeTimer(result.data.expiring_date)
        }
        emit(result)
    }

    fun verifyPhoneCode(phoneNumber: String, code: String) = liveData(timeoutInMs = 5000L) {
        emit(Loading)
        emit(userRepository.verifyPhoneCode(phoneNumber, code))
    }
}
