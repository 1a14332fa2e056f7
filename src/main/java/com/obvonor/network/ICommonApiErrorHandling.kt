/*
 * Contract for running an API call into a kotlin.Result, labeled by apiName.
 */
package com.obvonor.network

import retrofit2.Response

interface ICommonApiErrorHandling<ApiResponse> {
    suspend fun executeApiCall( apiName:String ,   apiCall: suspend () -> Response<ApiResponse>): kotlin.Result<ApiResponse>
}
