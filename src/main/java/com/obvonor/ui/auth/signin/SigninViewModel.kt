/*
 * Backs the sign-in screen. Social sign-in calls the authentication service through
 * doCallWithLoading. On success it stores the access token and user in the user repository,
 * records the provider and emits the response on a shared flow. Email checks run in a liveData
 * block that emits Loading, then the service result, and record the checked email in between.
 */
package com.obvonor.ui.auth.signin

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import com.obvonor.network.DataSuccess
import com.obvonor.network.Loading
import com.obvonor.network.Result
import com.obvonor.repos.auth.AuthenticationService
import com.obvonor.repos.auth.SigninResponse
import com.obvonor.repos.user.UserRepository
import com.obvonor.ui.BaseViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.launch

private const val TAG = "SigninViewModel"

class SigninViewModel(
    private val authenticationService: AuthenticationService,
    private val userRepository: UserRepository
) :
    BaseViewModel() {
    private val _email = MutableLiveData<String>()
    private val _socialSignInResult = MutableSharedFlow<SigninResponse>()

    /**
     * Shared lazily in viewModelScope, so collection starts with the first subscriber, and
     * responses emitted before then are not seen.
     */
    val socialSignInResult: SharedFlow<SigninResponse> =
        _socialSignInResult.shareIn(viewModelScope, SharingStarted.Lazily)

    val email: LiveData<String> = _email

    public var socialProvider = ""
        private set

    fun socialSignIn(provider: String, accessToken: String): Job {
        return viewModelScope.launch {
            val result = doCallWithLoading {
                authenticationService.socialSignin(provider, accessToken)
            }
            // Results other than DataSuccess are dropped here. The token, user and provider are
            // set before the emit, so collectors already see them.
            if (result is DataSuccess) {
                userRepository.accessToken = result.successValue!!.access_token
                userRepository.updateUser(result.successValue!!.user)
                socialProvider = provider
                _socialSignInResult.emit(result.successValue!!)
            }
        }
    }


    fun checkEmail(email: String): LiveData<Result<List<String>>> = liveData {
        emit(Loading)
        val result = authenticationService.checkEmail(email)
        // Set only once the service call has returned, whatever result it holds.
        _email.value = email
        emit(result)
    }
}
