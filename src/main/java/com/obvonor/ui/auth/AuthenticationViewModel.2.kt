package com.obvonor.ui.auth

import android.os.CountDownTimer
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.liveData
import com.obvonor.model.User
import com.obvonor.network.DataSuccess
import com.obvonor.network.Loading
import com.obvonor.network.Result
import com.obvonor.repos.ConfigRepository
import com.obvonor.repos.auth.AuthenticationService
import com.obvonor.repos.auth.SigninRequest
import com.obvonor.repos.auth.SigninResponse
import com.obvonor.repos.user.UserRepository
import com.obvonor.ui.BaseViewModel
import java.util.Date

@Deprecated(message = "build local ones")
class AuthenticationViewModel(
    private val authenticationService: AuthenticationService,
    private val userRepository: UserRepository,
    private val configRepository: ConfigRepository
) : BaseViewModel() {

    var codeVerified = false
    val codeTimer = MutableLiveData<Long>()
    val user =
        userRepository.getUser().asLiveData()

    private var timer: CountDownTimer? = null

    // Publishes the remaining seconds until the code expires, then -1 when it has expired
    private fun setupCodeTimer(endDate: Date) {
        val start = Date()
        // Zero or negative when endDate has already passed.
        val milliseconds = endDate.time - start.time

        // Cancel any running countdown so that a repeated code request leaves only one timer
        // writing to codeTimer.
        timer?.cancel()

        timer = object : CountDownTimer(milliseconds, 1000) {

            override fun onTick(millisUntilFinished: Long) {
                // Whole seconds, truncated: 59_999 ms left publishes 59.
                codeTimer.value = millisUntilFinished / 1000
            }

            override fun onFinish() {
                // -1 keeps expiry distinct from 0, which onTick publishes for any remainder under
                // one second.
                codeTimer.value = -1
            }
        }.start()
    }

    fun signinWithEmail(request: SigninRequest): LiveData<Result<SigninResponse>> =
        liveData(timeoutInMs = 5_000L) {
            emit(Loading)
            val result = authenticationService.signinWithEmail(request)

            if (result is DataSuccess) {
                userRepository.setAccessToken(result.data.access_token)
                userRepository.updateUser(result.data.user)
            }

            emit(result)
        }

    fun requestCode(email: String) = liveData(timeoutInMs = 5_000L) {
        emit(Loading)
        val result = authenticationService.requestCode(email)

        // The countdown starts only when the request succeeds.
        if (result is DataSuccess) setupCodeTimer(result.data.expiring_date)

        emit(result)
    }

    fun setPassword(password: String) = liveData(timeoutInMs = 5_000L) {
        emit(Loading)
        val result = authenticationService.setPassword(password)

        if (result is DataSuccess) userRepository.updateUser(result.data)

        emit(result)
    }

    fun setNameAndSurname(name: String, surname: String, birthdate: Date) =
        liveData(timeoutInMs = 5_000L) {
            emit(Loading)
            val result = userRepository.setNameAndSurname(name, surname, birthdate)
            emit(result)
        }


    /**
     * Computed once on first access, so later changes to the user are not reflected; empty when
     * there is no user or no languages.
     */
    val selectedLanguages: HashSet<String> by lazy {
        getUser()?.languages?.toHashSet() ?: hashSetOf()
    }

    fun setPrivacyPolicies(profiling: Boolean, marketing: Boolean) =
        liveData(timeoutInMs = 5_000L) {
            emit(Loading)
            val result = userRepository.setPrivacyPolicies(profiling, marketing)
            emit(result)
        }

    fun resetPassword(email: String) = liveData(timeoutInMs = 5_000L) {
        emit(Loading)
        val result = authenticationService.resetPassword(email)
        emit(result)
    }

    fun getUser(): User? = userRepository.user
}
