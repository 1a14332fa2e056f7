/*
 * Drives a phone-code verification screen: a countdown timer writes the remaining seconds into
 * codeTimerLong, and codeTimer (minutes and seconds) and expired are derived from it. Sending a
 * code restarts the countdown from the expiry date the repository returns. Each network call
 * returns LiveData that emits Loading, then the result.
 */
package com.obvonor.ui.home.profile.verify

import android.os.CountDownTimer
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.asLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.liveData
import androidx.lifecycle.map
import com.obvonor.model.User
import com.obvonor.network.DataSuccess
import com.obvonor.network.Loading
import com.obvonor.network.Result
import com.obvonor.repos.user.UserRepository
import com.obvonor.utils.CodeValidator
import java.util.Date
import kotlinx.coroutines.flow.filter

class PhoneCodeViewModel(
    private val userRepository: UserRepository,
    val phoneNumber: String,
    var timeOffset: Long
) : ViewModel() {

    val codeValidator = CodeValidator()

    private var timer: CountDownTimer? = null
    /**
     * Whole seconds left; 0 marks expiry, which codeTimer filters out so the display keeps its
     * last value while expired turns true.
     */
    private val codeTimerLong = MediatorLiveData<Long>()
    /**
     * Remaining time as a pair of minutes and seconds
     */
    val codeTimer : LiveData<Pair<Int, Int>> = codeTimerLong
        .asFlow()
        .filter { it != 0L }
        .asLiveData()
        .map { Pair((it / 60).toInt(), (it % 60).toInt()) }

    val expired: LiveData<Boolean> = codeTimerLong.map { it == 0L }.distinctUntilChanged()

    init {
        setupCodeTimer(timeOffset)
    }

    private fun setupCodeTimer(distance: Long) {
            // Cancelling first stops an older timer from still writing into codeTimerLong.
            timer?.cancel()

            // With a distance of 90500 ms, the first tick gives 90 seconds, shown as 1:30.
            timer = object : CountDownTimer(distance, 1000) {
                override fun onFinish() {
                    codeTimerLong.value = 0
                }

                override fun onTick(millisUntilFinished: Long) {
                    codeTimerLong.value = millisUntilFinished / 1000
                }

            }

            timer?.start()
    }

    fun phoneSendCode(): LiveData<Result<Date>> = liveData(timeoutInMs = 5000) {
        emit(Loading)
        val result =  userRepository.phoneSendCode(phoneNumber)
        if(result is DataSuccess<Date>) {
            // Milliseconds from now until the returned expiry; a date 120000 ms ahead restarts the
            // countdown at 2:00.
            val distance = result.data.time - Date().time
            setupCodeTimer(distance)
        }
        emit(result)
    }

    fun phoneVerifyCode(): LiveData<Result<User>> = liveData(timeoutInMs = 5000) {
        emit(Loading)
        // validatorValue must already hold the entered code when this is called.
        val result = userRepository.phoneVerifyCode(
            phoneNumber,
            codeValidator.validatorValue.value!!
        )
        emit(result)
    }

    override fun onCleared() {
        // Stops ticks once the ViewModel is gone.
        timer?.cancel()
        timer = null
        super.onCleared()
    }

}
