/*
 * Runs profile reads and muted-notification updates against the user API with a bounded retry
 * loop. Each Retrofit response is turned into a Result subtype chosen by its HTTP status. An
 * IOException is logged and the call is tried again after a delay that grows by factor up to
 * maxDelay. Any other exception ends the loop at once as a NetworkError and is reported to
 * Crashlytics. After retries - 1 such attempts one last attempt runs, and any failure there
 * becomes a NetworkError.
 */
package com.obvonor.repos.user

import android.util.Log
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import com.obvonor.R
import com.obvonor.model.EventsPrivacyOption
import com.obvonor.model.PatchUser
import com.obvonor.model.PreferencesPatch
import com.obvonor.model.UserSuggestionPrivacyOption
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
import kotlinx.coroutines.delay
import kotlinx.coroutines.supervisorScope
import retrofit2.Response


/**
 * Makes retries attempts when retries is at least 1, and exactly one attempt when it is 0 or
 * negative, because repeat then runs zero times and only the final attempt is made.
 */
suspend fun UserRepository.wrapProfileUpdate(
    initialDelay: Long,
    retries: Int,
    service: BaseService,
    factor: Double,
    maxDelay: Long
): Result<*> =
    supervisorScope {
        // Uses the captured service for error parsing and context, and follows the same status
        // table as the private Response.toResult below.
        fun Response<*>.toResult(): Result<*> {
            // 404, 401, 400/403, 500 and 413 match before the 400..500 range, so the range only
            // catches the remaining 4xx codes. Only 200 and 204 count as success, so 201 or any
            // 3xx ends in Unknown.
            val res = when (this.code()) {
                200, 204 -> {
                    if (body() != null) DataSuccess(body()!!)
                    else EmptySuccess
                }
                404 -> {
                    NotFound(this.code(), service.getError(this)!!)
                }
                401 -> {
                    Unathorized(this.code(), service.getError(this)!!)
                }
                400, 403 -> {
                    // getOriginalError may yield null, so the code check uses a safe call and a
                    // null error skips the notification.
                    val error = service.getOriginalError(this)
                    when (error?.code) {
                        "outdated_app_version" -> {
                            ObservableCenter.postNotification(
                                service.context,
                                NotificationType.forceUpdate,
                                null
                            )
                        }
                        else -> Unit
                    }

                    // The forceUpdate notification goes out before the CallFailure is built, so
                    // listeners hear of it even though the caller still gets a failure.
                    CallFailure(this.code(), error!!)
                }
                500 -> {
                    ServerError(this.code(), service.getError(this)!!)
                }
                503 -> {
                    ObservableCenter.postNotification(
                        service.context,
                        NotificationType.maintenanceMode,
                        null
                    )
                    // 503 is returned as ServerError like 500, but posts maintenanceMode first.
                    ServerError(this.code(), service.getError(this)!!)
                }
                413 -> {
                    // For 413 the raw error body text becomes the message instead of a parsed
                    // error, and it is null when there is no error body.
                    CallFailure(
                        this.code(),
                        ErrorMessage(
                            this.code().toString(),
                            errorBody()?.string()
                        )
                    )
                }
                in 400..500 -> {
                    // Falls back to an "Unknown" message when no original error can be parsed from
                    // the body.
                    CallFailure(
                        this.code(),
                        service.getOriginalError(this@toResult)
                            ?: ErrorMessage(this.code().toString(), "Unknown")
                    )
                }
                else -> {
                    Unknown(this)
                }
            }
            return res
        }

        suspend fun fetchProfile() = userApi.getProfile()

        var currentDelay = initialDelay
        repeat(retries - 1) {
            try {
                // return@supervisorScope leaves the whole function with the first mapped response,
                // since repeat's lambda is inlined. HTTP error statuses are never retried, only
                // thrown exceptions.
                return@supervisorScope fetchProfile().toResult()
            } catch (e: IOException) {
                // Falls through to the delay below, so the next iteration tries again.
                Log.w("BaseService", e.localizedMessage ?: "")
            } catch (e: Exception) {
                e.printStackTrace()
                Log.w("BaseService", e.localizedMessage ?: "")
                // Non-IO exceptions are not retried. The message falls back to the offline title
                // string when the exception has none.
                Firebase.crashlytics.recordException(e)
                return@supervisorScope NetworkError(
                    e,
                    e.localizedMessage ?: service.context.getString(R.string.offline_window_title)
                )
            }
            // only an IOException is retried, each time with a longer delay
            delay(currentDelay)
            // Example: initialDelay 1000, factor 2.0 and maxDelay 3000 give waits of 1000, 2000,
            // 3000, 3000 ms.
            currentDelay = (currentDelay * factor).toLong().coerceAtMost(maxDelay)
        }
        // Final attempt, made even after every earlier one failed with IOException; its errors are
        // not retried.
        return@supervisorScope try {
            fetchProfile().toResult()
        } catch (e: Exception) {
            e.printStackTrace()
            Log.w("BaseService", e.localizedMessage ?: "")
            // Only non-IO exceptions go to Crashlytics, but both kinds are returned as
            // NetworkError.
            if (e !is IOException) {
                Firebase.crashlytics.recordException(e)
            }
            NetworkError(e, e.localizedMessage ?: service.context.getString(R.string.offline_window_title))
        }
    }

suspend fun UserRepository.wrapProfileUpdate(initialDelay: Long,
                                             retries: Int,
                                             service: BaseService,
                                             factor: Double,
                                             maxDelay: Long,
                                             userSuggestions: UserSuggestionPrivacyOption,
                                             eventsPrivacy: EventsPrivacyOption) = supervisorScope {

    // Passes every argument plus the receiver repository to wrapProfileUpdateInner and returns its
    // result unchanged.
    return@supervisorScope wrapProfileUpdateInner(initialDelay, retries, service, factor, maxDelay,
            userSuggestions, eventsPrivacy, this@wrapProfileUpdate)
}

// Retries the update on IOException with a growing delay, then makes one final attempt.
suspend fun <T : Any> UserRepository.wrapProfileUpdate(
    initialDelay: Long,
    retries: Int,
    baseService: BaseService,
    factor: Double,
    maxDelay: Long,
    notificationList: List<T>
): Result<*> = supervisorScope {
    var currentDelay = initialDelay
    repeat(retries - 1) {
        try {
            // The patch carries only muted_notifications inside preferences, and the same list is
            // sent on every attempt.
            val result = userApi.update(PatchUser(preferences = PreferencesPatch(muted_notifications = notificationList)))
            return@supervisorScope result.toResult(baseService)
        } catch (e: IOException) {
            Log.w("BaseService", e.localizedMessage ?: "")
            // Delay and growth sit inside the catch here, with the same effect as in the profile
            // fetch: only an IOException reaches the next iteration.
            delay(currentDelay)
            currentDelay = (currentDelay * factor).toLong().coerceAtMost(maxDelay)
        } catch (e: Exception) {
            e.printStackTrace()
            Log.w("BaseService", e.localizedMessage ?: "")
            Firebase.crashlytics.recordException(e)
            return@supervisorScope NetworkError(e, e.localizedMessage ?: baseService.context.getString(R.string.offline_window_title))
        }
    }
    return@supervisorScope try {
        val result = userApi.update(PatchUser(preferences = PreferencesPatch(muted_notifications = notificationList)))
        result.toResult(baseService)
    } catch (e: Exception) {
        e.printStackTrace()
        Log.w("BaseService", e.localizedMessage ?: "")
        if (e !is IOException) {
            Firebase.crashlytics.recordException(e)
        }
        NetworkError(e, e.localizedMessage ?: baseService.context.getString(R.string.offline_window_title))
    }
}

/**
 * Maps a typed response to Result<T> with the same status table as the local toResult in the
 * profile fetch.
 */
private inline fun <reified T : Any> Response<T>.toResult(baseService: BaseService) : Result<T> {
    return when (code()) {
        // The elvis return exits with EmptySuccess when a 200/204 body is null, so DataSuccess
        // only wraps a non-null body.
        200, 204 -> DataSuccess(body() ?: return EmptySuccess)
        404 -> NotFound(code(), baseService.getError(this)!!)
        401 -> Unathorized(code(), baseService.getError(this)!!)
        400, 403 -> {
            val errorBody = baseService.getOriginalError(this)

            if (errorBody?.code == "outdated_app_version")
                ObservableCenter.postNotification(baseService.context, NotificationType.forceUpdate, null)

            CallFailure(code(), errorBody!! )
        }
        500 -> ServerError(code(), baseService.getError(this)!!)
        503 -> {
            ObservableCenter.postNotification(baseService.context, NotificationType.maintenanceMode, null)
            ServerError(code(), baseService.getError(this)!!)
        }
        413 -> CallFailure(code(), ErrorMessage(code().toString(), errorBody()?.string()))
        in 400..500 -> CallFailure(code(), baseService.getOriginalError(this)
            ?: ErrorMessage(code().toString(), "Unknown"))
        else -> Unknown(this)
    }
}
