/*
 * Failure built from a Retrofit Response, reusing its code and storing it under "response".
 */
package com.obvonor.network

import retrofit2.Response

data class Unknown(val response: Response<*>) : Failure(
    response.code(), ErrorMessage("UNEXPECTED_RESPONSE ${response.code()}",
        "Unknown Response", mapOf("response" to response))) {
}
