/*
 * Fetches the page after repository.favoritesPage of the user's favorite experiences and turns the
 * outcome into a Result. execute drives the attempts, each HTTP response goes through toResult,
 * which maps the status code to a Result subtype, and thrown exceptions go through networkError.
 * The page number is only read here, so every attempt asks for the same page.
 */
package com.obvonor.repos.user

import android.util.Log
import com.obvonor.R
import com.obvonor.model.Experience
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
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import kotlinx.coroutines.delay
import retrofit2.Response
import java.io.IOException

class MoreFavoritesRequest (
    private val initialDelay: Long,
    private val retries: Int,
    private val service: BaseService,
    private val factor: Double,
    private val maxDelay: Long,
    private val repository: UserRepository) {

    // Retries on IOException with a growing delay, then makes one last attempt.
    suspend fun execute(): Result<List<Experience>> {
        var delay = initialDelay
        // Total attempts equal retries: with retries = 3 this loop tries twice and the final call
        // below makes the third; with retries of 1 or less the loop is skipped and only the final
        // call runs.
        repeat(retries - 1) {
            try {
                return repository.userApi.getFavorites(repository.favoritesPage + 1).toResult()
            } catch (e: IOException) {
                Log.w(TAG, e.localizedMessage ?: "")
            } catch (e: Exception) {
                // Any non-IO exception stops retrying at once and is reported to Crashlytics.
                return networkError(e, true)
            }
            delay(delay)
            // With initialDelay 100, factor 2 and maxDelay 300 the waits are 100, then 200, and
            // the next would be 400, capped to 300.
            delay = (delay * factor).toLong().coerceAtMost(maxDelay)
        }
        return try {
            repository.userApi.getFavorites(repository.favoritesPage + 1).toResult()
        } catch (e: Exception) {
            // An IOException on the last attempt becomes a NetworkError without being recorded;
            // other exceptions are recorded.
            networkError(e, e !is IOException)
        }
    }

    private fun Response<List<Experience>>.toResult(): Result<List<Experience>> {
        val code = code()
        if (code == 200 || code == 204) {
            val response = body()
            // A 200 or 204 with no body yields EmptySuccess rather than a data result.
            return if (response != null) DataSuccess(response) else EmptySuccess
        }
        if (code == 404) {
            return NotFound(code, service.getError(this)!!)
        }
        if (code == 401) {
            return Unathorized(code, service.getError(this)!!)
        }
        // Before returning the failure, an error code of "outdated_app_version" broadcasts a
        // forceUpdate notification.
        if (code == 400 || code == 403) {
            val original = service.getOriginalError(this)
            if (original?.code == "outdated_app_version") {
                ObservableCenter.postNotification(service.context, NotificationType.forceUpdate, null)
            }
            return CallFailure(code, original!!)
        }
        if (code == 500) {
            return ServerError(code, service.getError(this)!!)
        }
        if (code == 503) {
            // A 503 broadcasts maintenanceMode, then returns the same ServerError as a 500.
            ObservableCenter.postNotification(service.context, NotificationType.maintenanceMode, null)
            return ServerError(code, service.getError(this)!!)
        }
        if (code == 413) {
            // A 413 takes the raw error body text as its message instead of a parsed error.
            return CallFailure(code, ErrorMessage(code().toString(), errorBody()?.string()))
        }
        // Checks run in order, so this range only catches the 4xx codes not handled above, such as
        // 409, and falls back to an "Unknown" message when no error can be parsed.
        if (code in 400..500) {
            val error = service.getOriginalError(this) ?: ErrorMessage(code.toString(), "Unknown")
            return CallFailure(code, error)
        }
        // Anything else, such as 302 or 502, becomes Unknown wrapping the response.
        return Unknown(this)
    }

    private fun networkError(t: Exception, recordError: Boolean): NetworkError {
        t.printStackTrace()
        Log.w(TAG, t.localizedMessage ?: "")
        if (recordError) {
            val crashlytics = Firebase.crashlytics
            crashlytics.recordException(t)
        }
        return NetworkError(
            t,
            t.localizedMessage
                ?: service.context.getString(R.string.offline_window_title)
        )
    }

    companion object {
        private const val TAG = "BaseService"
    }
}
