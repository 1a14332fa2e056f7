/*
 * Runs a suspending Retrofit call on a chosen dispatcher and turns the outcome into a
 * kotlin.Result. A thrown exception, a 2xx body, a bodiless 204 and a non-2xx error body each map
 * to success or to an ObvonorError.Http failure. Error bodies are parsed through
 * BaseService.adapter into ErrorMessage.
 */
package com.obvonor.network

import android.util.Log
import com.obvonor.ObvonorError
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Response

class CommonApiErrorHandling<ApiResponse>(private val dispatcher: CoroutineDispatcher = Dispatchers.IO) :
    ICommonApiErrorHandling<ApiResponse> {
    override suspend fun executeApiCall(
        apiName: String,
        apiCall: suspend () -> Response<ApiResponse>
    ): kotlin.Result<ApiResponse> {

        // Switching to the dispatcher (IO by default) runs both the network call and the
        // error-body read off the caller's thread.
        return withContext(dispatcher) {

            val response = try {
                apiCall()
            } catch (e: Exception) {
                Log.i("CommonApiErrorHandling", e.localizedMessage ?: e.toString())
                null
            }

            // Any exception from apiCall is logged and becomes a null response. It ends here as a
            // failure with no HTTP code, naming only the api in the message.
            if (response == null) {
                return@withContext kotlin.Result.failure(ObvonorError.Http(code = null, _message = "$apiName api call thrown exception"))
            }

            if (response.isSuccessful) {
                //2xx success
                val body = response.body()
                if (body == null) {
                    //maybe status code is 204 and does not have response content
                    if (response.code() == 204) {
                        // A 204 has no content, so Unit is returned as the success value. The cast
                        // is not checked at runtime because of type erasure.
                        @Suppress("UNCHECKED_CAST")
                        return@withContext kotlin.Result.success(Unit as ApiResponse)
                    }
                    // A 2xx other than 204 whose body is null becomes a failure with no code.
                    kotlin.Result.failure(ObvonorError.Http(code = null, _message = "Missing success body"))
                } else {
                    kotlin.Result.success(body)
                }

            } else {
                //400 bad request , 404 not found
                val body = response.errorBody()
                // The error body is read as ErrorMessage JSON. Unparsable content gives a fixed
                // placeholder ErrorMessage. A JSON null parses to null, which drops through to the
                // status-code failure below.
                val error = body?.let { error ->
                    val httpErrorBody = try {
                        BaseService.adapter.fromJson(body.string())
                    } catch (e: Exception) {
                        ErrorMessage(code = "", description = "Error body can not be deserialize")
                    }
                    httpErrorBody?.let { ObvonorError.Http(it.code, it.description) }
                }
                // With no usable error body, for example a 404 without content, the failure
                // carries the status code as text, such as "404".
                kotlin.Result.failure(
                    error ?: ObvonorError.Http(
                        code = response.code().toString(),
                        _message = "Missing error body"
                    )
                )
            }
        }
    }
}
