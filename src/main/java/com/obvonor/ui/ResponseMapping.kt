/*
 * Turns a Retrofit response into a Result that holds either the body or an ObvonorError.Http
 * failure.
 */
package com.obvonor.ui

import com.obvonor.ObvonorError
import com.obvonor.network.BaseService
import com.obvonor.network.ErrorMessage
import retrofit2.Response

fun <T> Response<T>.mapResponse() = if (isSuccessful) {
    // A successful call with no body, such as a 204, still fails.
    body()?.let { kotlin.Result.success(it) }
        ?: kotlin.Result.failure(ObvonorError.Http(null, "Missing success body"))
} else {
    val errorMessage = errorBody()?.let {
        try {
            BaseService.adapter.fromJson(it.string())
        } catch (e: Exception) {
            // An unreadable error body gives an empty code, not the HTTP status.
            ErrorMessage("", "Error body can not be deserialize")
        }
    }

    val errorObject = if (errorMessage != null) {
        ObvonorError.Http(errorMessage.code, errorMessage.description)
    } else {
        ObvonorError.Http(this.code().toString(), "Missing error body")
    }

    kotlin.Result.failure(errorObject)
}
