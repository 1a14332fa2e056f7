/*
 * Asks the user API to start a chat for one user and turns the HTTP response into a Result. run
 * makes at most retries calls. It retries only on IOException, waiting longer each time by factor,
 * up to maxDelay. Any other exception ends the run at once. toResult maps status codes to Result
 * types and posts app-wide notifications for forced update and maintenance.
 */
package com.obvonor.repos.user

import android.util.Log
import com.obvonor.R
import com.obvonor.model.ChatIdAndGroup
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

internal class StartChatAttempt(
    private val initialDelay: Long,
    private val retries: Int,
    private val service: BaseService,
    private val factor: Double,
    private val maxDelay: Long,
    private val repository: UserRepository,
    private val userId: String
) {

    suspend fun run(): Result<ChatIdAndGroup> {
        // retry on IOException
        var currentDelay = initialDelay
        // The loop runs retries - 1 times so the last call sits outside it, and an IOException
        // there is returned instead of retried. With retries of 1 or less the loop is skipped and
        // only that final call happens.
        repeat(retries - 1) {

            try {
                val request = mapOf<String, String?>(
                    "user_id" to  userId
                )
               val response = repository.userApi.startChat(request)

                return response.toResult()
            } catch (e: IOException) {
                Log.w("BaseService", e.localizedMessage ?: "")
                delay(currentDelay)
                // Increase delay with factor for next iteration
                currentDelay = (currentDelay * factor).toLong().coerceAtMost(maxDelay)

            } catch (e: Exception) {
                return e.networkError()
            }
        }

        return try {
            val request = mapOf<String, String?>(
                "user_id" to  userId
            )
            val response =  repository.userApi.startChat(request)
            return response.toResult()
        } catch (e: Exception) {

            return e.networkError()

        }
    }

    private fun Exception.networkError(): Result<ChatIdAndGroup> {
        printStackTrace()
        Log.w("BaseService", this.localizedMessage ?: "")
        // IOException is only logged, while other exceptions are also recorded in Crashlytics. The
        // message falls back to the offline window title string when the exception has none.
        if (this !is IOException) Firebase.crashlytics.recordException(this)
        return NetworkError(this, this.localizedMessage ?: service.context.getString(R.string.offline_window_title))
    }

    private fun Response<ChatIdAndGroup>.toResult(): Result<ChatIdAndGroup> {
        // Branches are tried in order, so the listed codes win over the in 400..500 range. Codes
        // outside all branches, such as 201, 3xx or 502, become Unknown.
        return when (code()) {
            200 -> body()?.let { data ->
                return DataSuccess(data)
            } ?: EmptySuccess
            204 -> body()?.let { data ->
                return DataSuccess(data)
            } ?: EmptySuccess
            404 -> {
                val err = service.getError(this)!!
                NotFound(code(), err)
            }
            401 -> {
                val err = service.getError(this)!!
                Unathorized(code(), err)
            }
            400, 403 -> {
                val orErr = service.getOriginalError(this)
                // A 400 or 403 whose error code is outdated_app_version also broadcasts a forced
                // update notification before the failure is returned.
                if (orErr?.code == "outdated_app_version") {
                    ObservableCenter.postNotification(service.context, NotificationType.forceUpdate, null)
                }
                CallFailure(code(), orErr!!)}
            500 -> {
                val err = service.getError(this)!!
               ServerError(code(), err)
            }
            503 -> {
                ObservableCenter.postNotification(service.context, NotificationType.maintenanceMode, null)
                val err = service.getError(this)!!
                ServerError(code(), err)
            }
            413 -> {
                val msg = code().toString()
                // The raw error body text is kept as is, with the status code as the message.
                val err = errorBody()?.string()
                CallFailure(code(), ErrorMessage(msg, err))
            }

            in 400..500 -> {
                val originalError = service.getOriginalError(this)
                CallFailure(code(), originalError ?: ErrorMessage(code().toString(), "Unknown"))
            }
            else -> Unknown(this)
        }
    }

}
