/*
 * Loads suggested users from contacts and from the community, publishes each result into its own
 * state flow, and sends follow requests. Every request goes through safeCall, which retries I/O
 * failures and passes responses to handleResponse, which maps HTTP status codes to Result values.
 * getCommunitySuggested filters against whatever contactsSuggested holds at that moment, so
 * contact suggestions should load first for overlapping users to be removed.
 */
package com.obvonor.repos

import android.util.Log
import com.obvonor.R
import com.obvonor.model.Contacts
import com.obvonor.model.FollowPayload
import com.obvonor.model.SuggestedComehomer
import com.obvonor.model.SuggestedRequest
import com.obvonor.network.BaseService
import com.obvonor.network.CallFailure
import com.obvonor.network.DataSuccess
import com.obvonor.network.EmptySuccess
import com.obvonor.network.ErrorMessage
import com.obvonor.network.Loading
import com.obvonor.network.NetworkError
import com.obvonor.network.NotFound
import com.obvonor.network.Result
import com.obvonor.network.ServerError
import com.obvonor.network.Unathorized
import com.obvonor.network.Unknown
import com.obvonor.utils.NotificationType
import com.obvonor.utils.ObservableCenter
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.supervisorScope
import kotlinx.coroutines.withContext
import retrofit2.Response

class SuggestedRepository(
    private val api: SuggestedApi
) : BaseService() {

    /**
     * Both flows start as Loading until the first request finishes.
     */
    val contactsSuggested = MutableStateFlow<Result<List<SuggestedComehomer>>>(Loading)
    val communitySuggested = MutableStateFlow<Result<List<SuggestedComehomer>>>(Loading)

    suspend fun getContactSuggested(emails: List<String>, numbers: List<String>) {
        contactsSuggested.value = withContext(Dispatchers.IO) {
            safeCall {
                api.getSuggestedUsers(SuggestedRequest(true, Contacts(emails, numbers)))
            }
        }
    }

    suspend fun getCommunitySuggested() {
        val list = withContext(Dispatchers.IO) {
            safeCall { api.getSuggestedUsers(SuggestedRequest(false, null)) }
        }
        // If contacts are still Loading or failed, the community list is published unfiltered.
        val contacts = contactsSuggested.value
        communitySuggested.value = if (list is DataSuccess && contacts is DataSuccess) {
            if (contacts.data.isNotEmpty()) {
                // Membership uses SuggestedComehomer equality, so a community entry is dropped
                // only when it equals a contact entry.
                val contactSet = contacts.data.toSet()
                DataSuccess(list.data.filter { comehomer -> comehomer !in contactSet })
            } else list
        } else list
    }

    /**
     * The result is returned to the caller rather than stored in a flow.
     */
    suspend fun followUsers(users: Collection<SuggestedComehomer>): Result<Unit> {
        return withContext(Dispatchers.IO) {
            safeCall {
                api.followUsers(
                    FollowPayload(users.map { it.toFollowedUser() })
                )
            }
        }
    }

    private suspend fun <T> safeCall(call: suspend () -> Response<T>): Result<T> = supervisorScope {
        // Four waits before retries: 100, 200, 400 and 800 ms, so the 1000 ms cap is not reached
        // with five attempts.
        var currentDelay = 100L
        // Every attempt but the last is retried on I/O errors, with a growing delay
        repeat(5 - 1) {
            try {
                return@supervisorScope handleResponse(call())
            } catch (e: IOException) {
                Log.w("BaseService", e.localizedMessage ?: "")
            } catch (e: Exception) {
                // Non-I/O exceptions end the call at once without retrying.
                return@supervisorScope networkFailure(e)
            }
            delay(currentDelay)
            currentDelay = (currentDelay * 2.0).toLong().coerceAtMost(1000L)
        }
        // On the fifth attempt an IOException is no longer retried and becomes a NetworkError.
        try {
            handleResponse(call())
        } catch (e: Exception) {
            networkFailure(e)
        }
    }

    private fun <T> handleResponse(response: Response<T>): Result<T> {
        val code = response.code()
        return when {
            // A 200 or 204 with a null body gives EmptySuccess instead of DataSuccess.
            code == 200 || code == 204 -> response.body()?.let { DataSuccess(it) } ?: EmptySuccess
            code == 404 -> NotFound(response.code(), getError(response)!!)
            code == 401 -> Unathorized(response.code(), getError(response)!!)
            code == 400 || code == 403 -> {
                val originalError = getOriginalError(response)
                // An outdated app version posts a forced-update notification but still returns
                // CallFailure.
                if (originalError?.code == "outdated_app_version") {
                    ObservableCenter.postNotification(context, NotificationType.forceUpdate, null)
                }
                CallFailure(response.code(), originalError!!)
            }
            code == 500 -> ServerError(response.code(), getError(response)!!)
            // The maintenance notification is posted before the ServerError is returned.
            code == 503 -> {
                ObservableCenter.postNotification(context, NotificationType.maintenanceMode, null)
                ServerError(response.code(), getError(response)!!)
            }
            code == 413 -> CallFailure(
                response.code(),
                ErrorMessage(response.code().toString(), response.errorBody()?.string())
            )
            // Catches the remaining client codes, for example 409 or 422; a code such as 502 or
            // 302 falls to Unknown.
            code in 400..500 -> CallFailure(
                response.code(),
                getOriginalError(response) ?: ErrorMessage(response.code().toString(), "Unknown")
            )
            else -> Unknown(response)
        }
    }

    private fun networkFailure(e: Exception): NetworkError {
        e.printStackTrace()
        Log.w("BaseService", e.localizedMessage ?: "")
        // I/O failures are only logged, not sent to Crashlytics.
        if (e !is IOException) {
            Firebase.crashlytics.recordException(e)
        }
        // When the exception has no message, the offline title string is used instead.
        return NetworkError(e, e.localizedMessage ?: context.getString(R.string.offline_window_title))
    }
}
