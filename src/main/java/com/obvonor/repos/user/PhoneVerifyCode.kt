/*
 * Sends a phone number and code to the user API, retrying with growing delays when the call throws
 * IOException, and turns the HTTP response into the app's Result types. phoneVerifyCode makes up
 * to retries - 1 attempts in a loop and then one final attempt, so the API is called at most
 * retries times and at least once. Each response goes through toPhoneVerificationResult.
 * Exceptions go through networkError.
 */
package com.obvonor.repos.user

import android.util.Log
import com.obvonor.R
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
import com.obvonor.repos.auth.VerifyPhoneRequest
import com.obvonor.utils.NotificationType
import com.obvonor.utils.ObservableCenter
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import java.io.IOException
import kotlinx.coroutines.delay
import kotlinx.coroutines.supervisorScope
import retrofit2.Response

suspend fun phoneVerifyCode(
    initialDelay: Long,
    retries: Int,
    baseService: BaseService,
    factor: Double,
    maxDelay: Long,
    repository: UserRepository,
    phoneNumber: String,
    code: String,
): Result<Map<String, User>> = supervisorScope {
        var currentDelay = initialDelay
        // If retries is 1 or less, repeat runs zero times, so only the final attempt below is
        // made.
        repeat(retries - 1) { attempt ->
            try {
                val result = repository.userApi.verifyPhoneCode(VerifyPhoneRequest(phoneNumber, code))
                // A returned response of any status code ends the function at once; only a thrown
                // IOException leads to another try.
                return@supervisorScope baseService.run { result.toPhoneVerificationResult(baseService) }
            } catch (e: IOException) { // Only retry on IOException
                Log.w("BaseService", e.localizedMessage ?: "")

                delay(currentDelay)
                // Each delay is scaled by factor and capped at maxDelay. For example, with
                // initialDelay 100, factor 2.0 and maxDelay 300, the waits are 100, 200, 300, 300.
                currentDelay = (currentDelay * factor).toLong().coerceAtMost(maxDelay)
            } catch (e: Exception) {
                // Any exception other than IOException stops retrying and is returned as a
                // NetworkError.
                return@supervisorScope baseService.run {
                    return@run networkError(e)
                }
            }
        }

        // Final attempt
        return@supervisorScope try {
            repository.userApi.verifyPhoneCode(VerifyPhoneRequest(phoneNumber, code)).toPhoneVerificationResult(baseService)
        } catch (e: Exception) {
            baseService.run { networkError(e) }
        }
    }

fun <T> Response<T>.toPhoneVerificationResult(baseService: BaseService): Result<T> {
    val code = this.code()

    return when {
        // Only 200 and 204 count as success, so 201 falls through to Unknown. A null body gives
        // EmptySuccess.
        code == 200 || code == 204 -> this.body()?.let { DataSuccess(it) } ?: EmptySuccess

        code == 400 || code == 403 -> {
            val originalError = baseService.getOriginalError(this)

            if (originalError?.code == "outdated_app_version") {
                ObservableCenter.postNotification(
                    baseService.context, NotificationType.forceUpdate, null
                )
            }

            CallFailure(
                code,
                originalError!!,
            )
        }

        code == 404 -> NotFound(code, baseService.getError(this)!!)

        code == 401 -> Unathorized(code, baseService.getError(this)!!)

        code == 503 -> {
            ObservableCenter.postNotification(
                baseService.context, NotificationType.maintenanceMode, null
            )

            ServerError(code, baseService.getError(this)!!)
        }

        code == 500 -> ServerError(code, baseService.getError(this)!!)

        code == 413 -> {
            CallFailure(
                code, ErrorMessage(
                    this.code().toString(),
                    this.errorBody()?.string()
                )
            )
        }

        // Branch order matters: 400, 401, 403, 404, 413 and 500 are matched above, so this catches
        // other codes in 400..500, such as 409 or 429.
        code in 400..500 -> CallFailure(code, baseService.getOriginalError(this)
            ?: ErrorMessage(this.code().toString(), "Unknown"))

        else -> Unknown(this)
    }
}

/**
 * The Result<Nothing> return type lets this fit any Result<T>. The message falls back to a string
 * resource when the exception has no localized message.
 */
private fun BaseService.networkError(e: Exception): Result<Nothing> {
    e.printStackTrace()

    Log.w("BaseService", e.localizedMessage ?: "")

    if (e !is IOException) {
        Firebase.crashlytics.recordException(e)
    }

    // Return NetworkError
    return NetworkError(
        e,
        e.localizedMessage ?: context.getString(R.string.offline_window_title),
    )
}
