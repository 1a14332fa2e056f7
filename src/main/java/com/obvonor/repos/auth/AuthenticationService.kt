/*
 * Exposes the authentication endpoints as suspend functions that switch to the IO dispatcher and
 * pass each AuthenticationApi call to BaseService.wrapApiCall. An extension adds a social sign-in
 * that retries I/O failures with a growing delay. It turns HTTP responses into Result subtypes
 * through processResponse, and thrown exceptions through networkError. Some status codes also post
 * app-wide notifications through ObservableCenter before the result is returned.
 */
package com.obvonor.repos.auth

import com.obvonor.model.AcceptTosRequestItem
import android.util.Log
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import com.obvonor.R
import com.obvonor.model.Tos
import com.obvonor.model.User
import com.obvonor.network.BaseService
import com.obvonor.network.CallFailure
import com.obvonor.network.DataSuccess
import com.obvonor.network.EmptySuccess
import com.obvonor.network.ErrorMessage
import com.obvonor.network.NetworkError
import com.obvonor.network.NotFound
import com.obvonor.network.Result
import com.obvonor.network.ServerError
import com.obvonor.network.Unathorized
import com.obvonor.network.Unknown
import com.obvonor.utils.NotificationType
import com.obvonor.utils.ObservableCenter
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.supervisorScope
import kotlinx.coroutines.withContext
import retrofit2.Response

class AuthenticationService(internal val authenticationApi: AuthenticationApi) : BaseService() {
    suspend fun checkEmail(email: String): Result<List<String>> = withContext(Dispatchers.IO) {
        wrapApiCall<List<String>> { authenticationApi.checkEmail(email) }
    }

    suspend fun signinWithEmail(request: SigninRequest): Result<SigninResponse> = withContext(Dispatchers.IO) {
        wrapApiCall<SigninResponse> { authenticationApi.signinWithEmail(request) }
    }

    suspend fun requestCode(email: String): Result<CodeRequestResponse> = withContext(Dispatchers.IO){
        wrapApiCall<CodeRequestResponse> { authenticationApi.requestCode(mapOf("email_address" to email)) }
    }

    suspend fun verifyCode(email:String, code: String): Result<SigninResponse> = withContext(Dispatchers.IO) {
        wrapApiCall<SigninResponse> { authenticationApi.verifyCode(VerifyCodeRequest(email, code)) }
    }

    suspend fun setPassword(password: String): Result<User> = withContext(Dispatchers.IO) {
        wrapApiCall<User> { authenticationApi.setPassword(mapOf("password" to password)) }
    }

    suspend fun signup(email: String, password: String, acceptedTos: List<Tos>): Result<Unit> =
        withContext(Dispatchers.IO) {
            wrapApiCall<Unit> {
                // Only the type and version of each accepted Tos are sent, one
                // AcceptTosRequestItem per entry.
                authenticationApi.signup(SignUpRequest(email, password, acceptedTos.map { AcceptTosRequestItem(it.type, it.version) }))
            }
        }

    /**
     * provider is passed through as a plain String, and only accessToken goes in the body.
     */
    suspend fun socialSignin(provider: String, accessToken: String): Result<SigninResponse> =
        withContext(Dispatchers.IO) {
            wrapApiCall<SigninResponse> {
                authenticationApi.socialSignin(provider, mapOf("access_token" to accessToken))
            }
        }

    suspend fun confirmEmail(): Result<User> = withContext(Dispatchers.IO) {
        wrapApiCall<User> { authenticationApi.confirmEmail() }
    }

    suspend fun resetPassword(email: String): Result<Unit> = withContext(Dispatchers.IO) {
        wrapApiCall<Unit> { authenticationApi.resetPassword(mapOf("email_address" to email)) }
    }
}

/**
 * The service argument, not the receiver, supplies error parsing and the Android context. The
 * receiver only provides authenticationApi.
 */
suspend fun AuthenticationService.socialSignin(
    service: BaseService,
    initialDelay: Long,
    retries: Int,
    factor: Double,
    maxDelay: Long,
    provider: String,
    accessToken: String
): Result<SigninResponse> = supervisorScope {
    // With initialDelay 100, factor 2.0, maxDelay 300 and retries 4, three looped attempts wait
    // 100, 200 and 300 (400 capped), then the final attempt runs.
    var currentDelay = initialDelay

    // I/O failures are retried with a growing delay; the last attempt is made below
    repeat(retries - 1) {
        try {
            val response = authenticationApi.socialSignin(provider, mapOf("access_token" to accessToken))
            return@supervisorScope processResponse(service, response)
        } catch (ex: IOException) {
            Log.w("BaseService", ex.localizedMessage ?: "")
        } catch (ex: Exception) {
            // Any exception other than IOException ends the call at once, with no further
            // attempts.
            return@supervisorScope networkError(service, ex)
        }
        delay(currentDelay)
        currentDelay = (currentDelay * factor).toLong().coerceAtMost(maxDelay)
    }

    // The last attempt catches every exception, IOException included, so an exhausted retry budget
    // ends in NetworkError.
    return@supervisorScope try {
        val response = authenticationApi.socialSignin(provider, mapOf("access_token" to accessToken))
        processResponse(service, response)
    } catch (ex: Exception) {
        networkError(service, ex)
    }
}

private fun processResponse(service: BaseService, response: Response<SigninResponse>): Result<SigninResponse> {
    return when (response.code()) {
        // A 200 or 204 with no body yields EmptySuccess instead of DataSuccess.
        200, 204 -> response.body()?.let { DataSuccess(it) } ?: EmptySuccess
        404 -> NotFound(response.code(), service.getError(response)!!)
        401 -> Unathorized(response.code(), service.getError(response)!!)
        400, 403 -> {
            val error = service.getOriginalError(response)
            // An outdated_app_version error code triggers the forceUpdate notification, but the
            // caller still receives the CallFailure.
            if (error?.code == "outdated_app_version") {
                ObservableCenter.postNotification(service.context, NotificationType.forceUpdate, null)
            }
            CallFailure(response.code(), error!!)
        }
        500 -> ServerError(response.code(), service.getError(response)!!)
        503 -> {
            // The maintenanceMode notification is posted before the 503 is reported as a
            // ServerError.
            ObservableCenter.postNotification(service.context, NotificationType.maintenanceMode, null)
            ServerError(response.code(), service.getError(response)!!)
        }
        // For 413 the raw error body text becomes the message, with the status code as its code
        // string.
        413 -> CallFailure(response.code(), ErrorMessage(response.code().toString(), response.errorBody()?.string()))
        in 400..500 -> {
            // A when expression takes its first matching branch, so this range only catches codes
            // not handled above, such as 409. When no parsed error exists, the message falls back
            // to "Unknown".
            val error = service.getOriginalError(response) ?: ErrorMessage(response.code().toString(), "Unknown")
            CallFailure(response.code(), error)
        }
        else -> Unknown(response)
    }
}

private fun networkError(service: BaseService, exception: Exception): Result<SigninResponse> {
    exception.printStackTrace()
    Log.w("BaseService", exception.localizedMessage ?: "")
    // I/O exceptions are logged but not sent to Crashlytics. All other exceptions are recorded
    // there.
    if (exception !is IOException) {
        Firebase.crashlytics.recordException(exception)
    }
    // When the exception has no localized message, the offline_window_title string resource
    // becomes the message.
    return NetworkError(exception, exception.localizedMessage ?: service.context.getString(R.string.offline_window_title))
}

const val PROVIDER_APPLE = "apple"
const val PROVIDER_FACEBOOK = "facebook"
const val PROVIDER_GOOGLE = "google"
