/*
 * Runs Retrofit calls on the IO dispatcher and turns each HTTP response into a Result subtype.
 * wrapApiCall retries I/O failures with backoff and hands each completed response to wrap. wrap
 * maps the status code to a success, failure or server-error result, and may post app-wide
 * notifications for a forced update or for maintenance. Error bodies are parsed into ErrorMessage
 * through the shared companion adapter, and the raw text is kept when parsing fails.
 */
package com.obvonor.network

import android.content.Context
import android.util.Log
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import com.obvonor.R
import com.obvonor.utils.NotificationType
import com.obvonor.utils.ObservableCenter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import java.io.IOException
import java.net.HttpURLConnection
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.supervisorScope
import kotlinx.coroutines.withContext
import org.koin.core.KoinComponent
import org.koin.core.inject
import retrofit2.Response

open class BaseService : KoinComponent {
    val context: Context by inject()

    // Retries the call on IOException with exponential backoff; the last attempt is not retried.
    suspend inline fun <T> wrapApiCall(
        retries: Int = 5,
        initialDelay: Long = 100L,
        maxDelay: Long = 1_000L,
        factor: Double = 2.0,
        crossinline call: suspend () -> Response<T>
    ): Result<T> = withContext(Dispatchers.IO) {
        supervisorScope {
            // With the defaults, the waits after failed attempts are 100, 200, 400 and 800 ms; a
            // longer run would stop growing at 1000 ms.
            var currentDelay = initialDelay
            // retries minus one attempts run here; with retries of 1 or less, only the final call
            // below happens.
            repeat(retries - 1) {
                try {
                    return@supervisorScope call().wrap()
                } catch (io: IOException) {
                    Log.w("BaseService", io.localizedMessage ?: "")
                    delay(currentDelay)
                    currentDelay =
                        (currentDelay * factor).toLong().coerceAtMost(maxDelay)
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    e.printStackTrace()
                    Log.w("BaseService", e.localizedMessage ?: "")
                    Firebase.crashlytics.recordException(e)
                    val errorMsg = e.localizedMessage
                        ?: context.getString(R.string.offline_window_title)
                    return@supervisorScope NetworkError(e, errorMsg)
                }
            }

            try {
                return@supervisorScope call().wrap()
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                e.printStackTrace()
                Log.w("BaseService", e.localizedMessage ?: "")
                // I/O errors from the final attempt are logged but not sent to Crashlytics.
                if (e !is IOException) {
                    Firebase.crashlytics.recordException(e)
                }
                val errorMsg = e.localizedMessage
                    ?: context.getString(R.string.offline_window_title)
                return@supervisorScope NetworkError(e, errorMsg)
            }

        }

    }

    /**
     * Only DataSuccess is passed through mapper; every other result is returned as it is, under an
     * unchecked cast.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T, R : Any> Result<T>.mapResultType(mapper: (T) -> R): Result<R> =
        when (this) {
            is DataSuccess -> DataSuccess(mapper(data))
            else -> this as Result<R>
        }


    inline fun <T> Response<T>.wrap(): Result<T> = when (code()) {
        HttpURLConnection.HTTP_OK, HttpURLConnection.HTTP_NO_CONTENT -> {
            body()?.let {
                DataSuccess(it)
            } ?: EmptySuccess
        }

        // The specific 4xx codes come before the 400..500 range below, because they lie inside it
        // and when picks the first match.
        HttpURLConnection.HTTP_NOT_FOUND ->
            NotFound(code(), getError(this)!!)

        HttpURLConnection.HTTP_UNAUTHORIZED ->
            Unathorized(code(), getError(this)!!)

        HttpURLConnection.HTTP_BAD_REQUEST, HttpURLConnection.HTTP_FORBIDDEN -> {
            val originalError = getOriginalError(this)
            // This checks the server's own error code, not the status; a match posts forceUpdate
            // and still returns CallFailure.
            if (originalError?.code == "outdated_app_version") {
                ObservableCenter.postNotification(
                    context = context,
                    notificationType = NotificationType.forceUpdate,
                    props = null
                )
            }
            CallFailure(
                code = code(),
                error = originalError!!
            )
        }

        HttpURLConnection.HTTP_INTERNAL_ERROR ->
            ServerError(code(), getError(this)!!)

        // 413 builds its ErrorMessage from the status text and the raw body string, with no JSON
        // parsing.
        HttpURLConnection.HTTP_ENTITY_TOO_LARGE -> {
            CallFailure(
                code = code(),
                error = ErrorMessage(
                    code().toString(),
                    errorBody()?.string()
                )
            )
        }

        HttpURLConnection.HTTP_UNAVAILABLE -> {
            // 503 first posts a maintenanceMode notification, then returns ServerError as 500
            // does.
            ObservableCenter.postNotification(
                context = context,
                notificationType = NotificationType.maintenanceMode,
                props = null
            )
            ServerError(code(), getError(this)!!)
        }

        //others
        in HttpURLConnection.HTTP_BAD_REQUEST..HttpURLConnection.HTTP_INTERNAL_ERROR ->
            CallFailure(
                code = code(),
                error = getOriginalError(this)
                    ?: ErrorMessage(code().toString(), "Unknown")

            )
        else -> {
            // Any code outside the listed ones and 400..500, such as 302 or 502, becomes Unknown
            // holding the response.
            Unknown(this)
        }
    }

    fun <T> getError(
        response: Response<T>
    ): ErrorMessage? =
        getOriginalError(response)?.apply {
            // The parsed code is replaced with the HTTP status; for example, 404 gives the code
            // "404".
            code = response.code().toString()
        }

    fun <T> getOriginalError(
        response: Response<T>
    ): ErrorMessage? {
        // The error body is read as a string once, and both the parsed result and the fallback
        // come from that one read.
        val raw = response.errorBody()!!.string()
        return try {
            adapter.fromJson(raw)
        } catch (e: IOException) {
            // Malformed or mismatched JSON falls back to an ErrorMessage built from the status
            // code and the raw body text.
            ErrorMessage(response.code().toString(), raw)
        } catch (e: JsonDataException) {
            ErrorMessage(response.code().toString(), raw)
        }
    }

    companion object {
        /**
         * One Moshi instance and one error adapter are shared by every BaseService.
         */
        private val moshi = Moshi.Builder().build()
        val adapter: JsonAdapter<ErrorMessage> = ErrorMessageJsonAdapter(moshi)
    }
}

private const val TAG = "BaseService"
