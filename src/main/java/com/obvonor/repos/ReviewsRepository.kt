/*
 * Fetches the review questions for an event and posts review answers through a Retrofit API. Each
 * call returns a Result instead of throwing. Both public suspend functions run on the IO
 * dispatcher and share one retry pattern: only an IOException is retried, with a growing delay.
 * Every response that arrives goes through mapResponse, and other exceptions go to networkError.
 * mapResponse also posts app-wide force-update and maintenance notifications through
 * ObservableCenter, based on the status code and error body.
 */
package com.obvonor.repos

import android.util.Log
import com.obvonor.R
import com.obvonor.model.PostReviewRequest
import com.obvonor.model.ReviewAnswer
import com.obvonor.model.ReviewQuestionsStep
import com.obvonor.model.ReviewRatingAnswer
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
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.supervisorScope
import kotlinx.coroutines.withContext
import retrofit2.Response

class ReviewsRepository(private val api: ReviewsApi) : BaseService() {

    suspend fun getReviewQuestions(eventId: String): Result<List<ReviewQuestionsStep>> = withContext(Dispatchers.IO) {
        supervisorScope {
            // The loop makes RETRY_TIMES - 1 = 4 attempts and the final block makes the fifth.
            // Between attempts it sleeps 100, 200, 400 and 800 ms, so about 1.5 s in all before
            // the last try.
            var currentDelay = INITIAL_DELAY
            repeat(RETRY_TIMES - 1) {
                try {
                    val response = api.getReviewData(eventId)
                    return@supervisorScope mapResponse(response)
                } catch (e: IOException) {
                    Log.w(TAG, e.localizedMessage.orEmpty())
                    delay(currentDelay)
                    currentDelay = (currentDelay * FACTOR).toLong().coerceAtMost(MAX_DELAY)
                } catch (e: Exception) {
                    // Any exception other than IOException ends the retries at once.
                    return@supervisorScope networkError(e)
                }
            }

            // Try last time
            try {
                // The final attempt catches every exception, so an IOException here also becomes a
                // NetworkError.
                val response = api.getReviewData(eventId)
                return@supervisorScope mapResponse(response)
            } catch (e: Exception) {
                return@supervisorScope networkError(e)
            }
        }
    }

    suspend fun postReview(eventId: String, answers: Collection<ReviewAnswer>, feedback: String?): Result<Unit> = withContext(Dispatchers.IO) {
        supervisorScope {
            var currentDelay = INITIAL_DELAY
            repeat(RETRY_TIMES - 1) {
                try {
                    // The request body is rebuilt on each attempt from the same answers and
                    // feedback.
                    val response = api.postReview(eventId, buildPostReviewRequest(answers, feedback))
                    return@supervisorScope mapResponse(response)
                } catch (e: IOException) {
                    Log.w(TAG, e.localizedMessage.orEmpty())
                    delay(currentDelay)
                    currentDelay = (currentDelay * FACTOR).toLong().coerceAtMost(MAX_DELAY)
                } catch (e: Exception) {
                    return@supervisorScope networkError(e)
                }
            }

            // Try last time
            try {
                val response = api.postReview(eventId, buildPostReviewRequest(answers, feedback))
                return@supervisorScope mapResponse(response)
            } catch (e: Exception) {
                return@supervisorScope networkError(e)
            }
        }
    }

    /**
     * Converts the answers and the comment into a body for posting to the api
     */
    private fun buildPostReviewRequest(answers: Collection<ReviewAnswer>, feedback: String?) = PostReviewRequest(
        answers.map { answer ->
            if (answer is ReviewRatingAnswer)
                // An empty comment becomes null, and other answer types pass through unchanged.
                ReviewRatingAnswer(answer.questionId, answer.value, answer.comment.takeIf { !it.isNullOrEmpty() })
            else
                answer
        },
        feedback.takeIf { !it.isNullOrEmpty() }
    )

    private fun <T> mapResponse(response: Response<T>): Result<T> {
        // Branches match in order. 413 sits above the 400..500 range so it keeps the raw body, and
        // 500 is caught by its own branch before the range.
        return when (response.code()) {
            200, 204 -> {
                val data = response.body()
                if (data != null) DataSuccess(data) else EmptySuccess
            }
            404 -> NotFound(response.code(), getError(response)!!)
            401 -> Unathorized(response.code(), getError(response)!!)
            400, 403 -> {
                val error = getOriginalError(response)
                // An outdated-version error still returns CallFailure after the notification is
                // posted.
                if (error?.code == "outdated_app_version") {
                    ObservableCenter.postNotification(context, NotificationType.forceUpdate, null)
                }
                // With no parsable error, the message code is the status, e.g. "403" with
                // "Unknown".
                CallFailure(response.code(), error ?: ErrorMessage(response.code().toString(), "Unknown"))
            }
            500 -> ServerError(response.code(), getError(response)!!)
            503 -> {
                ObservableCenter.postNotification(context, NotificationType.maintenanceMode, null)
                ServerError(response.code(), getError(response)!!)
            }
            // The raw error body text becomes the message, because getOriginalError is not used
            // here.
            413 -> CallFailure(response.code(), ErrorMessage(response.code().toString(), response.errorBody()?.string()))
            in 400..500 -> {
                val error = getOriginalError(response) ?: ErrorMessage(response.code().toString(), "Unknown")
                CallFailure(response.code(), error)
            }
            else -> Unknown(response)
        }
    }

    /**
     * Callers use this both for non-IO failures and for the final failed attempt.
     */
    private fun <T> networkError(e: Exception): Result<T> {
        e.printStackTrace()
        Log.w(TAG, e.localizedMessage.orEmpty())
        if (e !is IOException) {
            // IOExceptions are only logged, while all other exceptions are also sent to
            // Crashlytics.
            Firebase.crashlytics.recordException(e)
        }
        // Without a localized message, the offline window title string is used instead.
        return NetworkError(e, e.localizedMessage ?: context.getString(R.string.offline_window_title))
    }

    companion object {
        private const val TAG = "BaseService"
        /**
         * Delays are in milliseconds. Each retry multiplies the delay by FACTOR, capped at
         * MAX_DELAY.
         */
        private const val INITIAL_DELAY = 100L
        private const val RETRY_TIMES = 5
        private const val FACTOR = 2.0
        private const val MAX_DELAY = 1000L
    }
}
