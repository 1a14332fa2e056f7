package com.obvonor.repos.auth

import com.obvonor.model.Tos
import com.obvonor.model.User
import com.obvonor.network.BaseService
import com.obvonor.network.Result
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Every call switches to Dispatchers.IO before reaching AuthenticationApi, so callers may invoke
 * these from the main thread. Each result comes back through BaseService.wrapApiCall as a Result.
 */
class AuthenticationService(private val authenticationApi: AuthenticationApi) : BaseService() {

    suspend fun checkEmail(email: String): Result<List<String>> = withContext(Dispatchers.IO) {
        wrapApiCall<List<String>> { authenticationApi.checkEmail(email) }
    }

    suspend fun signinWithEmail(request: SigninRequest): Result<SigninResponse> = withContext(Dispatchers.IO) {
        wrapApiCall<SigninResponse> { authenticationApi.signinWithEmail(request) }
    }

    suspend fun requestCode(email: String): Result<CodeRequestResponse> = withContext(Dispatchers.IO){
        wrapApiCall<CodeRequestResponse> { authenticationApi.requestCode(email) }
    }

    suspend fun verifyCode(email:String, code: String): Result<SigninResponse> = withContext(Dispatchers.IO) {
        wrapApiCall<SigninResponse> { authenticationApi.verifyCode(email, code) }
    }

    suspend fun setPassword(password: String): Result<User> = withContext(Dispatchers.IO) {
        // The password goes as a one-entry map under the key "password" rather than in a request
        // class like the other calls.
        wrapApiCall<User> { authenticationApi.setPassword(mapOf("password" to password)) }
    }

    suspend fun signup(email: String, password: String, acceptedTos: List<Tos>): Result<Unit> =
        withContext(Dispatchers.IO) {
            wrapApiCall<Unit> {
                authenticationApi.signup(SignupRequest(email, password, acceptedTos))
            }
        }

    /**
     * provider is passed through as a plain String, and only accessToken is wrapped in
     * SocialSigninRequest.
     */
    suspend fun socialSignin(provider: String, accessToken: String): Result<SigninResponse> =
        withContext(Dispatchers.IO) {
            wrapApiCall<SigninResponse> {
                authenticationApi.socialSignin(provider, SocialSigninRequest(accessToken))
            }
        }

    suspend fun confirmEmail(): Result<User> = withContext(Dispatchers.IO) {
        wrapApiCall<User> { authenticationApi.confirmEmail() }
    }

    suspend fun resetPassword(email: String): Result<Unit> = withContext(Dispatchers.IO) {
        wrapApiCall<Unit> { authenticationApi.resetPassword(ResetPasswordRequest(email)) }
    }

}
